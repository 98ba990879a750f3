/*
 * Turns an incoming Activity intent into in-app navigation and analytics. handleIntent first
 * dismisses the originating notification when the intent came from a push. It then records
 * attribution and routes either a parcelled AppLinkModel or a non-Branch data URI through
 * AppLinkHandler. Finally it reports a deep-link-opened event for successful routes that did not
 * come from a push. The AttributionManager is shared state: it is written before routing and read
 * back when the analytics event is built.
 */
package com.solrenix.jumbolotto;

import android.app.Activity;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.solrenix.jumbolotto.components.links.AppLinkHandler;
import com.solrenix.jumbolotto.components.links.AppLinkModel;
import com.solrenix.jumbolotto.components.links.AppLinkSource;
import com.solrenix.jumbolotto.utils.DeepLinkParser;
import com.solrenix.jumbolottolibrary.analytics.segment.DeepLinkOpened;
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import com.solrenix.jumbolottolibrary.utils.AttributionData;
import com.solrenix.jumbolottolibrary.utils.AttributionManager;

import java.util.Objects;

public class DeepLinkHandler {

    Activity activity;
    AppLinkHandler appLinkRouter;
    AttributionManager attributionManager;

    public DeepLinkHandler(Activity activity, AppLinkHandler appLinkRouter, AttributionManager attributionManager) {
        this.activity = activity;
        this.appLinkRouter = appLinkRouter;
        this.attributionManager = attributionManager;
    }

    /**
     * Returns true when the intent was routed. Returns false for a null intent, or when neither an
     * app-link extra nor a usable data URI is present; in that case a push notification is still
     * cancelled.
     */
    public boolean handleIntent(Intent intent) {
        if (intent == null) {
            return false;
        }

        // Launched from history (recents): reported as handled without processing the intent
        if ((intent.getFlags() & Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) == Intent.FLAG_ACTIVITY_LAUNCHED_FROM_HISTORY) {
            return true;
        }

        Uri data = intent.getData();
        boolean handled = false;
        boolean wasPushNotificationIntent = false;

        if (intent.hasExtra("ARG_NOTIFICATION_ID")
                || intent.getBooleanExtra("is_push_notification", false)) {
            NotificationManager notificationManager = (NotificationManager) activity.getSystemService(Context.NOTIFICATION_SERVICE);
            // When only the boolean push flag is present, the id defaults to 0, so notification 0
            // is the one cancelled.
            notificationManager.cancel(intent.getIntExtra("ARG_NOTIFICATION_ID", 0));
            wasPushNotificationIntent = true;
        }

        // AppLink
        if (intent.hasExtra("ARG_APP_LINK")) {

            // Attribution is stored before routing so the handler and later tracking read this
            // intent's data. A push-tapped event is sent only when the intent carries both
            // attribution data and a push marker.
            if (intent.hasExtra("ARG_ATTRIBUTION_DATA")) {
                AttributionData attributionData = intent.getParcelableExtra("ARG_ATTRIBUTION_DATA");
                attributionManager.setAttribution(attributionData);
                if (wasPushNotificationIntent) {
                    AnalyticsUtil.INSTANCE.segmentTrackPushNotificationTapped(attributionManager.getAttributionData());
                }
            }

            AppLinkModel appLinkModel = intent.getParcelableExtra("ARG_APP_LINK");

            handled = appLinkRouter.handle(appLinkModel);

        } else if (data != null && !DeepLinkParser.isBranchUri(data)) {

            // Attribution comes from the URI itself plus the optional source extra. The product
            // source passed to the router is PUSH_NOTIFICATION for push intents and DEEP_LINK
            // otherwise.
            attributionManager.setAttribution(AttributionData.fromURI(data, intent.hasExtra("source") ? intent.getStringExtra("source") : null, null));
            handled = appLinkRouter.handleUriFromSource(
                    AppLinkSource.URI,
                    data,
                    wasPushNotificationIntent ? ProductSource.PUSH_NOTIFICATION : ProductSource.DEEP_LINK
            );
        }

        if (handled && !wasPushNotificationIntent) {
            // Intents whose source is "Appboy" use the Braze event builder. Any other source is
            // reported with the attribution map, the URI string and the source extra, falling back
            // to "acme" when the extra is absent. For example, a routed app-link intent with no
            // data URI reports a null URI.
            if (Objects.equals(intent.getStringExtra("source"), "Appboy")) {
                AnalyticsUtil.INSTANCE.segmentTrackDeepLink(DeepLinkOpened.Companion.fromBrazeIntent(intent, attributionManager.getAttributionData()));
            } else {
                AnalyticsUtil.INSTANCE.segmentTrackDeepLink(
                        attributionManager.getAttributionAsMap(),
                        data != null ? data.toString() : null,
                        intent.hasExtra("source") ? intent.getStringExtra("source") : "acme"
                );
            }
        }

        return handled;
    }
}
