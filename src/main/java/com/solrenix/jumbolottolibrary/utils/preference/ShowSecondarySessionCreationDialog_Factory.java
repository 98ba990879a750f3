/*
 * Gives Dagger ShowSecondarySessionCreationDialog instances. The constructor or create stores a
 * SharedPreferences provider, and every get() pulls from it and calls newInstance, returning a new
 * object each time.
 */
package com.solrenix.jumbolottolibrary.utils.preference;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class ShowSecondarySessionCreationDialog_Factory implements Factory<ShowSecondarySessionCreationDialog> {
  private final Provider<SharedPreferences> preferencesProvider;

  public ShowSecondarySessionCreationDialog_Factory(
      Provider<SharedPreferences> preferencesProvider) {
    this.preferencesProvider = preferencesProvider;
  }

  public static ShowSecondarySessionCreationDialog_Factory create(
      Provider<SharedPreferences> preferencesProvider) {
    return new ShowSecondarySessionCreationDialog_Factory(preferencesProvider);
  }

  public static ShowSecondarySessionCreationDialog newInstance(SharedPreferences preferences) {
    return new ShowSecondarySessionCreationDialog(preferences);
  }

  @Override
  public ShowSecondarySessionCreationDialog get() {
    // Because the provider is consulted on each call, the new preference wraps whatever
    // SharedPreferences the provider yields at that moment.
    return newInstance(preferencesProvider.get());
  }
}
