/*
 * Turns navigation requests from screens into started activities, replaced fragments, dialogs and
 * Zendesk help views, all launched from the one activity given at construction. Most methods build
 * an intent with a screen's factory method and start it; several start a screen for a result with
 * a fixed request code, which returns to the host activity. Order-related screens first ask
 * segmentManager whether VIEWING_ORDERS may be used and only log through Timber when it may not,
 * while openWallet asks regionalRulesManager and otherwise shows a location lockout. The methods
 * after openLocationSelection mostly forward to the core methods under other names.
 */
package com.solrenix.jumbolotto;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.CookieManager;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentTransaction;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.components.account.QueueFragment;
import com.solrenix.jumbolotto.components.braze.ContentCardsActivity;
import com.solrenix.jumbolotto.components.common.WebviewFragment;
import com.solrenix.jumbolotto.components.developer.AnalyticsFragment;
import com.solrenix.jumbolotto.components.home.LocationFragment;
import com.solrenix.jumbolotto.components.home.LocationLockoutFragment;
import com.solrenix.jumbolotto.components.paperticket.BarcodeScannerActivity;
import com.solrenix.jumbolotto.components.play.PlayTabsFragment;
import com.solrenix.jumbolotto.components.settings.LotteryNotificationSettingsFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.MemberInfoDialogFragment;
import com.solrenix.jumbolotto.components.ticket.AllTicketsFragment;
import com.solrenix.jumbolotto.components.ticket.FavouriteTicketDetailFragment;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment;
import com.solrenix.jumbolotto.components.updater.UpdateFragment;
import com.solrenix.jumbolotto.components.wallet.WalletFragmentHelper;
import com.solrenix.jumbolotto.screen.AboutActivity;
import com.solrenix.jumbolotto.screen.AccountUpgradeActivity;
import com.solrenix.jumbolotto.screen.AccountVerificationActivity;
import com.solrenix.jumbolotto.screen.AddBankAccountActivity;
import com.solrenix.jumbolotto.screen.AlertsActivity;
import com.solrenix.jumbolotto.screen.AutoplayActivity;
import com.solrenix.jumbolotto.screen.AutoplayActivity2;
import com.solrenix.jumbolotto.screen.CartItemDetailActivity;
import com.solrenix.jumbolotto.screen.ChangePasswordActivity;
import com.solrenix.jumbolotto.screen.CheckoutActivity;
import com.solrenix.jumbolotto.screen.CreateSyndicateActivity;
import com.solrenix.jumbolotto.screen.DeveloperActivity;
import com.solrenix.jumbolotto.screen.PickYourNumbersActivity;
import com.solrenix.jumbolotto.screen.DrawDetailActivity;
import com.solrenix.jumbolotto.screen.FaqActivity;
import com.solrenix.jumbolotto.screen.FastPlayActivity;
import com.solrenix.jumbolotto.screen.FeedbackActivity;
import com.solrenix.jumbolotto.screen.GroupDetailsActivity;
import com.solrenix.jumbolotto.screen.FavouriteTicketsActivity;
import com.solrenix.jumbolotto.screen.JoinGroupActivity;
import com.solrenix.jumbolotto.screen.LocationLockoutActivity;
import com.solrenix.jumbolotto.screen.MyDetailsActivity;
import com.solrenix.jumbolotto.screen.LimitsActivity;
import com.solrenix.jumbolotto.screen.PayPalBillingAgreementActivity;
import com.solrenix.jumbolotto.screen.QueueActivity;
import com.solrenix.jumbolotto.screen.ReplayDeeplinkActivity;
import com.solrenix.jumbolotto.screen.LotteryInformationActivity;
import com.solrenix.jumbolotto.screen.SessionDetailsActivity;
import com.solrenix.jumbolotto.screen.SocialHomeActivity;
import com.solrenix.jumbolotto.screen.TermsAndConditionsUpdatedActivity;
import com.solrenix.jumbolotto.screen.TicketCreationActivity;
import com.solrenix.jumbolotto.screen.TicketDetailActivity;
import com.solrenix.jumbolotto.screen.TicketsActivity;
import com.solrenix.jumbolotto.screen.TransactionDetailsActivity;
import com.solrenix.jumbolotto.screen.TranslationTextActivity;
import com.solrenix.jumbolotto.screen.WaitingActivity;
import com.solrenix.jumbolotto.screen.WalletActivity;
import com.solrenix.jumbolotto.screen.WebViewActivity;
import com.solrenix.jumbolotto.screen.WhatsNewActivity;
import com.solrenix.jumbolotto.utils.FragmentAnimationUtil;
import com.solrenix.jumbolotto.utils.support.SupportEmailHelper;
import com.solrenix.jumbolottolibrary.components.RegionalRulesManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.DrawDTO;
import com.solrenix.services.dto.FavouriteDTO;
import com.solrenix.services.dto.GameType;
import com.solrenix.services.dto.ProductOfferDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.services.dto.AlertDTO;
import com.solrenix.services.dto.autoplay.AutoplayDTO;
import com.solrenix.services.dto.cart.BaseProductCartItemDTO;
import com.solrenix.services.dto.event.FeedbackSource;
import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.services.dto.orders.BaseOrderSyndicateDTO;
import com.solrenix.services.dto.orders.OrderMultiTicketDTO;
import com.solrenix.services.dto.recommend.Placement;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.services.dto.translate.TranslationTextDTO;
import com.solrenix.util.misc.ObjectUtils;

