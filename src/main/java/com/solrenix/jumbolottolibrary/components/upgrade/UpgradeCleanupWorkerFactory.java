/*
 * Builds UpgradeCleanupWorker instances for the app's WorkerFactory hook and supplies the injected
 * SharedPreferences that the worker clears legacy keys from.
 */
package com.solrenix.jumbolottolibrary.components.upgrade;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.work.WorkerParameters;

import app.worker.WorkerFactory;

import javax.inject.Provider;

public final class UpgradeCleanupWorkerFactory implements WorkerFactory<UpgradeCleanupWorker> {
  private final Provider<SharedPreferences> sharedPreferencesProvider;

  public UpgradeCleanupWorkerFactory(Provider<SharedPreferences> sharedPreferencesProvider) {
    this.sharedPreferencesProvider = sharedPreferencesProvider;
  }

  @Override
  public UpgradeCleanupWorker create(Context context, WorkerParameters workerParameters) {
    // The preferences provider is resolved for each worker when it is created, not when this
    // factory is built.
    return new UpgradeCleanupWorker(context, workerParameters, sharedPreferencesProvider.get());
  }
}
