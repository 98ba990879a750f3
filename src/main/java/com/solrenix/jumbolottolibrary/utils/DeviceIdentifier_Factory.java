/*
 * Supplies DeviceIdentifier objects to Dagger. The static create only stores the two providers;
 * each get call pulls a Context and SharedPreferences from them and builds a new instance through
 * newInstance, which calls the constructor directly.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.content.Context;
import android.content.SharedPreferences;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class DeviceIdentifier_Factory implements Factory<DeviceIdentifier> {
  private final Provider<Context> contextProvider;

  private final Provider<SharedPreferences> spProvider;

  public DeviceIdentifier_Factory(Provider<Context> contextProvider,
      Provider<SharedPreferences> spProvider) {
    this.contextProvider = contextProvider;
    this.spProvider = spProvider;
  }

  @Override
  public DeviceIdentifier get() {
    // Providers are resolved at call time, not when the factory is built, so each get may receive
    // whatever the providers currently return.
    return newInstance(contextProvider.get(), spProvider.get());
  }

  public static DeviceIdentifier_Factory create(Provider<Context> contextProvider,
      Provider<SharedPreferences> spProvider) {
    return new DeviceIdentifier_Factory(contextProvider, spProvider);
  }

  public static DeviceIdentifier newInstance(Context applicationContext,
      SharedPreferences defaultSharedPreferences) {
    return new DeviceIdentifier(applicationContext, defaultSharedPreferences);
  }
}