import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.Map;

import zendesk.core.AnonymousIdentity;
import zendesk.core.Identity;
import zendesk.core.Zendesk;
import zendesk.support.guide.HelpCenterActivity;
import zendesk.support.guide.HelpCenterConfiguration;
import zendesk.support.guide.ViewArticleActivity;

public class AppNavigator {

    /**
     * Host for every startActivity, startActivityForResult and fragment transaction here; typed as
     * AppCompatActivity so getSupportFragmentManager is available.
     */
    private final AppCompatActivity activity;
    /**
     * Read only by openLocationSelection, to choose between the details screen and the location
     * dialog.
     */
    private final SessionManager sessionManager;
    /**
     * Used only by openWallet, to decide between the wallet and the location lockout.
     */
    private final RegionalRulesManager regionalRulesManager;
    /**
     * Used only by the email fallback in openHelpCenter, for the server's support address.
     */
    private final ConfigManager configManager;

    /**
     * Not set by the constructor, so it must be assigned before openHelpCenter runs with Zendesk
     * uninitialised and a support address present, or that path throws a NullPointerException.
     */
    SupportEmailHelper supportEmailHelper;

    /**
     * Not set by the constructor; every method that checks AppFeature.VIEWING_ORDERS dereferences
     * it, so it must be assigned before any of them is called.
     */
    SegmentManager segmentManager;

    public AppNavigator(Activity activity,
                        SessionManager sessionManager,
                        RegionalRulesManager regionalRulesManager,
                        ConfigManager configManager) {
        // The cast is a precondition: passing an Activity that is not an AppCompatActivity throws
        // ClassCastException here, at construction, not at the first navigation.
        this.activity = (AppCompatActivity) activity;
        this.sessionManager = sessionManager;
        this.regionalRulesManager = regionalRulesManager;
        this.configManager = configManager;
    }

    /**
     * Shared by openUrl and openSessionDetails; the string is handed to WaitingActivity as a
     * session id.
     */
    private void openWaitingScreen(String sessionId) {
        activity.startActivity(WaitingActivity.intentForSession(activity, sessionId));
    }

    /**
     * Opens a main tab with no secondary data, which takes the plain createIntent branch below.
     */
    private void openMainTab(int itemId) {
        openMainTabWithData(itemId, null);
    }

    /**
     * Null and empty secondaryData both count as absent, so "" produces the same intent as null.
     * With clear-top plus single-top, a MainActivity already in the task has the activities above
     * it finished and receives the intent as a new intent on the existing instance, so no second
     * MainActivity is created.
     */
    private void openMainTabWithData(int itemId, String secondaryData) {
        Intent intent;
        if (ObjectUtils.isNullOrEmpty(secondaryData)) {
            intent = MainActivity.createIntent(activity, itemId);
        } else {
            intent = MainActivity.createIntentWithSecondaryData(activity, itemId, secondaryData);
        }
        intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        activity.startActivity(intent);
    }

    public void openAbout() {
        activity.startActivity(AboutActivity.newIntent(activity));
    }

    public void openAccount() {
        openMainTab(R.id.nav_account);
    }

