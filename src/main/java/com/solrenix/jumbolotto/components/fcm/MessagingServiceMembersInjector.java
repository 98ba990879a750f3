/*
 * Dagger members injector for MessagingService. It holds a provider for PushMessagingManager, and
 * on injectMembers it takes one instance from the provider and assigns it to the service's
 * package-private field. The static injectPushMessagingManager lets other code set that field
 * directly with an instance it already holds.
 */
package com.solrenix.jumbolotto.components.fcm;

import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class MessagingServiceMembersInjector implements MembersInjector<MessagingService> {
  private final Provider<PushMessagingManager> pushMessagingManagerProvider;

  public MessagingServiceMembersInjector(Provider<PushMessagingManager> pushMessagingManagerProvider) {
    this.pushMessagingManagerProvider = pushMessagingManagerProvider;
  }

  public static MembersInjector<MessagingService> create(Provider<PushMessagingManager> pushMessagingManagerProvider) {
    return new MessagingServiceMembersInjector(pushMessagingManagerProvider);
  }

  @Override
  public void injectMembers(MessagingService instance) {
    injectPushMessagingManager(instance, pushMessagingManagerProvider.get());
  }


    public static void injectPushMessagingManager(
            MessagingService instance, PushMessagingManager pushMessagingManager) {
        instance.pushMessagingManager = pushMessagingManager;
    }
}
