/*
 * Produces ShowStatisticsInfoDialogPreference objects for Dagger by holding a SharedPreferences
 * provider and, on each get(), building a new instance through the static newInstance.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowStatisticsInfoDialogPreference_Factory implements Factory<ShowStatisticsInfoDialogPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ShowStatisticsInfoDialogPreference_Factory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static ShowStatisticsInfoDialogPreference_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new ShowStatisticsInfoDialogPreference_Factory(preferencesProvider);
  }

  /**
   * Callable directly with any SharedPreferences; it adds nothing beyond calling the constructor.
   */
  public static ShowStatisticsInfoDialogPreference newInstance(SharedPreferences preferences) {
    return new ShowStatisticsInfoDialogPreference(preferences);
  }

  @Override
  public ShowStatisticsInfoDialogPreference get() {
    // There is no caching, so two get() calls give two distinct objects.
    return newInstance(preferencesProvider.get());
  }
}
