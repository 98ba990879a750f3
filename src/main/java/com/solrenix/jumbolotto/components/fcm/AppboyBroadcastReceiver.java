/*
 * Handles Braze (Appboy) push broadcasts whose action names are built from the app's package name.
 * For every intent, onReceive first logs how long the notification has been active. It then tracks
 * received pushes in analytics, sends opened ones through handleNotificationOpened before tracking
 * the tap, and only logs deletions and unknown actions. handleNotificationOpened builds an extras
 * bundle with the cid extra, the source and a push flag. With those extras it either opens the
 * push's deep link through the Braze navigator or starts the main activity.
 */
package com.solrenix.jumbolotto.components.fcm;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.appboy.enums.Channel;
import com.appboy.support.AppboyLogger;
import com.appboy.support.StringUtils;
import com.appboy.ui.AppboyNavigator;
import com.appboy.ui.actions.ActionFactory;
import com.appboy.ui.actions.UriAction;
import com.appboy.ui.support.UriUtils;
import com.solrenix.jumbolottolibrary.analytics.segment.SegmentUtilsKt;
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil;
import timber.log.Timber;

import java.util.concurrent.TimeUnit;

/**
 * A BroadcastReceiver that is subscribed to push received, notification opened and push deleted intents.
 */
public class AppboyBroadcastReceiver extends BroadcastReceiver {
    /**
     * Log tag produced by the Appboy logger for this class. It is shared by the Timber and
     * AppboyLogger calls below.
     */
    private static final String logTag = AppboyLogger.getAppboyLogTag(AppboyBroadcastReceiver.class);

    /**
     * Logs how long the notification was active, based on the push received timestamp in the intent extras.
     */
    private void logNotificationActiveDuration(Intent intent) {
        // Get push received timestamp
        Bundle bundle = intent.getExtras();
        // Intents without extras, or without the received timestamp, are skipped, so only pushes
        // that carry the timestamp produce a duration log.
        if (bundle == null) {
            return;
        }
        if (!bundle.containsKey("appboy_push_received_timestamp")) {
            return;
        }

        // Log notification active duration in seconds.
        long pushReceivedTimestamp = bundle.getLong("appboy_push_received_timestamp");
        long pushDeletedTimestamp = System.currentTimeMillis();
        // Uses the wall-clock time of this broadcast as the end point. A timestamp 90,500 ms
        // earlier gives 90,500 ms, which toSeconds truncates to 90.
        long notificationActiveDurationMs = pushDeletedTimestamp - pushReceivedTimestamp;
        long notificationActiveDurationSeconds = TimeUnit.MILLISECONDS.toSeconds(notificationActiveDurationMs);
        Timber.tag(logTag).i("Notification active for " + notificationActiveDurationSeconds + " seconds.");
    }

    /**
     * Handles a push notification that was tapped by the user. Opens the deep link given in the intent extras,
     * or launches the main activity of the application when there is none.
     */
    public void handleNotificationOpened(Context context, Intent notificationOpenedIntent) {
        Bundle notificationExtras = notificationOpenedIntent.getBundleExtra("extra");
        // Falls back to an empty bundle, so the puts below still have a target when the push
        // carried no "extra" bundle.
        if (notificationExtras == null) {
            notificationExtras = new Bundle();
        }

        notificationExtras.putString("cid", notificationOpenedIntent.getStringExtra("cid"));
        notificationExtras.putString("source", "Appboy");
        notificationExtras.putBoolean("is_push_notification", true);
        String uri = notificationOpenedIntent.getStringExtra("uri");
        if (!StringUtils.isNullOrBlank(uri)) {
            // Uri is present, attempt to open Uri.
            AppboyLogger.d(logTag, "Found a deep link " + uri);
            // Only the string "true", in any case, enables the web view. A missing or different
            // value gives false.
            boolean useWebView = "true".equalsIgnoreCase(notificationOpenedIntent.getStringExtra("ab_use_webview"));
            AppboyLogger.d(logTag, "Use webview set to: " + useWebView);
            // The uri and the web-view flag are also written into the extras that are passed to
            // the created action.
            notificationExtras.putString("uri", uri);
            notificationExtras.putBoolean("ab_use_webview", useWebView);
            UriAction uriAction = ActionFactory.createUriActionFromUrlString(uri, notificationExtras, useWebView, Channel.PUSH);
            AppboyNavigator.getAppboyNavigator().gotoUri(context, uriAction);
        } else {
            // No Uri specified in Intent, opening main activity.
            AppboyLogger.d(logTag, "Push notification had no deep link. Opening main activity.");
            Intent newIntent = UriUtils.getMainActivityIntent(context, notificationExtras);
            context.startActivity(newIntent);
        }
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        String receivedIntentPackageName = context.getPackageName();
        // Action names are prefixed with the runtime package name, so they only match intents
        // addressed to this app's package.
        String receiveAction = receivedIntentPackageName + ".intent.APPBOY_PUSH_RECEIVED";
        String openAction = receivedIntentPackageName + ".intent.APPBOY_NOTIFICATION_OPENED";
        String deleteAction = receivedIntentPackageName + ".intent.APPBOY_PUSH_DELETED";

        String action = intent.getAction();
        Timber.tag(logTag).d("Received intent with action %s", action);
        // Runs before the action check, so an intent carrying the received timestamp is logged
        // whatever its action is.
        logNotificationActiveDuration(intent);
        if (receiveAction.equals(action)) {
            Timber.tag(logTag).d("Received push notification.");
            AnalyticsUtil.INSTANCE.segmentTrackPushNotificationReceived(SegmentUtilsKt.pushNotificationReceivedFromBrazeIntent(intent));

        } else if (openAction.equals(action)) {
            // Navigation starts before the tap is tracked, so an exception thrown here would skip
            // the tracking call.
            handleNotificationOpened(context, intent);

            Timber.d("Received push notification opened intent.");
            AnalyticsUtil.INSTANCE.segmentTrackPushNotificationTapped(SegmentUtilsKt.pushNotificationTappedFromBrazeIntent(intent));

        } else if (deleteAction.equals(action)) {
            Timber.tag(logTag).d("Received push notification deleted intent.");
        } else {
            Timber.tag(logTag).d("Ignoring intent with unsupported action %s", action);
        }
    }

}
