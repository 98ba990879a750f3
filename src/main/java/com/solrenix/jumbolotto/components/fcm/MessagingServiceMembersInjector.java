package com.solrenix.jumbolotto.components.fcm;

import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;

import h.b;

/**
 * Assigns the field directly, so pushMessagingManager must not become private.
 */
public final class MessagingServiceMembersInjector implements b<MessagingService> {

    public static void injectPushMessagingManager(
            MessagingService instance, PushMessagingManager pushMessagingManager) {
        instance.pushMessagingManager = pushMessagingManager;
    }
}
