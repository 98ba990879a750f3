package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.e_2;

import k.a.a;

/**
 * Builds UserHasSeenStatisticsPreference objects from the held SharedPreferences provider.
 */
public final class UserHasSeenStatisticsPreference_Factory implements e_2<UserHasSeenStatisticsPreference> {
  private final a<SharedPreferences> preferencesProvider;

  public UserHasSeenStatisticsPreference_Factory(a<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static UserHasSeenStatisticsPreference_Factory create(
      a<SharedPreferences> preferencesProvider) {
    return new UserHasSeenStatisticsPreference_Factory(preferencesProvider);
  }

  /**
   * Static so callers with a SharedPreferences in hand can skip the provider.
   */
  public static UserHasSeenStatisticsPreference newInstance(SharedPreferences preferences) {
    return new UserHasSeenStatisticsPreference(preferences);
  }

  @Override
  public UserHasSeenStatisticsPreference get() {
    // Each call returns a new wrapper; they share state only through the underlying preferences.
    return newInstance(preferencesProvider.get());
  }
}
