package com.solrenix.jumbolotto.utils.notification;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.os.Build;

/**
 * Status of a notification channel on the device.
 * It stores the name and description resource ids, the channel id and the current importance of the channel.
 */
public abstract class ChannelStatus {

    @TargetApi(Build.VERSION_CODES.O)
    public static ChannelStatus fromChannel(int nameRes, int descriptionRes, NotificationChannel channel) {
        // The id and importance are read once, at call time. Later changes to the channel are not
        // reflected in the result.
        return new ChannelStatusValue(nameRes, descriptionRes, channel.getId(), channel.getImportance());
    }

    public abstract int getChannelDescriptionRes();
    public abstract String getChannelId();
    public abstract int getChannelNameRes();
    public abstract int getImportance();

    /**
     * The comparison is inclusive: a channel at exactly the given importance passes.
     */
    public boolean isImportanceAtLeast(int importance) {
        return getImportance() >= importance;
    }
}
