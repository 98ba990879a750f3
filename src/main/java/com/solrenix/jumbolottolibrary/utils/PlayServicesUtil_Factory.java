/*
 * Dagger factory for PlayServicesUtil: get() pulls a Context from the provider and builds a fresh
 * instance on every call, with no caching here, and newInstance builds one directly from a given
 * context.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PlayServicesUtil_Factory implements Factory<PlayServicesUtil> {
  private final Provider<Context> appContextProvider;

  public PlayServicesUtil_Factory(Provider<Context> appContextProvider) {
    this.appContextProvider = appContextProvider;
  }

  @Override
  public PlayServicesUtil get() {
    return newInstance(appContextProvider.get());
  }

  public static PlayServicesUtil_Factory create(Provider<Context> appContextProvider) {
    return new PlayServicesUtil_Factory(appContextProvider);
  }

  public static PlayServicesUtil newInstance(Context appContext) {
    return new PlayServicesUtil(appContext);
  }
}
