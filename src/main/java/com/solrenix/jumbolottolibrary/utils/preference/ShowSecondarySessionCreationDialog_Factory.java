package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.e_2;

import k.a.a;

/**
 * Builds ShowSecondarySessionCreationDialog objects from the held SharedPreferences provider.
 */
public final class ShowSecondarySessionCreationDialog_Factory implements e_2<ShowSecondarySessionCreationDialog> {
  private final a<SharedPreferences> preferencesProvider;

  public ShowSecondarySessionCreationDialog_Factory(
      a<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static ShowSecondarySessionCreationDialog_Factory create(
      a<SharedPreferences> preferencesProvider) {
    return new ShowSecondarySessionCreationDialog_Factory(preferencesProvider);
  }

  /**
   * Static so callers with a SharedPreferences in hand can skip the provider.
   */
  public static ShowSecondarySessionCreationDialog newInstance(SharedPreferences preferences) {
    return new ShowSecondarySessionCreationDialog(preferences);
  }

  @Override
  public ShowSecondarySessionCreationDialog get() {
    // Each call returns a new wrapper; they share state only through the underlying preferences.
    return newInstance(preferencesProvider.get());
  }
}
