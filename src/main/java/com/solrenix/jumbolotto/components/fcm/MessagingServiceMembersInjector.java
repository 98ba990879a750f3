package com.solrenix.jumbolotto.components.fcm;

import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;

import dagger.MembersInjector;

/**
 * Assigns the field directly, so pushMessagingManager must not become private.
 */
public final class MessagingServiceMembersInjector implements MembersInjector<MessagingService> {

    public static void injectPushMessagingManager(
            MessagingService instance, PushMessagingManager pushMessagingManager) {
        instance.pushMessagingManager = pushMessagingManager;
    }
}
