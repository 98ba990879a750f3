/*
 * Builds RegionalCountryPreference instances for Dagger. The provider is stored at construction,
 * and each get() asks it for a SharedPreferences and hands that to newInstance, so every call
 * returns a newly constructed object.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class RegionalCountryPreference_Factory implements Factory<RegionalCountryPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public RegionalCountryPreference_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static RegionalCountryPreference_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new RegionalCountryPreference_Factory(preferencesProvider);
  }

  public static RegionalCountryPreference newInstance(SharedPreferences preferences) {
    return new RegionalCountryPreference(preferences);
  }

  @Override
  public RegionalCountryPreference get() {
    // The provider is read here rather than in the constructor, so the SharedPreferences is
    // resolved lazily on each call.
    return newInstance(preferencesProvider.get());
  }
}
