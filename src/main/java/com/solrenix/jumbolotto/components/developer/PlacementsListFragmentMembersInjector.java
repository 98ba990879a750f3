package com.solrenix.jumbolotto.components.developer;

import com.solrenix.jumbolotto.components.links.AppLinkHandler;

import dagger.MembersInjector;

/**
 * Writes linkRouter straight into the field, which therefore cannot be private.
 */
public final class PlacementsListFragmentMembersInjector implements MembersInjector<PlacementsListFragment> {
  public static void injectLinkRouter(PlacementsListFragment instance, AppLinkHandler linkRouter) {
    instance.linkRouter = linkRouter;
  }
}
