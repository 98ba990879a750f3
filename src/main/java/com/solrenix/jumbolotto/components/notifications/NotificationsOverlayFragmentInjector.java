/*
 * Fills the fragment's linkHandler field, taking a value from the provider on each injectMembers
 * call. The static setter assigns a handler given directly by the caller.
 */
package com.solrenix.jumbolotto.components.notifications;

import com.solrenix.jumbolotto.components.links.AppLinkHandler;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class NotificationsOverlayFragmentInjector implements MembersInjector<NotificationsOverlayFragment> {
  private final Provider<AppLinkHandler> linkHandlerProvider;

  public NotificationsOverlayFragmentInjector(Provider<AppLinkHandler> linkHandlerProvider) {
    this.linkHandlerProvider = linkHandlerProvider;
  }

  @Override
  public void injectMembers(NotificationsOverlayFragment instance) {
    // get() is called per injection, so whether fragments share a handler depends on how the
    // provider is bound.
    injectLinkHandler(instance, linkHandlerProvider.get());
  }

  public static void injectLinkHandler(NotificationsOverlayFragment instance, AppLinkHandler linkHandler) {
    instance.linkHandler = linkHandler;
  }
}
