package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.e_2;

import k.a.a;

/**
 * Builds ServerFeatureAuthPreference objects from the held SharedPreferences provider.
 */
public final class ServerFeatureAuthPreference_Factory implements e_2<ServerFeatureAuthPreference> {
  private final a<SharedPreferences> sharedPreferencesProvider;

  public ServerFeatureAuthPreference_Factory(a<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  public static ServerFeatureAuthPreference_Factory create(
      a<SharedPreferences> sharedPreferencesProvider) {
    return new ServerFeatureAuthPreference_Factory(sharedPreferencesProvider);
  }

  /**
   * Static so callers with a SharedPreferences in hand can skip the provider.
   */
  public static ServerFeatureAuthPreference newInstance(SharedPreferences sharedPreferences) {
    return new ServerFeatureAuthPreference(sharedPreferences);
  }

  @Override
  public ServerFeatureAuthPreference get() {
    // Each call returns a new wrapper; they share state only through the underlying preferences.
    return newInstance(sharedPreferencesProvider.get());
  }
}
