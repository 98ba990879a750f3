/*
 * Dagger factory that builds FirstInstallPreference from a SharedPreferences provider: get() asks
 * the provider on each call and passes the result to newInstance, so each call yields a new
 * wrapper over whatever SharedPreferences the provider returns.
 */
package com.solrenix.jumbolottolibrary.utils.session.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class FirstInstallPreference_Factory implements Factory<FirstInstallPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public FirstInstallPreference_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  @Override
  public FirstInstallPreference get() {
    return newInstance(preferencesProvider.get());
  }

  public static FirstInstallPreference_Factory create(Provider<SharedPreferences> preferencesProvider) {
    return new FirstInstallPreference_Factory(preferencesProvider);
  }

  /**
   * Static constructor path usable without a Provider, for example from generated component code.
   */
  public static FirstInstallPreference newInstance(SharedPreferences preferences) {
    return new FirstInstallPreference(preferences);
  }
}
