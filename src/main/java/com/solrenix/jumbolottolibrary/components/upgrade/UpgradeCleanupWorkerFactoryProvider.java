/*
 * Dagger factory that produces UpgradeCleanupWorkerFactory. Unlike the other factories, it passes
 * the SharedPreferences provider through unresolved. Preferences are therefore looked up only when
 * a worker is created, not when the worker factory is.
 */
package com.solrenix.jumbolottolibrary.components.upgrade;

import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class UpgradeCleanupWorkerFactoryProvider implements Factory<UpgradeCleanupWorkerFactory> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UpgradeCleanupWorkerFactoryProvider(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UpgradeCleanupWorkerFactory get() {
    // The provider object itself is forwarded; get is not called on it here.
    return newInstance(sharedPreferencesProvider);
  }

  public static UpgradeCleanupWorkerFactoryProvider create(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UpgradeCleanupWorkerFactoryProvider(sharedPreferencesProvider);
  }

  public static UpgradeCleanupWorkerFactory newInstance(
      Provider<SharedPreferences> sharedPreferencesProvider) {
    return new UpgradeCleanupWorkerFactory(sharedPreferencesProvider);
  }
}
