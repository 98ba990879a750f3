/*
 * Builds UserHasSeenStatisticsPreference objects for Dagger. The provider kept by the constructor
 * or create is queried on each get(), and its SharedPreferences goes straight to newInstance,
 * yielding a new object every time.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UserHasSeenStatisticsPreference_Factory implements Factory<UserHasSeenStatisticsPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public UserHasSeenStatisticsPreference_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static UserHasSeenStatisticsPreference_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new UserHasSeenStatisticsPreference_Factory(preferencesProvider);
  }

  /**
   * Does nothing beyond calling the public constructor.
   */
  public static UserHasSeenStatisticsPreference newInstance(SharedPreferences preferences) {
    return new UserHasSeenStatisticsPreference(preferences);
  }

  @Override
  public UserHasSeenStatisticsPreference get() {
    return newInstance(preferencesProvider.get());
  }
}
