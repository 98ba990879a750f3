/*
 * Creates and reads the app's Android notification channels, acting only on API level 26 (O) and
 * above and otherwise returning early or empty. registerChannels runs once per process, guarded by
 * a static flag, and calls createDefaultChannels, which defines four channels with localized
 * names. A locale-change receiver repeats that call so names and descriptions follow the device
 * language. getChannelStatuses reads the same four channels by id and turns each into a
 * ChannelStatus snapshot, so the ids in both methods must stay identical. openChannelSettings
 * sends the user to the system page for one channel, and createDeveloperChannel adds one extra
 * channel on non-production builds.
 */
package com.solrenix.jumbolotto.utils.notification;

import android.annotation.TargetApi;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.provider.Settings;
import android.widget.Toast;

import com.solrenix.jumbolotto.au.play.R;
import com.solrenix.jumbolotto.buildflags.BuildFlags;
import com.solrenix.util.collections.ImmutableList;

import java.util.ArrayList;
import java.util.List;

/**
 * Helper methods for managing the notification channels (Android 8.0 and above). Provides functionality to set up
 * the default notification channels, the developer channel, and to read the status of the channels.
 */
@TargetApi(Build.VERSION_CODES.O)
public class NotificationChannelHelper {

    /**
     * Process-wide flag set by the first qualifying registerChannels call and never cleared, so
     * later calls neither recreate the channels nor register a second locale receiver.
     */
    private static boolean channelsCreated;

    /**
     * Returns the four channels in a fixed order: draw alerts, tickets, alerts, then app updates.
     * Each entry pairs a channel's title and description resource ids with the id and importance
     * the system currently reports, which includes any change the user made in settings.
     */
    public static List<ChannelStatus> getChannelStatuses(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return ImmutableList.empty();
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return ImmutableList.empty();
        }
        List<ChannelStatus> statusModels = new ArrayList<>();
        statusModels.add(ChannelStatus.fromChannel(R.string.notification_channel_draw_alerts_title,
                R.string.notification_channel_draw_alerts_description,
                notificationManager.getNotificationChannel("draw_alerts")));
        statusModels.add(ChannelStatus.fromChannel(R.string.notification_channel_tickets_title,
                R.string.notification_channel_tickets_description,
                notificationManager.getNotificationChannel("tickets")));
        statusModels.add(ChannelStatus.fromChannel(R.string.notification_channel_alerts_title,
                R.string.notification_channel_alerts_description,
                notificationManager.getNotificationChannel("alerts")));
        statusModels.add(ChannelStatus.fromChannel(R.string.notification_channel_updates_title,
                R.string.notification_channel_updates_description,
                notificationManager.getNotificationChannel("appupdate")));
        return ImmutableList.copyOf(statusModels);
    }

    public static void registerChannels(Context context) {
        // Below API 26 the flag stays false and nothing happens, so each call there is a no-op.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O && !channelsCreated) {
            channelsCreated = true;

            createDefaultChannels(context);

            // Channel names and descriptions are localized, so recreate them when the locale changes
            context.registerReceiver(new BroadcastReceiver() {
                @Override
                public void onReceive(Context context, Intent intent) {
                    // Runs on each locale change and redefines the same four channel ids with
                    // strings read in the new locale.
                    createDefaultChannels(context);
                }
            }, new IntentFilter(Intent.ACTION_LOCALE_CHANGED));
        }
    }

    /**
     * Opens the system settings screen for one of this app's channels. Below API 26 it only logs a
     * warning and shows the generic failure toast.
     */
    public static void openChannelSettings(Context context, String channelId) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            timber.log.Timber.w("Ignoring openNotificationChannelSettings, called on wrong API level");
            Toast.makeText(context, R.string.global_toast_failed, Toast.LENGTH_SHORT).show();
            return;
        }
        Intent intent = new Intent(Settings.ACTION_CHANNEL_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.getPackageName())
                .putExtra(Settings.EXTRA_CHANNEL_ID, channelId);
        // The intent is launched only when IntentUtils.isResolvable accepts it; otherwise the user
        // gets the same failure toast instead of no response at all.
        if (app.intent.IntentUtils.isResolvable(context, intent)) {
            context.startActivity(intent);
        } else {
            Toast.makeText(context, R.string.global_toast_failed, Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Adds a low-importance "developer" channel without a launcher badge, but only when BuildFlags
     * reports a non-production build. Its name is a fixed English string, so, unlike the default
     * channels, it needs no refresh when the locale changes.
     */
    public static void createDeveloperChannel(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        if (BuildFlags.isNonProductionBuild()) {
            NotificationChannel devChannel = new NotificationChannel(
                    "developer",
                    "Developer",
                    NotificationManager.IMPORTANCE_LOW);
            devChannel.setShowBadge(false);
            notificationManager.createNotificationChannel(devChannel);
        }
    }

    /**
     * Defines the four default channels. Calling it again with the same ids updates the existing
     * channels' names and descriptions instead of duplicating them, which is what the locale
     * receiver relies on. Importance applies when a channel is first created: draw alerts and
     * alerts get default, tickets high and app updates low.
     */
    protected static void createDefaultChannels(Context context) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            return;
        }
        NotificationManager notificationManager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (notificationManager == null) {
            return;
        }
        NotificationChannel drawAlertsChannel = new NotificationChannel(
                "draw_alerts",
                context.getString(R.string.notification_channel_draw_alerts_title),
                NotificationManager.IMPORTANCE_DEFAULT);
        drawAlertsChannel.setDescription(context.getString(R.string.notification_channel_draw_alerts_description));
        // Public lockscreen visibility lets the full notification show on a locked screen; the
        // app-update channel below leaves this setting unset.
        drawAlertsChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(drawAlertsChannel);

        NotificationChannel ticketsChannel = new NotificationChannel(
                "tickets",
                context.getString(R.string.notification_channel_tickets_title),
                NotificationManager.IMPORTANCE_HIGH);
        ticketsChannel.setDescription(context.getString(R.string.notification_channel_tickets_description));
        ticketsChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(ticketsChannel);

        NotificationChannel alertsChannel = new NotificationChannel(
                "alerts",
                context.getString(R.string.notification_channel_alerts_title),
                NotificationManager.IMPORTANCE_DEFAULT);
        alertsChannel.setDescription(context.getString(R.string.notification_channel_alerts_description));
        alertsChannel.setLockscreenVisibility(Notification.VISIBILITY_PUBLIC);
        notificationManager.createNotificationChannel(alertsChannel);

        // The app-update channel, read by getChannelStatuses and used by UpdateDownloadService.
        NotificationChannel updatesChannel = new NotificationChannel(
                "appupdate",
                context.getString(R.string.notification_channel_updates_title),
                NotificationManager.IMPORTANCE_LOW);
        updatesChannel.setDescription(context.getString(R.string.notification_channel_updates_description));
        notificationManager.createNotificationChannel(updatesChannel);
    }

    /**
     * @return whether notification channels are supported (Android 8.0).
     */
    public static boolean isChannelSupported() {
        return Build.VERSION.SDK_INT >= Build.VERSION_CODES.O;
    }
}
