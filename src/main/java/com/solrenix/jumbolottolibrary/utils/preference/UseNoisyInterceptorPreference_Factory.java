package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.e_2;

import k.a.a;

/**
 * Builds UseNoisyInterceptorPreference objects from the held SharedPreferences provider.
 */
public final class UseNoisyInterceptorPreference_Factory implements e_2<UseNoisyInterceptorPreference> {
  private final a<SharedPreferences> preferencesProvider;

  public UseNoisyInterceptorPreference_Factory(a<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static UseNoisyInterceptorPreference_Factory create(
      a<SharedPreferences> preferencesProvider) {
    return new UseNoisyInterceptorPreference_Factory(preferencesProvider);
  }

  /**
   * Static so callers with a SharedPreferences in hand can skip the provider.
   */
  public static UseNoisyInterceptorPreference newInstance(SharedPreferences sharedPreferences) {
    return new UseNoisyInterceptorPreference(sharedPreferences);
  }

  @Override
  public UseNoisyInterceptorPreference get() {
    // Each call returns a new wrapper state shared only through preferences.
    return newInstance(preferencesProvider.get());
  }
}
