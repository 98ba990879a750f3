/*
 * Declares the member-injection entry points for the fragments, dialogs and activities that obtain
 * this injector, plus four accessors for shared objects. AppComponent.create builds one per
 * FragmentActivity from an ActivityModule and a FragmentModule, so the objects filled here come
 * from a graph tied to that activity. Most targets have an abstract named method, and many also
 * have a default inject overload that forwards to it. The last group reverses this: its inject
 * overloads are abstract and its named defaults forward to them. The parameter type, not the
 * method name, decides what is filled.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.BaseViewModelDialogFragment;
import com.solrenix.jumbolotto.MainActivity;
import com.solrenix.jumbolotto.MaintenanceActivity;
import com.solrenix.jumbolotto.components.about.AboutFragment;
import com.solrenix.jumbolotto.components.about.FAQFragment;
import com.solrenix.jumbolotto.components.account.AccountSettings;
import com.solrenix.jumbolotto.components.account.PremiumPricingDialogFragment;
import com.solrenix.jumbolotto.components.account.QueueFragment;
import com.solrenix.jumbolotto.components.account.autoplay.AutoplayDetailFragment;
import com.solrenix.jumbolotto.components.account.autoplay.AutoplayEditDetailsFragment;
import com.solrenix.jumbolotto.components.account.autoplay.AutoplayListFragment;
import com.solrenix.jumbolotto.components.account.autoplay.AutoplayManagementFragment;
import com.solrenix.jumbolotto.components.account.autoplay.AutoplayPaymentFragment;
import com.solrenix.jumbolotto.components.account.details.ChangePasswordFragment;
import com.solrenix.jumbolotto.components.account.details.CommunicationPreferencesFragment;
import com.solrenix.jumbolotto.components.account.details.ContactSupportFragment;
import com.solrenix.jumbolotto.components.account.details.MyDetailsFragment;
import com.solrenix.jumbolotto.components.account.details.MyInfoFragment;
import com.solrenix.jumbolotto.components.account.password.PasswordForceDialog;
import com.solrenix.jumbolotto.components.account.password.PasswordForgotDialog;
import com.solrenix.jumbolotto.components.account.verification.AccountUpgradeFragment;
import com.solrenix.jumbolotto.components.account.verification.LockoutFragment;
import com.solrenix.jumbolotto.components.account.verification.TermsAndConditionsUpdatedFragment;
import com.solrenix.jumbolotto.components.cart.CartFragment;
import com.solrenix.jumbolotto.components.cart.CartItemsListFragment;
import com.solrenix.jumbolotto.components.cart.LotteryCartItemDetailFragment;
import com.solrenix.jumbolotto.components.cart.RaffleCartItemDetailFragment;
import com.solrenix.jumbolotto.components.cart.SyndicateCartItemDetailFragment;
import com.solrenix.jumbolotto.components.checkout.DepositExtraFundsDialogFragment;
import com.solrenix.jumbolotto.components.common.AnimatedLogoSplashScreen;
import com.solrenix.jumbolotto.components.common.AnimatedTicketsSplashScreen;
import com.solrenix.jumbolotto.components.common.ImageViewerFragment;
import com.solrenix.jumbolotto.components.common.OzResultsSplashScreen;
import com.solrenix.jumbolotto.components.common.WaitingFragment;
import com.solrenix.jumbolotto.components.common.WebviewFragment;
import com.solrenix.jumbolotto.components.developer.AnalyticsFragment;
import com.solrenix.jumbolotto.components.developer.PlacementsListFragment;
import com.solrenix.jumbolotto.components.developer.SuppressedFeatureOverride;
import com.solrenix.jumbolotto.components.feedback.FeedbackEntryFragment;
import com.solrenix.jumbolotto.components.feedback.FeedbackSelectionFragment;
import com.solrenix.jumbolotto.components.feedback.FeedbackThanksFragment;
import com.solrenix.jumbolotto.components.home.LocationFragment;
import com.solrenix.jumbolotto.components.home.LocationLockoutFragment;
import com.solrenix.jumbolotto.components.limits.LimitsFragment;
import com.solrenix.jumbolotto.components.limits.PreCommitmentAmountFragment;
import com.solrenix.jumbolotto.components.limits.PreCommitmentDialogFragment;
import com.solrenix.jumbolotto.components.limits.PreCommitmentIntroFragment;
import com.solrenix.jumbolotto.components.limits.SpendLimitDialogFragment;
import com.solrenix.jumbolotto.components.notifications.NotificationsOverlayFragment;
import com.solrenix.jumbolotto.components.paperticket.BarcodeScannerActivity;
import com.solrenix.jumbolotto.components.placements.FastPlayFragment;
import com.solrenix.jumbolotto.components.results.DrawResultDetailsFragment;
import com.solrenix.jumbolotto.components.results.DrawResultOrdersFragment;
import com.solrenix.jumbolotto.components.results.ResultsListFragment;
import com.solrenix.jumbolotto.components.settings.LotteryNotificationSettingsFragment;
import com.solrenix.jumbolotto.components.settings.NotificationSettingsFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.joiner.PulpJoinerPosterFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepFourFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepOneFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepThreeFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.CreationStepTwoFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.MemberInfoDialogFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.MessageDialogFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.ProfanityDialogFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.SyndicateCreationFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.group.GroupSettingsFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.group.InviteTipsDialogFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.group.ManageMembersFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.group.SessionSettingsFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.group.SocialGroupDetailsFragment;
import com.solrenix.jumbolotto.components.socialsyndicates.creation.SecondarySessionDialogFragment;
import com.solrenix.jumbolotto.components.ticket.AllTicketsFragment;
import com.solrenix.jumbolotto.components.ticket.FavouriteTicketDetailFragment;
import com.solrenix.jumbolotto.components.ticket.FavouriteTicketsFragment;
import com.solrenix.jumbolotto.components.ticket.OrderDetailFragment;
import com.solrenix.jumbolotto.components.ticket.OrderHistoryFragment;
import com.solrenix.jumbolotto.components.ticket.creation.GameCardItemFragment;
import com.solrenix.jumbolotto.components.ticket.creation.GameCardsPagerFragment;
import com.solrenix.jumbolotto.components.ticket.creation.SuspendedOfferFragment;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationBlendedSyndicateTicketFragment;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationLotteryTicketFragment;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment;
import com.solrenix.jumbolotto.components.ticket.creation.info.LotteryInformationFragment;
import com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleOfferDetailFragment;
import com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleOfferFragment;
import com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleOfferListFragment;
import com.solrenix.jumbolotto.components.ticket.creation.raffles.RafflePrizeFragment;
import com.solrenix.jumbolotto.components.ticket.creation.raffles.RaffleYourSupportFragment;
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationBaseFragment;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.BlendedSyndicateOfferListFragment;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.HowItWorksFragment;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateInformationDialog;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferDetailFragment;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferListFragment;
import com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferHostFragment;
import com.solrenix.jumbolotto.components.ticket.creation.types.CommonLotteryStandardDrawSelectionFragment;
import com.solrenix.jumbolotto.components.ticket.creation.types.CommonLotteryTicketFragment;
import com.solrenix.jumbolotto.components.ticket.creation.types.GameTypeFragment;
import com.solrenix.jumbolotto.components.ticket.creation.types.LotteryMultiStepFragment;
import com.solrenix.jumbolotto.components.ticket.creation.types.TicketOffersFragment;
import com.solrenix.jumbolotto.components.ticket.creation.types.LotteryTicketOffersListFragment;
import com.solrenix.jumbolotto.components.ticket.creation.types.MegaComboLotteryTicketFragment;
import com.solrenix.jumbolotto.components.ticket.creation.types.SingleOfferLotteryTicketFragment;
import com.solrenix.jumbolotto.components.updater.UpdateFragment;
import com.solrenix.jumbolotto.components.wallet.payment.PaymentMethodSelectionDialogFragment;
import com.solrenix.jumbolotto.components.whatsnew.WhatsNewFragment;
import com.solrenix.jumbolotto.components.widget.DrawWidgetConfigActivity;
import com.solrenix.jumbolotto.screen.ProductOffersFragment;
import com.solrenix.jumbolotto.screen.ReplayDeeplinkActivity;
import com.solrenix.jumbolotto.screen.ScreenFragment;
import com.solrenix.jumbolottolibrary.di.fragment.MembersInjectorRegistry;

public interface FragmentInjector {

    /**
     * Abstract. There is no inject(AccountSettings) overload, so callers must use this name; the
     * same holds for every named method below that lacks a default alias.
     */
    void injectAccountSettings(AccountSettings fragment);

    void injectAbout(AboutFragment fragment);

    void injectFaq(FAQFragment fragment);

    void injectMyDetails(MyDetailsFragment fragment);

    /**
     * Takes PreCommitmentDialogFragment. PreCommitmentAmountFragment and
     * PreCommitmentIntroFragment have their own methods, so each of the three needs its own call.
     */
    void injectPreCommitmentDialog(PreCommitmentDialogFragment fragment);

    void injectChangePassword(ChangePasswordFragment fragment);

    /**
     * The parameter type PasswordForceDialog decides the target. PasswordForgotDialog, on the next
     * method, is a separate type with its own entry.
     */
    void injectForceRenewPassword(PasswordForceDialog fragment);

    void injectForgotPassword(PasswordForgotDialog fragment);

    void injectCommunicationPreferences(CommunicationPreferencesFragment fragment);

    void injectNotificationsOverlay(NotificationsOverlayFragment fragment);

    void injectContactSupport(ContactSupportFragment fragment);

    void injectAccountUpgrade(AccountUpgradeFragment fragment);

    void injectMyInfo(MyInfoFragment fragment);

    void injectLockout(LockoutFragment fragment);

    /**
     * The parameter is named paymentMethodSelectionFragment but typed
     * PaymentMethodSelectionDialogFragment. AutoplayPaymentFragment, whose parameter has the same
     * name, goes through injectAutoplayEntry instead.
     */
    void injectPaymentMethodSelection(PaymentMethodSelectionDialogFragment paymentMethodSelectionFragment);

    /**
     * This takes the base class, so instances of any of its subclasses are accepted. Only members
     * declared on BaseViewModelDialogFragment are filled; a subclass with injected members of its own
     * needs a method that names it.
     */
    void injectAppState(BaseViewModelDialogFragment fragment);

    /**
     * inject(WaitingFragment) below forwards here, so both call forms fill the same members.
     */
    void injectWaiting(WaitingFragment fragment);

    void injectCartFragment(CartFragment cartFragment);

    /**
     * Takes ProductOffersFragment. ScreenFragment has its own entry on the next method.
     */
    void injectScreenPresenter(ProductOffersFragment productOffersFragment);

    void injectScreen(ScreenFragment screenFragment);

    /**
     * inject(GameTypeFragment) forwards here, to the method named for lottery ticket setup.
     */
    void injectLotteryTicketSetup(GameTypeFragment fragment);

    /**
     * Takes SyndicateOfferHostFragment. inject(SyndicateOfferHostFragment) further down is a
     * second abstract method for the same type, not a forwarder, so an implementation must supply
     * both.
     */
    void injectSyndicateTicketSetup(SyndicateOfferHostFragment globalPresenterActivity);

    void injectRaffleYourSupport(RaffleYourSupportFragment fragment);

    void injectRaffleOfferList(RaffleOfferListFragment fragment);

    void injectRaffleOfferDetails(RaffleOfferFragment fragment);

    void injectRaffleInfo(RaffleOfferDetailFragment fragment);

    void injectSyndicateOfferDetail(SyndicateOfferDetailFragment fragment);

    void injectBlendedSyndicateOfferList(BlendedSyndicateOfferListFragment fragment);

    void injectSyndicateOfferList(SyndicateOfferListFragment fragment);

    /**
     * Takes ProfanityDialogFragment, and no inject overload exists for that type.
     */
    void injectSyndicateTicketSelection(ProfanityDialogFragment fragment);

    void injectAnalytics(AnalyticsFragment fragment);

    /**
     * Takes OrderHistoryFragment; inject(OrderHistoryFragment) forwards here.
     */
    void injectTicketCart(OrderHistoryFragment fragment);

    /**
     * Takes RaffleCartItemDetailFragment. The lottery and syndicate cart item fragments use
     * injectCartSummary and injectSyndicateCartItem.
     */
    void injectCartSubtotal(RaffleCartItemDetailFragment raffleCartItemDetailFragment);

    void injectTicketCreationRaffle(TicketCreationRaffleTicketFragment ticketCreationRaffleTicketFragment);

    void injectRafflePrize(RafflePrizeFragment rafflePrizeFragment);

    void injectCommonLotteryTicket(CommonLotteryTicketFragment fragment);

    void injectMegaComboTicket(MegaComboLotteryTicketFragment fragment);

    void injectLotteryTicketOffersList(LotteryTicketOffersListFragment fragment);

    void injectTicketCreationLottery(TicketCreationLotteryTicketFragment lotteryTicketCreationFragment);

    void injectSingleOfferTicket(SingleOfferLotteryTicketFragment singleOfferLotteryTicketFragment);

    void injectCartSummary(LotteryCartItemDetailFragment lotteryCartSumFragment);

    void injectSyndicateCartItem(SyndicateCartItemDetailFragment syndicateCartItemDetailFragment);

    /**
     * inject(LotteryMultiStepFragment) forwards here.
     */
    void injectLotteryTicketOptions(LotteryMultiStepFragment lotteryTypeDetailFragment);

    /**
     * Takes TicketOffersFragment. inject(TicketOffersFragment) near the end is another abstract
     * method for the same type, so the two calls are separate entries.
     */
    void injectLotteryStep(TicketOffersFragment lotteryStepFragment);

    void injectCommonLotteryDrawSelection(CommonLotteryStandardDrawSelectionFragment commonLotteryDrawSelectionFragment);

    /**
     * inject(LocationFragment) forwards here. LocationLockoutFragment has its own entry on the
     * next method.
     */
    void injectLocation(LocationFragment projectHostActivity);

    void injectLocationLockout(LocationLockoutFragment locationLockoutFragment);

    void injectOrderDetail(OrderDetailFragment orderDetailFragment);

    void injectResultsList(ResultsListFragment resultsListActivity);

    void injectDrawResultDetails(DrawResultDetailsFragment drawResultDetailsFragment);

    void injectDrawResultOrders(DrawResultOrdersFragment drawResultBottomFragment);

    /**
     * Takes AutoplayPaymentFragment, and no inject overload exists for it.
     */
    void injectAutoplayEntry(AutoplayPaymentFragment paymentMethodSelectionFragment);

    /**
     * Takes the base TicketCreationBaseFragment, so an instance of any subclass is accepted, with
     * the same limit the note on injectAppState gives for base types.
     */
    void injectTicketCreationStep(TicketCreationBaseFragment ticketCreationStepFragment);

    /**
     * Takes GameCardsPagerFragment. GameCardItemFragment, two methods down, is a separate entry,
     * and each has an inject alias.
     */
    void injectGameCardsPager(GameCardsPagerFragment gameCardsPagerActivity);

    void injectGameCardItem(GameCardItemFragment ticketCreationStepFragment);

    void injectTicketCreationBlended(TicketCreationBlendedSyndicateTicketFragment ticketCreationBlendedSyndicateTicketFragment);

    void injectFavouriteTickets(FavouriteTicketsFragment fragment);

    void injectCartItemsList(CartItemsListFragment cartItemsListFragment);

    void injectAutoplayPlan(AutoplayListFragment autoplayListFragment);

    void injectFavouriteTicketDetail(FavouriteTicketDetailFragment favouriteTicketDetailFragment);

    /**
     * Takes AutoplayDetailFragment and has no inject alias.
     */
    void injectAutoplayHistory(AutoplayDetailFragment syndicateGroupDetailFragment);

    void injectSpendLimit(SpendLimitDialogFragment spendLimitDialogFragment);

    /**
     * Takes the nested LimitsFragment.DepositLimitsFragment. Its sibling SpendLimitsFragment uses
     * injectLimitsOption and the outer LimitsFragment uses injectLimits, which makes three
     * separate entries.
     */
    void injectLimitsDialog(LimitsFragment.DepositLimitsFragment limitsFragment);

    void injectDepositExtraFunds(DepositExtraFundsDialogFragment depositExtraFundsDialogFragment);

    void injectPreCommitmentIntro(PreCommitmentIntroFragment preCommitmentIntroFragment);

    void injectPremiumPricing(PremiumPricingDialogFragment premiumPricingDialogFragment);

    void injectLimitsOption(LimitsFragment.SpendLimitsFragment limitOption);

    void injectAutoplayManagement(AutoplayManagementFragment activity);

    void injectAutoplayEditDetails(AutoplayEditDetailsFragment autoplayPaymentSelectionFragment);

    /**
     * Takes PulpJoinerPosterFragment and has no inject alias.
     */
    void injectSocialSyndicate(PulpJoinerPosterFragment generatePulpJoinerLinkFragment);

    void injectInviteInformation(InviteTipsDialogFragment inviteTipsDialogFragment);

    void injectSuspendedOffer(SuspendedOfferFragment suspendedOfferFragment);

    void injectSyndicateInformation(SyndicateInformationDialog syndicateInformationDialog);

    void injectHowItWorks(HowItWorksFragment howItWorksFragment);

    void injectFeedbackThanks(FeedbackThanksFragment feedbackThanksFragment);

    void injectFeedbackSelection(FeedbackSelectionFragment feedbackSelectionFragment);

    void injectFeedbackEntry(FeedbackEntryFragment feedbackEntryFragment);

    void injectAllTickets(AllTicketsFragment allTicketsFragment);

    void injectQueue(QueueFragment queueFragment);

    void injectTermsUpdated(TermsAndConditionsUpdatedFragment fragment);

    /**
     * An abstract inject overload among many defaults. A call inject(x) binds to the overload
     * whose parameter type most closely matches the compile-time type of x, so a reference typed
     * as a supertype may reach a different method.
     */
    void inject(PreCommitmentAmountFragment fragment);

    /**
     * From here to injectSyndicateTicket, several method and parameter names differ from the
     * parameter types; the type is what decides the target. This one, for example, takes
     * MemberInfoDialogFragment.
     */
    void injectSyndicateRoster(MemberInfoDialogFragment kycFragment);

    void injectManageTicketsInGroup(ManageMembersFragment messagingGroupFragment);

    void injectSocialGroupDetails(SocialGroupDetailsFragment invitePromo);

    void injectGroupMembers(GroupSettingsFragment cheekyTip);

    void injectSyndicateGroup(SessionSettingsFragment groupPickerActivity);

    void injectFastPlay(FastPlayFragment fastPlayActivity);

    void injectWebview(WebviewFragment webviewFragment);

    /**
     * Takes SyndicateCreationFragment. The creation step fragments below each have their own
     * entry.
     */
    void injectSyndicateMember(SyndicateCreationFragment syndicateCreationFragment);

    /**
     * Takes CreationStepThreeFragment; the default injectCreationStepThree forwards here.
     */
    void injectSyndicateJoin(CreationStepThreeFragment cheekyTip);

    /**
     * Takes CreationStepFourFragment; the default injectCreationStepFour forwards here.
     */
    void injectSyndicateShare(CreationStepFourFragment shareFragment);

    void injectSyndicateInvite(CreationStepTwoFragment invitePromo);

    void injectSyndicateInviteList(MessageDialogFragment inviteFriendsFragment);

    void injectSyndicateLeave(CreationStepOneFragment confirmationFragment);

    void injectSyndicateTicket(SecondarySessionDialogFragment chooseSessionActivity);

    /**
     * inject(UpdateFragment) forwards here.
     */
    void injectUpdateCheck(UpdateFragment updateFragment);

    void injectLimits(LimitsFragment complianceConfirmationFragment);

    /**
     * Takes an activity, BarcodeScannerActivity. This injector also serves other activities: see
     * injectReplayDeeplink, injectMain, injectMaintenance, injectDrawWidgetConfig and the
     * inject(CreateSyndicateActivity) overload.
     */
    void injectBarcodeScanner(BarcodeScannerActivity fragment);

    void injectPlacementsList(PlacementsListFragment placementsListFragment);

    void injectReplayDeeplink(ReplayDeeplinkActivity replayPreferenceActivity);

    void injectFeatureOverride(SuppressedFeatureOverride provider);

    void injectSettings(NotificationSettingsFragment provider);

    /**
     * Takes MainActivity and has no inject alias.
     */
    void injectMain(MainActivity provider);

    void injectAnimatedTicketsSplash(AnimatedTicketsSplashScreen animatedTicketsSplashScreen);

    void injectOzResultsSplash(OzResultsSplashScreen ozResultsSplashScreen);

    void injectAnimatedLogoSplash(AnimatedLogoSplashScreen animatedCircleSplashScreen);

    void injectMaintenance(MaintenanceActivity maintenanceActivity);

    /**
     * An abstract inject overload with no named counterpart, like
     * inject(PreCommitmentAmountFragment).
     */
    void inject(ImageViewerFragment imageViewerFragment);

    void injectWhatsNew(WhatsNewFragment whatsNewFragment);

    void injectDrawWidgetConfig(DrawWidgetConfigActivity fetchInfoActivity);

    void injectLotteryNotificationSettings(LotteryNotificationSettingsFragment lotteryNotificationSettingsFragment);

    /**
     * An accessor rather than an injection. appNavigator and getAppNavigator below both forward
     * here.
     */
    AppNavigator getAppRepository();

    /**
     * Returns a MembersInjectorRegistry, the type that ServiceMapModule builds from a map of class
     * to MembersInjector.
     */
    MembersInjectorRegistry getServiceMap();

    /**
     * Returns an InflationInjectFactory, and no default method forwards to it.
     */
    com.squareup.inject.inflation.InflationInjectFactory getPreferenceStore();

    /**
     * Returns the ProviderFragmentFactory; getFragmentFactory forwards here.
     */
    app.ui.fragment.ProviderFragmentFactory getCacheProvider();

    /**
     * Declared after the accessors; inject(LotteryInformationFragment) forwards here.
     */
    void injectLotteryInformation(LotteryInformationFragment lotteryInformationFragment);

    // The call forms the callers use: inject(this) and a few other names, each passing on to
    // the method declared above.

    default void inject(AllTicketsFragment fragment) { injectAllTickets(fragment); }
    /**
     * Each default adds no work and only calls the named abstract method for the same type.
     * Overloads bind at compile time, so adding an inject overload for a subtype of a type listed
     * here moves existing calls with that static type to the new method on recompile. inject(null)
     * without a cast does not compile.
     */
    default void inject(AnimatedLogoSplashScreen fragment) { injectAnimatedLogoSplash(fragment); }
    default void inject(AnimatedTicketsSplashScreen fragment) { injectAnimatedTicketsSplash(fragment); }
    default void inject(BlendedSyndicateOfferListFragment fragment) { injectBlendedSyndicateOfferList(fragment); }
    default void inject(CommonLotteryStandardDrawSelectionFragment fragment) { injectCommonLotteryDrawSelection(fragment); }
    default void inject(CommonLotteryTicketFragment fragment) { injectCommonLotteryTicket(fragment); }
    default void inject(DrawResultDetailsFragment fragment) { injectDrawResultDetails(fragment); }
    default void inject(DrawResultOrdersFragment fragment) { injectDrawResultOrders(fragment); }
    default void inject(DrawWidgetConfigActivity fragment) { injectDrawWidgetConfig(fragment); }
    default void inject(FavouriteTicketDetailFragment fragment) { injectFavouriteTicketDetail(fragment); }
    default void inject(FavouriteTicketsFragment fragment) { injectFavouriteTickets(fragment); }
    default void inject(FeedbackEntryFragment fragment) { injectFeedbackEntry(fragment); }
    default void inject(FeedbackSelectionFragment fragment) { injectFeedbackSelection(fragment); }
    default void inject(FeedbackThanksFragment fragment) { injectFeedbackThanks(fragment); }
    default void inject(GameCardItemFragment fragment) { injectGameCardItem(fragment); }
    default void inject(GameCardsPagerFragment fragment) { injectGameCardsPager(fragment); }
    default void inject(HowItWorksFragment fragment) { injectHowItWorks(fragment); }
    default void inject(LocationFragment fragment) { injectLocation(fragment); }
    default void inject(LocationLockoutFragment fragment) { injectLocationLockout(fragment); }
    default void inject(LotteryInformationFragment fragment) { injectLotteryInformation(fragment); }
    default void inject(LotteryTicketOffersListFragment fragment) { injectLotteryTicketOffersList(fragment); }
    default void inject(LotteryMultiStepFragment fragment) { injectLotteryTicketOptions(fragment); }
    default void inject(GameTypeFragment fragment) { injectLotteryTicketSetup(fragment); }
    default void inject(OrderDetailFragment fragment) { injectOrderDetail(fragment); }
    default void inject(RaffleOfferFragment fragment) { injectRaffleOfferDetails(fragment); }
    default void inject(RaffleOfferDetailFragment fragment) { injectRaffleInfo(fragment); }
    default void inject(RaffleOfferListFragment fragment) { injectRaffleOfferList(fragment); }
    default void inject(RafflePrizeFragment fragment) { injectRafflePrize(fragment); }
    default void inject(RaffleYourSupportFragment fragment) { injectRaffleYourSupport(fragment); }
    default void inject(ReplayDeeplinkActivity fragment) { injectReplayDeeplink(fragment); }
    default void inject(ResultsListFragment fragment) { injectResultsList(fragment); }
    /**
     * Routes NotificationSettingsFragment to injectSettings. LotteryNotificationSettingsFragment
     * has only injectLotteryNotificationSettings and no inject overload.
     */
    default void inject(NotificationSettingsFragment fragment) { injectSettings(fragment); }
    default void inject(SuspendedOfferFragment fragment) { injectSuspendedOffer(fragment); }
    default void inject(SyndicateInformationDialog fragment) { injectSyndicateInformation(fragment); }
    default void inject(SyndicateOfferDetailFragment fragment) { injectSyndicateOfferDetail(fragment); }
    default void inject(SyndicateOfferListFragment fragment) { injectSyndicateOfferList(fragment); }
    /**
     * Routes OrderHistoryFragment to injectTicketCart.
     */
    default void inject(OrderHistoryFragment fragment) { injectTicketCart(fragment); }
    default void inject(TicketCreationBlendedSyndicateTicketFragment fragment) { injectTicketCreationBlended(fragment); }
    default void inject(TicketCreationLotteryTicketFragment fragment) { injectTicketCreationLottery(fragment); }
    default void inject(TicketCreationRaffleTicketFragment fragment) { injectTicketCreationRaffle(fragment); }
    default void inject(UpdateFragment fragment) { injectUpdateCheck(fragment); }
    default void inject(WaitingFragment fragment) { injectWaiting(fragment); }
    default void inject(WebviewFragment fragment) { injectWebview(fragment); }
    default void inject(WhatsNewFragment fragment) { injectWhatsNew(fragment); }
    /**
     * From here the defaults use longer names instead of inject, so callers must use these exact
     * names or the abstract ones.
     */
    default void injectAboutFragment(AboutFragment fragment) { injectAbout(fragment); }
    default void injectFaqFragment(FAQFragment fragment) { injectFaq(fragment); }
    default void injectAnalyticsFragment(AnalyticsFragment fragment) { injectAnalytics(fragment); }
    default void injectPlacementsListFragment(PlacementsListFragment fragment) { injectPlacementsList(fragment); }
    default void injectSuppressedFeatureOverride(SuppressedFeatureOverride fragment) { injectFeatureOverride(fragment); }
    default void injectCreationStepFour(CreationStepFourFragment fragment) { injectSyndicateShare(fragment); }
    default void injectCreationStepThree(CreationStepThreeFragment fragment) { injectSyndicateJoin(fragment); }
    /**
     * Named init, yet it only forwards to injectOzResultsSplash. The other two splash screens use
     * inject overloads.
     */
    default void init(OzResultsSplashScreen fragment) { injectOzResultsSplash(fragment); }
    /**
     * From here the direction reverses: these inject overloads are abstract, and the named
     * defaults after them forward to them.
     */
    void inject(com.solrenix.jumbolotto.components.limits.VerificationContainerDialog fragment);

    /**
     * A second abstract entry for TicketOffersFragment beside injectLotteryStep. A call inject(x)
     * with x typed as TicketOffersFragment reaches this method, not injectLotteryStep.
     */
    void inject(com.solrenix.jumbolotto.components.ticket.creation.types.TicketOffersFragment fragment);

    /**
     * A second abstract entry for SyndicateOfferHostFragment beside injectSyndicateTicketSetup. A
     * call inject(x) with that static type reaches this method.
     */
    void inject(com.solrenix.jumbolotto.components.ticket.creation.syndicates.SyndicateOfferHostFragment fragment);

    /**
     * Takes an activity, CreateSyndicateActivity, which has no named method.
     */
    void inject(com.solrenix.jumbolotto.screen.CreateSyndicateActivity fragment);

    void inject(com.solrenix.jumbolotto.components.account.TransactionHistoryFragment fragment);

    void inject(com.solrenix.jumbolotto.components.socialsyndicates.SocialHomeFragment fragment);

    void inject(com.solrenix.jumbolotto.components.ticket.creation.StatisticsInfoDialog fragment);

    /**
     * The argument's static type is TransactionHistoryFragment, so inject(fragment) binds to the
     * abstract overload above rather than to a default.
     */
    default void injectTransactionHistory(com.solrenix.jumbolotto.components.account.TransactionHistoryFragment fragment) { inject(fragment); }
    default void injectSocialHome(com.solrenix.jumbolotto.components.socialsyndicates.SocialHomeFragment fragment) { inject(fragment); }
    /**
     * Does nothing but forward the dialog to inject(StatisticsInfoDialog); no callbacks are
     * registered here.
     */
    default void registerActivityCallbacks(com.solrenix.jumbolotto.components.ticket.creation.StatisticsInfoDialog dialog) { inject(dialog); }
    /**
     * appNavigator and getAppNavigator each return whatever getAppRepository returns on that call.
     */
    default AppNavigator appNavigator() { return getAppRepository(); }
    default AppNavigator getAppNavigator() { return getAppRepository(); }
    /** The activity's FragmentFactory (ProviderFragmentFactory over the fragment map). */
    default app.ui.fragment.ProviderFragmentFactory getFragmentFactory() {
        // Returns whatever getCacheProvider returns on each call, so whether callers share one
        // factory depends on how that accessor is bound.
        return getCacheProvider();
    }
}
