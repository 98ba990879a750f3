/*
 * Lets Dagger create UseNoisyInterceptorPreference objects. A SharedPreferences provider is kept,
 * and get() resolves it and calls newInstance each time, so no instance is shared between calls.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UseNoisyInterceptorPreference_Factory implements Factory<UseNoisyInterceptorPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public UseNoisyInterceptorPreference_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Gives the same result as the public constructor; the provider is only stored here.
   */
  public static UseNoisyInterceptorPreference_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new UseNoisyInterceptorPreference_Factory(preferencesProvider);
  }

  public static UseNoisyInterceptorPreference newInstance(SharedPreferences sharedPreferences) {
    return new UseNoisyInterceptorPreference(sharedPreferences);
  }

  @Override
  public UseNoisyInterceptorPreference get() {
    return newInstance(preferencesProvider.get());
  }
}
