/*
 * Turns app links into navigation, dialogs and analytics. Callers pass either a Uri, which
 * handleUriFromSource logs and parses into an AppLinkModel, or a ready model. handleFromSource
 * records tap analytics for notification links and then dispatches on the link type to one private
 * handler. Each handler reads its arguments from the model's path segments and query parameters,
 * checks login or feature state through the injected managers where needed, and drives
 * AppNavigator. The result is false only for unknown types and for scan-ticket and pick-my-numbers
 * links that are not allowed; every other path returns true, even when nothing opens.
 */
package com.solrenix.jumbolotto.components.links;

import android.app.Activity;
import android.net.Uri;
import android.util.Pair;

import bolts.Task;

import com.solrenix.jumbolotto.AppNavigator;
import com.solrenix.jumbolotto.components.play.PlayTabsFragment;
import com.solrenix.jumbolotto.ui.AlertDialogFragment;
import com.solrenix.jumbolotto.ui.GameDialogsKt;
import com.solrenix.jumbolotto.utils.FastPlayDependencies;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.components.ProductOffersManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.socialsyndicates.SocialSyndicatesManager;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.social.GroupDTO;
import com.solrenix.services.dto.social.SessionDetailsDTO;
import com.solrenix.util.collections.ImmutableList;

public class AppLinkHandler {

    AppNavigator navigator;

    Activity activity;

    SessionManager sessionManager;

    CustomerDataManager customerDataManager;

    SegmentManager segmentManager;

    SocialSyndicatesManager socialSyndicatesManager;

    public AppLinkHandler(Activity activity, AppNavigator navigator, SessionManager sessionManager, CustomerDataManager customerDataManager, SegmentManager segmentManager, SocialSyndicatesManager socialSyndicatesManager, FastPlayDependencies appUtils, ProductOffersManager productOffersManager) {
        this.activity = activity;
        this.navigator = navigator;
        this.sessionManager = sessionManager;
        this.customerDataManager = customerDataManager;
        this.segmentManager = segmentManager;
        this.socialSyndicatesManager = socialSyndicatesManager;
    }

    /**
     * The first path segment is the screen argument. With no segments nothing opens, but the link
     * still counts as handled.
     */
    private boolean handleTicketReplay(AppLinkModel deepLinkModel) {
        if (deepLinkModel.getPathSegments() != null && deepLinkModel.getPathSegments().size() > 0) {
            // The optional "autoplay" query parameter starts the replay right away
            boolean autoPlayReplay = false;
            if (deepLinkModel.getQueryParameters() != null && deepLinkModel.getQueryParameters().containsKey("autoplay")) {
                // Boolean.parseBoolean ignores case, so autoplay=TRUE gives true, while
                // autoplay=yes or autoplay=1 gives false.
                autoPlayReplay = Boolean.parseBoolean(deepLinkModel.getQueryParameters().get("autoplay").get(0));
            }
            navigator.openScreenWithFlag(deepLinkModel.getPathSegments().get(0), autoPlayReplay);
        }
        return true;
    }

    private boolean handleBuy(AppLinkModel deepLink) {
        return true;
    }

    private boolean handlePlay(AppLinkModel deepLink, @SuppressWarnings("unused") ProductSource productSource) {
        return true;
    }

    /**
     * Results always open first, and the draw detail opens on top only when there are two
     * segments, as createDrawLinkFromPair builds them. A createDrawLink model carries at most one
     * segment, so it lands on the results list alone.
     */
    private boolean handleDraw(AppLinkModel deepLink) {
        navigator.openResults();
        ImmutableList<String> segments = deepLink.getPathSegments();
        if (segments != null && segments.size() > 1) {
            navigator.openDrawDetailById(segments.get(0), segments.get(1));
        }
        return true;
    }

    private boolean handleTicket(AppLinkModel deepLink) {
        if (deepLink.getPathSegments() != null && deepLink.getPathSegments().size() > 0) {
            navigator.openTicketDetailById(deepLink.getPathSegments().get(0));
        }
        return true;
    }

    /**
     * The first path segment is the dialog body and the message_title query parameter is the
     * optional title. Without a body no dialog is shown, even if a title is present.
     */
    private boolean handleMessage(AppLinkModel deepLink) {
        String message = null;
        if (deepLink.getPathSegments() != null && deepLink.getPathSegments().size() > 0) {
            message = deepLink.getPathSegments().get(0);
        }

        String title = null;
        if (deepLink.getQueryParameters() != null && deepLink.getQueryParameters().containsKey("message_title") && deepLink.getQueryParameters().get("message_title").size() > 0) {
            title = deepLink.getQueryParameters().get("message_title").get(0);
        }

        if (message != null) {
            // With no title, the app-name dialog is used in place of the titled message dialog.
            if (title == null) {
                GameDialogsKt.createAppNameDialog(activity, message).show();
            } else {
                GameDialogsKt.createMessageDialog(activity, title, message).show();
            }
        }
        return true;
    }

