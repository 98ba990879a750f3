/*
 * Supplies the notification list by merging two repository LiveData streams: the notifications
 * result and a set of tag strings that is passed to excludeIds. Whichever source emits, the merged
 * value is rebuilt from the current value of both. A tag change re-filters the last good
 * notifications, and a new notification result is filtered by the latest tags. The class also
 * reports whether the notifications feature is usable and sends action clicks to the repository.
 */
package com.solrenix.jumbolotto.components.notifications;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.ViewModel;

import com.solrenix.jumbolottolibrary.components.InAppNotificationManager;
import com.solrenix.jumbolottolibrary.components.SegmentManager;
import com.solrenix.jumbolottolibrary.utils.async.lifecycle.ResultOrError;
import com.solrenix.services.dto.AppFeature;
import com.solrenix.services.dto.herdalert.NotificationDTO;
import com.solrenix.services.result.herdalert.NotificationsResult;

import java.util.List;
import java.util.Set;

import timber.log.Timber;

public class NotificationsViewModel extends ViewModel {

    final InAppNotificationManager repository;
    final SegmentManager segmentManager;

    /**
     * Built lazily and cached, so every caller gets the same LiveData and each source is added
     * only once.
     */
    LiveData<ResultOrError<List<NotificationDTO>, Exception>> mergedNotifications = null;

    NotificationsViewModel(InAppNotificationManager repository, SegmentManager segmentManager) {
        this.repository = repository;
        this.segmentManager = segmentManager;
    }

    public LiveData<ResultOrError<List<NotificationDTO>, Exception>> getNotifications() {
        if (mergedNotifications == null) {
            LiveData<Set<String>> tags = repository.getTags();
            LiveData<ResultOrError<NotificationsResult, Exception>> notifications = repository.getNotifications();
            MediatorLiveData<ResultOrError<List<NotificationDTO>, Exception>> merged = new MediatorLiveData<>();
            // When the last notification value is null, an error, or has a null result, a tag
            // change emits nothing and the previous merged value stays.
            merged.addSource(tags, tagsResult -> {
                if (notifications.getValue() != null && notifications.getValue().isResultType() && notifications.getValue().getResult() != null) {
                    merged.setValue(ResultOrError.result(notifications.getValue().getResult().excludeIds(tagsResult)));
                }
            });
            merged.addSource(notifications, notificationsResult -> {
                if (notificationsResult == null) {
                    // A null from the repository passes through unchanged, and the fragment treats
                    // it as an empty list.
                    merged.setValue(null);
                } else if (notificationsResult.isResultType() && notificationsResult.getResult() != null) {
                    // tags.getValue() is still null if tags have not emitted yet, and it is passed
                    // to excludeIds as is.
                    merged.setValue(ResultOrError.result(notificationsResult.getResult().excludeIds(tags.getValue())));
                } else {
                    // A result-type value whose result is null also lands here and is wrapped as
                    // an error with whatever getError returns.
                    merged.setValue(ResultOrError.error(notificationsResult.getError()));
                }
            });
            mergedNotifications = merged;
        }
        return mergedNotifications;
    }

    public boolean isNotificationsEnabled() {
        return segmentManager.canUse(AppFeature.NOTIFICATIONS);
    }

    public void trackNotificationAction(String notificationId, String actionId) {
        // The returned task is not kept. A failure is only logged and never reaches the UI.
        repository.markActionClicked(notificationId, actionId).continueWith(task -> {
            if (task.isFaulted()) {
                Timber.e(task.getError(), "Failure to send notification action event");
            }
            return null;
        });
    }
}
