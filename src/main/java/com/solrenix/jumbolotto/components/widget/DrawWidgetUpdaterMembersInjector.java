/*
 * Dagger members injector that sets the view cache field on a DrawWidgetUpdater, taking a new
 * value from its provider on each injectMembers call. The factory calls the static injectViewCache
 * right after construction.
 */
package com.solrenix.jumbolotto.components.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawWidgetUpdaterMembersInjector implements MembersInjector<DrawWidgetUpdater> {
  private final Provider<WidgetViewCache> viewCacheProvider;

  public DrawWidgetUpdaterMembersInjector(Provider<WidgetViewCache> viewCacheProvider) {
    this.viewCacheProvider = viewCacheProvider;
  }

  @Override
  public void injectMembers(DrawWidgetUpdater instance) {
    injectViewCache(instance, viewCacheProvider.get());
  }

  public static void injectViewCache(DrawWidgetUpdater instance, WidgetViewCache viewCache) {
    instance.viewCache = viewCache;
  }
}