    /**
     * Needs at least two path segments, passed in order as the two alert arguments. With fewer,
     * the link is ignored but still reported as handled.
     */
    private boolean handleAlert(AppLinkModel deepLink) {
        if (deepLink.getPathSegments() != null && deepLink.getPathSegments().size() > 1) {
            AlertDialogFragment dialog = AlertDialogFragment.newInstance(AlertDialogFragment.createArguments(deepLink.getPathSegments().get(0), deepLink.getPathSegments().get(1)));
            navigator.showFragment(dialog, "SimpleAlertFragment");
        }
        return true;
    }

    /**
     * Navigates back first, then opens reset password with the first path segment as its argument.
     */
    private boolean handleForgotPassword(AppLinkModel deepLink) {
        if (deepLink.getPathSegments().size() > 0) {
            navigator.goBack();
            navigator.openResetPassword(deepLink.getPathSegments().get(0));
        }
        return true;
    }

    private boolean handleCart() {
        return true;
    }

    /**
     * The ID screen opens with the argument 100 only for a logged-in user whose segment allows
     * verification. Otherwise the handler just navigates back.
     */
    private boolean handleAccountVerification() {
        if (sessionManager.isLoggedIn() && segmentManager.canUse(AppFeature.VERIFICATION)) {
            navigator.openIdScreen(100);
        } else {
            navigator.goBack();
        }
        return true;
    }

    private boolean handleAccountSummary() {
        navigator.goBack();
        return true;
    }

    /**
     * A first segment is taken as a site code and mapped to a play tab by PlayTabName.fromValue.
     * Without one, the plain play tabs screen opens.
     */
    private boolean handleHome(AppLinkModel deepLink) {
        if (deepLink.getPathSegments().size() > 0) {
            String siteCode = deepLink.getPathSegments().get(0);
            navigator.openPlayTab(PlayTabsFragment.PlayTabName.Companion.fromValue(siteCode));
        } else {
            navigator.openPlayTabs();
        }
        return true;
    }

    private boolean handleSocialJoin(AppLinkModel deepLink) {
        // When social syndicates are disabled, each social handler returns true without
        // navigating.
        if (!socialSyndicatesManager.isSocialSyndicatesEnabled()) {
            return true;
        }
        if (deepLink.getPathSegments().size() > 0) {
            navigator.openScreenWithString(deepLink.getPathSegments().get(0));
        }
        return true;
    }

    private boolean handleSocialGroup(AppLinkModel deepLink) {
        if (!socialSyndicatesManager.isSocialSyndicatesEnabled()) {
            return true;
        }
        if (deepLink.getPathSegments() != null && deepLink.getPathSegments().size() > 0) {
            String id = deepLink.getPathSegments().get(0);
            navigator.openBoolScreen(id, false);
        }
        return true;
    }

    /**
     * Loads the group and session named by the first segment asynchronously. This method returns
     * true before the load ends, and onSocialSessionLoaded navigates later. With no segment, the
     * social groups list opens at once.
     */
    private boolean handleSocialNewSession(AppLinkModel deepLink) {
        if (!socialSyndicatesManager.isSocialSyndicatesEnabled()) {
            return true;
        }
        if (deepLink.getPathSegments().size() > 0) {
            socialSyndicatesManager.getGroupWithSession(deepLink.getPathSegments().get(0)).continueWith(this::onSocialSessionLoaded);
        } else {
            navigator.openSocialGroups();
        }
        return true;
    }

    /**
     * Continuation for getGroupWithSession. A cancelled, faulted, unfinished or null result falls
     * back to the social groups list; otherwise the pair's first and second open the session. It
     * returns null because the continuation's result type is Void.
     */
    private Void onSocialSessionLoaded(Task<Pair<GroupDTO, SessionDetailsDTO>> sessionTask) {
        if (sessionTask.isCancelled() || sessionTask.isFaulted() || !sessionTask.isCompleted() || sessionTask.getResult() == null) {
            navigator.openSocialGroups();
        } else {
            navigator.openGroupSession(sessionTask.getResult().first, sessionTask.getResult().second);
        }
        return null;
    }

    private boolean handleSocialSession(AppLinkModel deepLink) {
        if (!socialSyndicatesManager.isSocialSyndicatesEnabled()) {
            return true;
        }
        if (deepLink.getPathSegments().size() > 0) {
            navigator.openUrl(deepLink.getPathSegments().get(0));
        }
        return true;
    }

    /**
     * The orders hub opens only for a logged-in user with the autoplay-manage feature, yet the
     * handler reports true either way.
     */
    private boolean handleAutoplayManage() {
        if (sessionManager.isLoggedIn() && segmentManager.canUse(AppFeature.AUTOPLAY_MANAGE)) {
            navigator.openOrdersHub();
        }
        return true;
    }

