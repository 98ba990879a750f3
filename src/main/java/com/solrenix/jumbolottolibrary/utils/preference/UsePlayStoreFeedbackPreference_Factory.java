/*
 * Supplies UsePlayStoreFeedbackPreference objects to Dagger. Each get() takes a SharedPreferences
 * from the held provider and constructs a new preference through newInstance.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UsePlayStoreFeedbackPreference_Factory implements Factory<UsePlayStoreFeedbackPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public UsePlayStoreFeedbackPreference_Factory(Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static UsePlayStoreFeedbackPreference_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new UsePlayStoreFeedbackPreference_Factory(preferencesProvider);
  }

  /**
   * Shared by get() and by any caller that already holds a SharedPreferences.
   */
  public static UsePlayStoreFeedbackPreference newInstance(SharedPreferences preferences) {
    return new UsePlayStoreFeedbackPreference(preferences);
  }

  @Override
  public UsePlayStoreFeedbackPreference get() {
    // The provider is asked again on every call.
    return newInstance(preferencesProvider.get());
  }
}