    /**
     * When VIEWING_ORDERS is off, the autoplay screen is skipped and only a debug line is logged;
     * the caller gets no signal either way.
     */
    public void openAutoplay(AutoplayDTO autoplayDTO) {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            activity.startActivity(AutoplayActivity2.intentForAutoplay(activity, autoplayDTO));
        } else {
            timber.log.Timber.d("Orders disabled");
        }
    }

    /**
     * Same gate as openAutoplay, but the screen is found by lottery id and game type instead of a
     * loaded AutoplayDTO.
     */
    public void openAutoplayFor(String lotteryId, String gameType) {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            activity.startActivity(AutoplayActivity2.intentForAutoplayId(activity, lotteryId, gameType));
        } else {
            timber.log.Timber.d("Orders disabled");
        }
    }

    /**
     * Opens the AutoplayActivity list, in contrast to the single-autoplay AutoplayActivity2 used
     * above; when the feature is off, a warning is logged instead.
     */
    public void openOrdersHub() {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            activity.startActivity(AutoplayActivity.newIntent(activity));
        } else {
            timber.log.Timber.w("Order details not supported");
        }
    }

    public void openBarcodeScanner(String ticketNumber) {
        activity.startActivity(BarcodeScannerActivity.createIntent(activity, ticketNumber));
    }

    public void openAlerts() {
        activity.startActivity(AlertsActivity.newIntent(activity));
    }

    /**
     * If the host is not a BaseActivity, nothing is shown and nothing is logged; the same holds
     * for showLotteryNotifications and showFavouriteTicket.
     */
    public void openAnalytics() {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).replaceFragment(AnalyticsFragment.newAnalyticsFragment(), FragmentAnimationUtil.AnimationMode.SLIDE_UP_TO_COVER);
        }
    }

    /**
     * Replaces whatever identity Zendesk.INSTANCE held with a new anonymous one before the article
     * opens, as openHelpSections does; openHelpCenter does not reset the identity.
     */
    public void openArticle(long articleId) {
        Identity identity = new AnonymousIdentity.Builder().build();
        Zendesk.INSTANCE.setIdentity(identity);
        ViewArticleActivity.builder(articleId).show(activity);
    }

    public void openAssetPage(String assetPath, int titleId, String segmentationLocation) {
        Bundle arguments = WebviewFragment.createArguments("file:///android_asset/" + assetPath,
                                                           titleId,
                                                           Collections.emptyMap(),
                                                           false,
                                                           null,
                                                           true,
                                                           false,
                                                           true);
        activity.startActivity(WebViewActivity.newIntent(activity, arguments, segmentationLocation));
    }

    /**
     * The caller's requestCode is passed through, so the caller's onActivityResult must match on
     * the same value.
     */
    public void openRequestForResult(int requestCode) {
        activity.startActivityForResult(CheckoutActivity.Companion.newIntent(activity), requestCode);
    }

    public void openCart() {
        openMainTab(R.id.nav_cart);
    }

    public void openCartItem(BaseProductCartItemDTO cartItem, ProductOfferDTO offer) {
        activity.startActivity(CartItemDetailActivity.intentForCartItem(activity, cartItem, offer));
    }

    /**
     * Request code 900 is fixed here, so the host activity's onActivityResult has to recognise 900
     * for this screen; 901, 700 and 701 below work the same way.
     */
    public void openCodeEntry() {
        activity.startActivityForResult(AddBankAccountActivity.Companion.newIntent(activity), 900);
    }

    public void openDeveloper() {
        activity.startActivity(DeveloperActivity.newIntent(activity));
    }

    public void openDrawDetail(DrawDTO draw) {
        activity.startActivity(DrawDetailActivity.newIntent(activity, draw));
    }

    public void openDrawDetailById(String playName, String drawId) {
        activity.startActivity(DrawDetailActivity.newIntentByIds(activity, playName, drawId));
    }

    /**
     * Shares the filtered TicketsActivity with openUpcomingTickets; only the DisplayNames filter
     * differs.
     */
    public void openDrawnTickets() {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            activity.startActivity(TicketsActivity.newFilterIntent(activity, AllTicketsFragment.DisplayNames.DRAWN));
        } else {
            timber.log.Timber.w("Order details not supported");
        }
    }

    /**
     * The gameId argument goes to ChangePasswordActivity as the temporary password, the same call
     * openResetPassword makes.
     */
    public void openGameScreenL(String gameId) {
        activity.startActivity(ChangePasswordActivity.intentForTemporaryPassword(activity, gameId));
    }

    public void openGroupSession(GroupDTO group, SessionDetailsDTO sessionDetails) {
        activity.startActivity(CreateSyndicateActivity.createIntentWithGroup(activity, group, sessionDetails));
    }

    /**
     * idx selects MyDetailsActivity's initial tab; openScreenN0, openBrowseScreen and
     * openLocationSelection call the same factory with 0, 1 and 101.
     */
    public void openIdScreen(int idx) {
        activity.startActivity(MyDetailsActivity.intentForInitialTab(activity, idx));
    }

    public void openLegacyScreen() {
        activity.startActivity(FaqActivity.intentForFaq(activity));
    }

    /**
     * The text is looked up by the key "migration.termsAndConditions", and the screen title comes
     * from the string resource; openPrivacyPolicy and openTermsAndConditions follow the same
     * pattern.
     */
    public void openMigrationTerms() {
        activity.startActivity(TranslationTextActivity.Companion.intentForTextId(activity,
                                                                       "migration.termsAndConditions",
                                                                       R.string.account_migration_title));
    }

    public void openOptionScreen(boolean directDebitId) {
        activity.startActivity(AccountVerificationActivity.Companion.newIntent(activity, directDebitId));
    }

    public void openOrdersScreen() {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            activity.startActivity(FavouriteTicketsActivity.intentForFavourites(activity));
        } else {
            timber.log.Timber.w("Order details not supported");
        }
    }

    public void openUpcomingTickets() {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            activity.startActivity(TicketsActivity.newFilterIntent(activity, AllTicketsFragment.DisplayNames.UPCOMING));
        } else {
            timber.log.Timber.w("Order details not supported");
        }
    }

    public void openPairScreen(String pairId, String signature) {
        activity.startActivity(JoinGroupActivity.intentForGroupJoin(activity, pairId, signature));
    }

    public void openPaperTicketDetail(String paperTicketId) {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            activity.startActivity(TicketDetailActivity.createIntentForPaperTicket(activity, paperTicketId));
        } else {
            timber.log.Timber.w("Order details not supported");
        }
    }

    /**
     * newDrawIntent receives lotteryId, drawId, drawDate and drawName in that order;
     * openTicketsForDate fills the same slots with other values.
     */
    public void openTicketsForDraw(String lotteryId, String drawName, String drawId, Date drawDate) {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            activity.startActivity(TicketsActivity.newDrawIntent(activity, lotteryId, drawId, drawDate, drawName));
        } else {
            timber.log.Timber.w("Order details not supported");
        }
    }

    /**
     * The tab name travels as its toString() in the secondary data, so it is never null and the
     * secondary-data intent is used.
     */
    public void openPlayTab(PlayTabsFragment.PlayTabName playTabName) {
        openMainTabWithData(R.id.nav_play, playTabName.toString());
    }

    public void openPlayTabs() {
        openPlayTab(PlayTabsFragment.PlayTabName.UNKNOWN);
    }

    public void openPrivacyPolicy() {
        activity.startActivity(TranslationTextActivity.Companion.intentForTextId(activity,
                                                                       "legal.privacypolicy",
                                                                       R.string.privacypolicy_title));
    }

    /**
     * %s renders the list through its toString(), so the debug line shows each action.
     */
    public void openQueue(List<QueueFragment.Action> actions, QueueFragment.QueueTag queueTag) {
        timber.log.Timber.d("Showing queue for: %s", actions);
        activity.startActivity(QueueActivity.newIntent(activity, actions, queueTag));
    }

    /**
     * Same QueueActivity intent as openQueue, but started for a result under the caller's
     * requestCode.
     */
    public void openQueueForResult(int requestCode,
                                   List<QueueFragment.Action> actionsOnError,
                                   QueueFragment.QueueTag nextAction) {
        activity.startActivityForResult(QueueActivity.newIntent(activity, actionsOnError, nextAction), requestCode);
    }

    /**
     * The "UpdateCheckFragment" tag keeps a single update fragment: if one is already attached it
     * is asked to check again, otherwise a new one is added.
     */
    public void showUpdateCheck() {
        UpdateFragment updateFragment = (UpdateFragment) activity.getSupportFragmentManager().findFragmentByTag("UpdateCheckFragment");
        if (updateFragment != null) {
            updateFragment.recheckForUpdate();
        } else {
            FragmentTransaction fragmentTransaction = activity.getSupportFragmentManager().beginTransaction();
            // Added with a tag and no container view, so the fragment has no UI in the layout;
            // commit() schedules the transaction instead of running it at once.
            fragmentTransaction.add(UpdateFragment.newInstance(), "UpdateCheckFragment");
            fragmentTransaction.commit();
        }
    }

    /**
     * Started for result with fixed request code 901, forwarding both strings to the billing
     * agreement screen unchanged.
     */
    public void openResultScreen(String gameIdentity, String serverDomain) {
        activity.startActivityForResult(PayPalBillingAgreementActivity.Companion.newIntent(activity, gameIdentity, serverDomain),
                                        901);
    }

    public void openResults() {
        openMainTab(R.id.nav_results);
    }

    public void openScreenN0() {
        activity.startActivity(MyDetailsActivity.intentForInitialTab(activity, 0));
    }

    public void openScreenWithString(String deeplink) {
        activity.startActivity(GroupDetailsActivity.intentForGroupToken(activity, deeplink));
    }

    public void openScreenZ() {
        activity.startActivity(CreateSyndicateActivity.createIntent(activity));
    }

    public void openTabForResult(int requestCode, int tabIndex) {
        activity.startActivityForResult(ChangePasswordActivity.intentForSource(activity, tabIndex), requestCode);
    }

    /**
     * Worked case: orderType 2 goes to openTicketDetailById and is subject to the VIEWING_ORDERS
     * check; any other value, e.g. 1, opens TransactionDetailsActivity with no feature check.
     */
    public void openTicketsByType(String id, int orderType) {
        if (orderType == 2) {
            openTicketDetailById(id);
        } else {
            activity.startActivity(TransactionDetailsActivity.Companion.newIntent(activity, id, orderType));
        }
    }

    public void openTicketCreation(ProductOfferDTO offer, TicketCreationAction action, String segmentationLocation) {
        // Passes null for both tab id and quantity, leaving the creation screen its own defaults.
        activity.startActivity(TicketCreationActivity.createProductOfferIntent(activity, offer, null, null, action, segmentationLocation));
    }

    public void openRaffleTicketCreation(String raffleId, String offerId, TicketCreationRaffleTicketFragment.RaffleTab tab, String segmentationLocation) {
        activity.startActivity(TicketCreationActivity.createRaffleIntent(activity, raffleId, offerId, tab, segmentationLocation));
    }

    /**
     * Forwards a null quantity, so the syndicate-share check below still applies.
     */
    public void openTicketCreationWithoutQuantity(ProductOfferDTO offer, String tabId, TicketCreationAction action, String segmentationLocation) {
        openTicketCreationWithQuantity(offer, tabId, null, action, segmentationLocation);
    }

    public void openBrowseScreen() {
        activity.startActivity(MyDetailsActivity.intentForInitialTab(activity, 1));
    }

    /**
     * offer must not be null, because getProductType() is called on it; comparing from the
     * constant side means a null product type just fails the match. The shared-order route needs a
     * SyndicateShare offer and isSyndicateMember to be true; otherwise the creation screen opens
     * with tabId and quantity passed through.
     */
    public void openTicketCreationWithQuantity(ProductOfferDTO offer, String tabId, Integer quantity, TicketCreationAction action, String segmentationLocation) {
        if (ProductType.SyndicateShare.equals(offer.getProductType()) && isSyndicateMember(offer)) {
            openOrderByString(offer.getCode());
        } else {
            activity.startActivity(TicketCreationActivity.createProductOfferIntent(activity, offer, tabId, quantity, action, segmentationLocation));
        }
    }

    /** The offer DTOs carry no group membership, so a syndicate offer is never treated as joined. */
    private boolean isSyndicateMember(ProductOfferDTO offer) {
        return false;
    }

    /**
     * Builds ticket creation from an existing order instead of a product offer.
     */
    public void openOrderTickets(BaseOrderDTO order, String segmentationLocation) {
        activity.startActivity(TicketCreationActivity.createOrderIntent(activity, order, segmentationLocation));
    }

    public void openGameScreen(int position, String segmentationLocation) {
        activity.startActivity(ChangePasswordActivity.intentForEmail(activity, segmentationLocation));
    }

    public void openGameTypeScreen(String lotteryId, GameType gameType, String segmentationLocation) {
        activity.startActivity(TicketCreationActivity.createLotteryIntent(activity, lotteryId, gameType, segmentationLocation));
    }

    public void openScreenThreeStrings(String lotteryId, String gameType, String segmentationLocation) {
        activity.startActivity(TicketCreationActivity.createLotteryDrawIntent(activity, lotteryId, gameType, segmentationLocation));
    }

    /**
     * Only the placement's config is forwarded; the rest of the NativeDraw is not read here.
     */
    public void openNativeDraw(Placement.NativeDraw draw, String segmentationLocation) {
        activity.startActivity(TicketCreationActivity.createNativeDrawIntent(activity, draw.getConfig(), segmentationLocation));
    }

    /**
     * The string goes to the waiting screen as a session id, the same as openWaitingScreen.
     */
    public void openUrl(String string) {
        openWaitingScreen(string);
    }

    public void openTranslatedText(TranslationTextDTO translationTextDTO, int titleId, String segmentationLocation) {
        activity.startActivity(TranslationTextActivity.Companion.intentForContent(activity, translationTextDTO, titleId, segmentationLocation));
    }

    /**
     * Only a YES result opens the wallet; every other result goes to the lockout with a WALLET
     * continuation action. A null from checkRegion() would throw a NullPointerException at the
     * switch.
     */
    public void openWallet(WalletFragmentHelper.Views view) {
        switch (regionalRulesManager.checkRegion()) {
            case YES:
                activity.startActivity(WalletActivity.intentForView(activity, view));
                break;
            default:
                openLocationLockout(LocationLockoutFragment.ContinuationAction.WALLET);
                break;
        }
    }

    public void openFastPlay(Placement.FastPlay fastPlay, String segmentationProduct, String segmentationLocation) {
        activity.startActivity(FastPlayActivity.intentForPlacement(activity, fastPlay, segmentationProduct, segmentationLocation));
    }

    public void showLotteryNotifications(List<AlertDTO> alerts) {
        if (activity instanceof BaseActivity) {
            ((BaseActivity) activity).replaceFragment(LotteryNotificationSettingsFragment.newInstanceForAlerts(alerts), FragmentAnimationUtil.AnimationMode.SLIDE_LEFT);
        }
    }

    /**
     * Shown on the caller's FragmentManager, not the host's, under the class name as tag, so it
     * can be found again with findFragmentByTag(MemberInfoDialogFragment.class.getName()).
     */
    public void showSyndicateDialog(FragmentManager manager, MemberInfoDialogFragment.MemberInfoArgument memberInfoArgument) {
        MemberInfoDialogFragment.newInstance(memberInfoArgument)
                                .show(manager, MemberInfoDialogFragment.class.getName());
    }

    /**
     * Uses the host's support FragmentManager; the tag is the caller's to use when finding the
     * dialog later.
     */
    public void showDialog(DialogFragment dialog, String tag) {
        dialog.show(activity.getSupportFragmentManager(), tag);
    }

    public void openDisplayScreen(Boolean syndicate) {
        activity.startActivity(PickYourNumbersActivity.Companion.newIntent(activity, syndicate));
    }

    public void openFeedback(FeedbackSource feedbackSource) {
        activity.startActivity(FeedbackActivity.newIntent(activity, feedbackSource));
    }

    /**
     * Behaves like the system back button, including any back handling the host activity adds.
     */
    public void goBack() {
        activity.onBackPressed();
    }

    public void openYScreen() {
        activity.startActivity(SocialHomeActivity.Companion.newIntent(activity));
    }

    public void openItemDetail(String itemId, boolean flag) {
        activity.startActivity(GroupDetailsActivity.intentForGroup(activity, itemId, flag));
    }

    /**
     * Equivalent to openItemDetail(itemId, false).
     */
    public void openItemDetailById(String itemId) {
        activity.startActivity(GroupDetailsActivity.intentForGroup(activity, itemId, false));
    }

    /**
     * Despite the parameter name, the string is handed to the syndicate-offer creation intent; it
     * is how a syndicate offer's code reaches that screen.
     */
    public void openOrderByString(String orderId) {
        activity.startActivity(TicketCreationActivity.createSyndicateOfferIntent(activity, orderId));
    }

    /**
     * The code is passed as a session id to the ticket detail screen, behind the same feature
     * check as the other detail screens.
     */
    public void openTicketByCode(String syndCode) {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            activity.startActivity(TicketDetailActivity.createIntentForSession(activity, syndCode));
        } else {
            timber.log.Timber.w("Order details not supported");
        }
    }

    /**
     * The initialising check comes first, so a session still starting up goes to the waiting
     * screen even when VIEWING_ORDERS is off; only a ready session is gated.
     */
    public void openSessionDetails(SessionDetailsDTO sessionDetails) {
        if (sessionDetails.isInitialising()) {
            openWaitingScreen(sessionDetails.getSessionId());
        } else if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            activity.startActivity(TicketDetailActivity.createIntentForSession(activity, sessionDetails.getSessionId()));
        } else {
            timber.log.Timber.w("Order details not supported");
        }
    }

    /**
     * Both conditions must hold: the feature is enabled and the host is a BaseActivity. With the
     * feature on but another host type, nothing happens and nothing is logged.
     */
    public void showFavouriteTicket(FavouriteDTO favourite, ProductOfferDTO offer) {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            if (activity instanceof BaseActivity) {
                FavouriteTicketDetailFragment detailFragment = FavouriteTicketDetailFragment.newInstance(favourite, offer);
                BaseActivity baseActivity = (BaseActivity) activity;
                baseActivity.replaceFragment(detailFragment, FragmentAnimationUtil.AnimationMode.SLIDE_UP_TO_COVER);
            }
        } else {
            timber.log.Timber.w("Order details not supported");
        }
    }

    public void openTicketDetailById(String orderId) {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            activity.startActivity(TicketDetailActivity.createIntentForOrderId(activity, orderId));
        } else {
            timber.log.Timber.w("Order details not supported");
        }
    }

    public void openTicketDetail(BaseOrderDTO order) {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            activity.startActivity(TicketDetailActivity.createIntent(activity, order));
        } else {
            timber.log.Timber.w("Order details not supported");
        }
    }

    /**
     * Chooses the sub-order intent by the parent's runtime type. A parent of neither type, null
     * included since instanceof is false for null, opens nothing and logs nothing.
     */
    public void openOrderDetailPair(BaseOrderDTO parentOrder, BaseOrderDTO orderDTO) {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            if (parentOrder instanceof OrderMultiTicketDTO) {
                activity.startActivity(TicketDetailActivity.createIntentForSubOrder(activity,
                                                                                     (OrderMultiTicketDTO) parentOrder,
                                                                                     orderDTO));
            } else if (parentOrder instanceof BaseOrderSyndicateDTO) {
                activity.startActivity(TicketDetailActivity.createIntentForSyndicateSubOrder(activity,
                                                                                              (BaseOrderSyndicateDTO) parentOrder,
                                                                                              orderDTO));
            }
        } else {
            timber.log.Timber.w("Order details not supported");
        }
    }

    /**
     * ids limits the help centre to articles in those sections; with no arguments the builder
     * receives an empty array.
     */
    public void openHelpSections(Long... ids) {
        // Re-create zendesk identity without a user
        Identity anonymousIdentity = new AnonymousIdentity.Builder().build();
        Zendesk.INSTANCE.setIdentity(anonymousIdentity);
        HelpCenterConfiguration.Builder builder = HelpCenterActivity.builder();

        // Hiding the conversations menu and the contact-us button keeps the help centre to
        // articles only; openHelpCenter sets the same two options.
        builder.withShowConversationsMenuButton(false);
        builder.withContactUsButtonVisible(false);
        builder.withArticlesForSectionIds(ids);
        builder.show(this.activity);
    }

    /**
     * Shows the Zendesk help centre only when the SDK is initialised, without resetting the
     * identity as openArticle and openHelpSections do.
     */
    public void openHelpCenter() {
        Zendesk zendesk = Zendesk.INSTANCE;
        if (zendesk.isInitialized()) {
            HelpCenterConfiguration.Builder builder = HelpCenterActivity.builder();

            builder.withShowConversationsMenuButton(false);
            builder.withContactUsButtonVisible(false);
            builder.show(this.activity);
        } else {
            // Allow for the case where Zendesk is not initialized.
            if (!ObjectUtils.isNullOrEmpty(this.configManager.getServerConfiguration().getSupportEmailAddress())) {
                // Sends to the configured address with an empty subject and a body built from an
                // empty string. If the address is null or empty, the method does nothing at all.
                this.supportEmailHelper.sendSupportEmail(this.configManager.getServerConfiguration().getSupportEmailAddress(), "", this.supportEmailHelper.buildEmailBody(""));
            }
        }
    }

    public void openRequestNotAfter() {
        activity.startActivity(ContentCardsActivity.Companion.createIntent(activity));
    }

    /**
     * Cookies are cleared before the web screen starts, so the page loads without cookies from
     * earlier sessions; this clears every cookie in the app's WebView store, not just those for
     * url.
     */
    public void openWebPage(String url, Map<String, String> headers, int titleId, boolean clearCookies, String segmentationLocation) {
        Bundle arguments = WebviewFragment.createArguments(url, titleId, headers, false, null, true, false, false);
        if (clearCookies) {
            CookieManager.getInstance().removeAllCookie();
        }
        activity.startActivity(WebViewActivity.newIntent(activity, arguments, segmentationLocation));
    }

    public void openWhatsNew() {
        activity.startActivity(WhatsNewActivity.newIntent(activity));
    }

    /**
     * Both the id and the nullable Boolean are forwarded unchanged to the replay screen.
     */
    public void openScreenWithFlag(String winstuffId, Boolean showInPayPal) {
        activity.startActivity(ReplayDeeplinkActivity.intentForReplay(activity, winstuffId, showInPayPal));
    }

    /**
     * Opens SessionDetailsActivity directly, with no initialising check and no feature check,
     * unlike openSessionDetails.
     */
    public void openScreenByString(String sessionId) {
        activity.startActivity(SessionDetailsActivity.intentForSession(activity, sessionId));
    }

    /**
     * Request code 700 is fixed, so the host's onActivityResult must handle 700 to learn the
     * upgrade outcome.
     */
    public void openAccountUpgrade() {
        activity.startActivityForResult(AccountUpgradeActivity.newIntent(activity), 700);
    }

    /**
     * Request code 701 is fixed; showTermsAndConditions reaches this screen through here as well.
     */
    public void openTermsUpdated() {
        activity.startActivityForResult(TermsAndConditionsUpdatedActivity.newIntent(activity), 701);
    }

    /**
     * The continuation action travels in the intent so the lockout screen knows what was blocked,
     * e.g. WALLET from openWallet.
     */
    public void openLocationLockout(LocationLockoutFragment.ContinuationAction continuationAction) {
        Intent intent = LocationLockoutActivity.newIntent(activity, continuationAction);
        activity.startActivity(intent);
    }

    public void openTermsAndConditions() {
        activity.startActivity(TranslationTextActivity.Companion.intentForTextId(activity,
                                                                       "legal.termsandconditions",
                                                                       R.string.termsandconditions_title));
    }

    /**
     * A logged-in user is sent to MyDetailsActivity with initial tab 101; otherwise
     * LocationFragment opens as a dialog on the host's FragmentManager in the User selection
     * context.
     */
    public void openLocationSelection() {
        if (sessionManager.isLoggedIn()) {
            openIdScreen(101);
        } else {
            LocationFragment.showAsDialog(LocationFragment.SelectionContext.User, activity.getSupportFragmentManager(), null);
        }
    }

    // Navigation requests under the names their callers use; each delegates to the screen above.

    public void goToCart() {
        // goToCart, navigateToCart, showCart and onTicketAddedToCart all open the cart tab through
        // the clear-top, single-top MainActivity intent.
        openCart();
    }

    public void navigateToCart() {
        openCart();
    }

    public void showCart() {
        openCart();
    }

    public void onTicketAddedToCart() {
        openCart();
    }

    public void navigateBack() {
        goBack();
    }

    /**
     * openPlay, openProductList and showProductOffers all open the play tabs with the UNKNOWN tab
     * name.
     */
    public void openPlay() {
        openPlayTabs();
    }

    public void openProductList() {
        openPlayTabs();
    }

    public void showProductOffers() {
        openPlayTabs();
    }

    /**
     * Same intent as openItemDetail; immediateCreate is forwarded as the factory's boolean.
     */
    public void openBoolScreen(String groupId, boolean immediateCreate) {
        activity.startActivity(GroupDetailsActivity.intentForGroup(activity, groupId, immediateCreate));
    }

    public void openGroup(GroupDTO group) {
        // group must not be null, since getId() is called on it; the flag is always false here.
        openBoolScreen(group.getId(), false);
    }

    public void openSession(SessionDetailsDTO sessionDetails) {
        // Follows openSessionDetails, so initialising sessions go to the waiting screen.
        openSessionDetails(sessionDetails);
    }

    public void openContentCards() {
        openRequestNotAfter();
    }

    /** Social syndicates ("Lotto Party") and their groups live on the social home screen. */
    public void openLottoParty() {
        openYScreen();
    }

    /**
     * openSocialGroups and openSocialSyndicates share the social home screen with openLottoParty.
     */
    public void openSocialGroups() {
        openYScreen();
    }

    public void openSocialSyndicates() {
        openYScreen();
    }

    public void openDrawDetails(String drawId, String lotteryId, String drawNumber, Date drawDate) {
        // Arguments are forwarded in the same order; openTicketsForDate decides where each ends
        // up.
        openTicketsForDate(drawId, lotteryId, drawNumber, drawDate);
    }

    public void openTicketsForDate(String drawId, String lotteryId, String drawNumber, Date drawDate) {
        if (segmentManager.canUse(AppFeature.VIEWING_ORDERS)) {
            // newDrawIntent receives drawId, drawNumber, drawDate and lotteryId in that order,
            // which differs from the slots openTicketsForDraw fills; anyone changing a parameter
            // list must keep both call sites in step.
            activity.startActivity(TicketsActivity.newDrawIntent(activity, drawId, drawNumber, drawDate, lotteryId));
        } else {
            timber.log.Timber.w("Order details not supported");
        }
    }

    /** Login, on the account screen, for a result with the given request code and login source. */
    public void openLogin(int requestCode, int source) {
        openTabForResult(requestCode, source);
    }

    public void requestLogin(int requestCode, int source) {
        // requestLogin and startForResult open the same screen for a result as openLogin, with the
        // same two values.
        openTabForResult(requestCode, source);
    }

    public void startForResult(int requestCode, int source) {
        openTabForResult(requestCode, source);
    }

    public void openLottery(String lotteryId, String drawNumber, String segmentationLocation) {
        // drawNumber goes into the gameType position of the lottery-draw intent.
        openScreenThreeStrings(lotteryId, drawNumber, segmentationLocation);
    }

    public void openLotteryGameType(String lotteryId, GameType gameType, String segmentationLocation) {
        openGameTypeScreen(lotteryId, gameType, segmentationLocation);
    }

    /** No monkey-test harness ships in this build. */
    public void openMonkeyTest() {
        // Only a warning is logged; no screen opens.
        timber.log.Timber.w("Monkey test not available");
    }

    public void openNativeCheckout(int requestCode) {
        // The caller's requestCode returns with the checkout result.
        openRequestForResult(requestCode);
    }

    public void openOrderDetails(BaseOrderDTO order) {
        // openOrderDetails and showOrderDetails both use the VIEWING_ORDERS-gated ticket detail.
        openTicketDetail(order);
    }

    public void showOrderDetails(BaseOrderDTO order) {
        openTicketDetail(order);
    }

    public void openPaperTicket(String paperTicketId) {
        openPaperTicketDetail(paperTicketId);
    }

    /**
     * The temporary password is placed in the intent for the password change screen.
     */
    public void openResetPassword(String temporaryPassword) {
        activity.startActivity(ChangePasswordActivity.intentForTemporaryPassword(activity, temporaryPassword));
    }

    public void openSpendLimits() {
        // Tab 0 of LimitsActivity; showDepositLimit uses tab 1 of the same screen.
        activity.startActivity(LimitsActivity.intentForTab(activity, 0));
    }

    public void showDepositLimit() {
        activity.startActivity(LimitsActivity.intentForTab(activity, 1));
    }

    public void openSupport() {
        // openSupport, showSupport and openChangeName all take openHelpCenter's route, including
        // its email fallback.
        openHelpCenter();
    }

    public void showSupport() {
        openHelpCenter();
    }

    /** A change of name goes through support. */
    public void openChangeName() {
        openHelpCenter();
    }

    public void openTicketCreationForOrder(ProductOfferDTO offer, String orderId, TicketCreationAction action, String segmentationLocation) {
        // Only offer, action and segmentationLocation are used; the call reduces to
        // openTicketCreation.
        openTicketCreation(offer, action, segmentationLocation);
    }

    public void showTicketCreation(ProductOfferDTO offer, String tabId, Integer quantity, TicketCreationAction action, String segmentationLocation) {
        // Goes through the syndicate-share check, unlike openTicketCreation.
        openTicketCreationWithQuantity(offer, tabId, quantity, action, segmentationLocation);
    }

    public void showAccountUpgrade() {
        openAccountUpgrade();
    }

    public void showAccountVerification(boolean directDebit) {
        // The boolean reaches AccountVerificationActivity unchanged.
        openOptionScreen(directDebit);
    }

    public void showAutoplaySettings(String autoplayId, String offerKey) {
        // autoplayId fills the lottery-id slot and offerKey the game-type slot of openAutoplayFor,
        // behind the VIEWING_ORDERS check.
        openAutoplayFor(autoplayId, offerKey);
    }

    public void showFavouriteTicketDetail(FavouriteDTO favourite, ProductOfferDTO offer) {
        showFavouriteTicket(favourite, offer);
    }

    public void showFragment(DialogFragment dialog, String tag) {
        showDialog(dialog, tag);
    }

    public void showLotteryInfo(String lotteryId) {
        // Opens lottery information for the id with no feature or region check.
        activity.startActivity(LotteryInformationActivity.intentForLottery(activity, lotteryId));
    }

    public void showMemberInfo(FragmentManager manager, MemberInfoDialogFragment.MemberInfoArgument memberInfoArgument) {
        // The dialog goes on the caller's manager, as in showSyndicateDialog.
        showSyndicateDialog(manager, memberInfoArgument);
    }

    public void showMessage(String message) {
        // A plain dialog with an OK button and no listener; tapping OK just dismisses it, because
        // AlertDialog buttons close the dialog by default.
        new androidx.appcompat.app.AlertDialog.Builder(activity)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }

    public void showMyInfo(int section) {
        // section is used directly as MyDetailsActivity's initial tab index.
        openIdScreen(section);
    }

    /** Blocked on updated terms: the terms screen asks for acceptance. */
    public void showTermsAndConditions() {
        // Started for result with request code 701, so acceptance is reported to the host's
        // onActivityResult.
        openTermsUpdated();
    }
}
