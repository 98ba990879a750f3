/*
 * Dagger members injector that sets PlacementsListFragment.linkRouter. The handler is taken from
 * the provider on each injectMembers call, and the static injectLinkRouter allows the assignment
 * without a provider.
 */
package com.solrenix.jumbolotto.components.developer;

import com.solrenix.jumbolotto.components.links.AppLinkHandler;

import javax.inject.Provider;
import dagger.MembersInjector;

public final class PlacementsListFragmentMembersInjector implements MembersInjector<PlacementsListFragment> {
  private final Provider<AppLinkHandler> linkRouterProvider;

  public PlacementsListFragmentMembersInjector(Provider<AppLinkHandler> linkRouterProvider) {
    this.linkRouterProvider = linkRouterProvider;
  }

  public static MembersInjector<PlacementsListFragment> create(Provider<AppLinkHandler> linkRouterProvider) {
    return new PlacementsListFragmentMembersInjector(linkRouterProvider);
  }

  @Override
  public void injectMembers(PlacementsListFragment instance) {
    injectLinkRouter(instance, linkRouterProvider.get());
  }

  /**
   * Assigns the package-private field directly, so the field must stay non-private.
   */
  public static void injectLinkRouter(PlacementsListFragment instance, AppLinkHandler linkRouter) {
    instance.linkRouter = linkRouter;
  }
}
