/*
 * Supplies ResultsWalkthroughVisitedPreference objects to Dagger by pairing a stored
 * SharedPreferences provider with the static newInstance; get() queries the provider each time and
 * never caches the result.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ResultsWalkthroughVisitedPreference_Factory implements Factory<ResultsWalkthroughVisitedPreference> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ResultsWalkthroughVisitedPreference_Factory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  /**
   * Equivalent to the public constructor; neither touches the provider until get() runs.
   */
  public static ResultsWalkthroughVisitedPreference_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new ResultsWalkthroughVisitedPreference_Factory(preferencesProvider);
  }

  /**
   * Usable without a provider when a SharedPreferences is already at hand.
   */
  public static ResultsWalkthroughVisitedPreference newInstance(SharedPreferences preferences) {
    return new ResultsWalkthroughVisitedPreference(preferences);
  }

  @Override
  public ResultsWalkthroughVisitedPreference get() {
    return newInstance(preferencesProvider.get());
  }
}
