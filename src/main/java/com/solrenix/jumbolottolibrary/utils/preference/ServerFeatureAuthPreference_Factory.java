/*
 * Creates ServerFeatureAuthPreference objects for Dagger. Each get() resolves a SharedPreferences
 * from the held provider and passes it to newInstance, so each call builds a new preference and,
 * with it, a new Moshi.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ServerFeatureAuthPreference_Factory implements Factory<ServerFeatureAuthPreference> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public ServerFeatureAuthPreference_Factory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  /**
   * Only wraps the provider; nothing is resolved until get().
   */
  public static ServerFeatureAuthPreference_Factory create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new ServerFeatureAuthPreference_Factory(sharedPreferencesProvider);
  }

  public static ServerFeatureAuthPreference newInstance(SharedPreferences sharedPreferences) {
    return new ServerFeatureAuthPreference(sharedPreferences);
  }

  @Override
  public ServerFeatureAuthPreference get() {
    return newInstance(sharedPreferencesProvider.get());
  }
}