    /**
     * Returns false, leaving the link unhandled, when paper tickets are not allowed or
     * customerDataManager.isWesternAustralia() is true. Only otherwise does it open the scanner
     * with the "Deep Link" label.
     */
    private boolean handleScanTicket() {
        if (segmentManager.canUse(AppFeature.PAPER_TICKETS)) {
            if (!customerDataManager.isWesternAustralia()) {
                navigator.openBarcodeScanner("Deep Link");
                return true;
            }
            return false;
        } else {
            return false;
        }
    }

    private boolean handlePickMyNumbers(AppLinkModel deepLink) {
        if (segmentManager.canUse(AppFeature.PICK_MY_NUMBERS)) {
            // pickOnly needs the first segment to equal "pick" exactly, and equals is
            // case-sensitive. Segments ["pick"] pass false to openDisplayScreen, while no segments
            // or ["PICK"] pass true.
            boolean pickOnly = (deepLink.getPathSegments() != null && deepLink.getPathSegments().size() > 0) && deepLink.getPathSegments().get(0).equals("pick");
            navigator.openDisplayScreen(!pickOnly);
            return true;
        } else {
            return false;
        }
    }

    /**
     * Starts from DEEP_LINK; handleFromSource still relabels notification links.
     */
    public boolean handle(AppLinkModel appLinkModel) {
        return handleFromSource(appLinkModel, ProductSource.DEEP_LINK);
    }

    public boolean handleFromSource(AppLinkModel appLinkModel, ProductSource productSource) {
        // Only NOTIFICATION links get tap analytics; URI and UNKNOWN sources go straight to
        // dispatch.
        switch (appLinkModel.getSource()) {
            case NOTIFICATION:
                // A caller-supplied source other than DEEP_LINK is kept; only the default is
                // switched for notification taps.
                if (productSource == ProductSource.DEEP_LINK) {
                    productSource = ProductSource.PUSH_NOTIFICATION;
                }
                // Analytics for all push notifications.
                switch (appLinkModel.getType()) {
                    // Replay taps are logged as a ticket notification with the replay action.
                    // Other types use toAnalyticsName with the default action, so SOCIAL_JOIN logs
                    // "social_join".
                    case TICKET_REPLAY:
                        AnalyticsUtil.INSTANCE.trackNotificationTap(AnalyticsUtil.NotificationType.TICKET.toString(), AnalyticsUtil.NotificationAction.REPLAY.toString());
                        break;
                    default:
                        AnalyticsUtil.INSTANCE.trackNotificationTap(appLinkModel.getType().toAnalyticsName(), AnalyticsUtil.NotificationAction.DEFAULT.toString());
                        break;
                }
                break;
        }
        // Dispatch runs for every source; UNKNOWN and any type without a case return false.
        switch (appLinkModel.getType()) {
            case PLAY:
                return handlePlay(appLinkModel, productSource);
            case DRAW:
                return handleDraw(appLinkModel);
            case TICKET:
                return handleTicket(appLinkModel);
            case TICKET_REPLAY:
                return handleTicketReplay(appLinkModel);
            case MESSAGE:
                return handleMessage(appLinkModel);
            case ALERT:
                return handleAlert(appLinkModel);
            case BUY:
                return handleBuy(appLinkModel);
            case FORGOT_PASSWORD:
                return handleForgotPassword(appLinkModel);
            case CART:
                return handleCart();
            case ACCOUNT_SUMMARY:
                return handleAccountSummary();
            case ACCOUNT_VERIFICATION:
                return handleAccountVerification();
            case HOME:
                return handleHome(appLinkModel);
            case SOCIAL_JOIN:
                return handleSocialJoin(appLinkModel);
            case SOCIAL_GROUP:
                return handleSocialGroup(appLinkModel);
            case SOCIAL_NEW_SESSION:
                return handleSocialNewSession(appLinkModel);
            case SOCIAL_SESSION:
                return handleSocialSession(appLinkModel);
            case AUTOPLAY_MANAGE:
                return handleAutoplayManage();
            case SCAN_TICKET:
                return handleScanTicket();
            case PICK_MY_NUMBERS:
                return handlePickMyNumbers(appLinkModel);
            default:
                return false;
        }
    }

    public boolean handleUri(AppLinkSource linkSource, Uri uri) {
        return handleUriFromSource(linkSource, uri, ProductSource.DEEP_LINK);
    }

    public boolean handleUriFromSource(AppLinkSource linkSource, Uri uri, ProductSource productSource) {
        // The raw URI string is logged before parsing, so links that resolve to UNKNOWN are
        // tracked too.
        AnalyticsUtil.INSTANCE.trackDeepLink(uri.toString(), false);
        AppLinkModel appLinkModel = AppLinkModel.fromUri(linkSource, uri);
        return handleFromSource(appLinkModel, productSource);
    }

}
