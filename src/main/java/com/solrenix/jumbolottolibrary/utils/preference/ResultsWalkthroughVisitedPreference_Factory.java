package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.e_2;

import k.a.a;

/**
 * Builds ResultsWalkthroughVisitedPreference objects from the held SharedPreferences provider.
 */
public final class ResultsWalkthroughVisitedPreference_Factory implements e_2<ResultsWalkthroughVisitedPreference> {
  private final a<SharedPreferences> preferencesProvider;

  public ResultsWalkthroughVisitedPreference_Factory(
      a<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static ResultsWalkthroughVisitedPreference_Factory create(
      a<SharedPreferences> preferencesProvider) {
    return new ResultsWalkthroughVisitedPreference_Factory(preferencesProvider);
  }

  /**
   * Static so callers with a SharedPreferences in hand can skip the provider.
   */
  public static ResultsWalkthroughVisitedPreference newInstance(SharedPreferences preferences) {
    return new ResultsWalkthroughVisitedPreference(preferences);
  }

  @Override
  public ResultsWalkthroughVisitedPreference get() {
    // Each call returns a new wrapper; they share state only through the underlying preferences.
    return newInstance(preferencesProvider.get());
  }
}
