/*
 * Receives Firebase Cloud Messaging callbacks. Each message goes to Braze first, and only messages
 * Braze does not handle are shown through NotificationDisplay. A new token triggers push
 * re-registration through the injected PushMessagingManager. The manager is injected in onCreate,
 * so both callbacks rely on onCreate having run.
 */
package com.solrenix.jumbolotto.components.fcm;

import bolts.Task;

import com.appboy.AppboyFirebaseMessagingService;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;
import com.solrenix.jumbolotto.di.ComponentHolder;
import com.solrenix.jumbolotto.ui.NotificationDisplay;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import timber.log.Timber;

/**
 * Service handling FCM messages and token refreshes.
 */

public class MessagingService extends FirebaseMessagingService {

    PushMessagingManager pushMessagingManager;

    @Override
    public void onCreate() {
        super.onCreate();
        // Runs after super.onCreate and before any callback, since pushMessagingManager stays null
        // until this injection sets it.
        ComponentHolder.getComponent().inject(this);
    }

    /**
     * Called when FCM delivers a message; messages not handled by Braze are shown as notifications.
     *
     * @param message remote message that was received
     */
    @Override
    public void onMessageReceived(final RemoteMessage message) {
        Timber.d("onMessageReceived");
        if(!AppboyFirebaseMessagingService.handleBrazeRemoteMessage(this, message)) {
            new NotificationDisplay(getApplicationContext(), message.getData()).show();
        }
    }

    @Override
    public void onNewToken(final String token) {
        Timber.d("onNewToken(%s)", token);
        try {
            Task<Void> task = pushMessagingManager.registerForPush();
            // Blocks the callback's thread until registration finishes. A faulted task is only
            // logged as false and is not retried.
            task.waitForCompletion();
            Timber.d("onNewToken register success %s", !task.isFaulted());
        } catch (InterruptedException e) {
            Timber.e(e);
        }
    }
}
