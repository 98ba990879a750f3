/*
 * Dagger members injector that sets the updater field of a DrawWidgetProvider. It takes a fresh
 * value from its provider on each injectMembers call; injectUpdater assigns one directly.
 */
package com.solrenix.jumbolotto.components.widget;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class DrawWidgetProviderMembersInjector implements MembersInjector<DrawWidgetProvider> {
  private final Provider<DrawWidgetUpdater> updaterProvider;

  public DrawWidgetProviderMembersInjector(Provider<DrawWidgetUpdater> updaterProvider) {
    this.updaterProvider = updaterProvider;
  }

  @Override
  public void injectMembers(DrawWidgetProvider instance) {
    injectUpdater(instance, updaterProvider.get());
  }

  public static void injectUpdater(DrawWidgetProvider instance, DrawWidgetUpdater updater) {
    instance.updater = updater;
  }
}
