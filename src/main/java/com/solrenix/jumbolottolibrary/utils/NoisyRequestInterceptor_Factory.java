/*
 * Dagger factory for NoisyRequestInterceptor. get() asks both providers again and builds a new
 * interceptor on each call, so nothing is shared between instances at this level. create wraps a
 * pair of providers, and newInstance builds directly from plain values.
 */
package com.solrenix.jumbolottolibrary.utils;

import android.content.Context;

import com.solrenix.jumbolottolibrary.utils.preference.UseNoisyInterceptorPreference;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class NoisyRequestInterceptor_Factory implements Factory<NoisyRequestInterceptor> {
  private final Provider<Context> contextProvider;

  private final Provider<UseNoisyInterceptorPreference> preferenceProvider;

  public NoisyRequestInterceptor_Factory(Provider<Context> contextProvider,
      Provider<UseNoisyInterceptorPreference> preferenceProvider) {
    this.contextProvider = contextProvider;
    this.preferenceProvider = preferenceProvider;
  }

  @Override
  public NoisyRequestInterceptor get() {
    // Reads the preference provider here, so the interceptor's on-or-off setting is whatever the
    // preference holds at this moment.
    return newInstance(contextProvider.get(), preferenceProvider.get());
  }

  public static NoisyRequestInterceptor_Factory create(Provider<Context> contextProvider,
      Provider<UseNoisyInterceptorPreference> preferenceProvider) {
    return new NoisyRequestInterceptor_Factory(contextProvider, preferenceProvider);
  }

  public static NoisyRequestInterceptor newInstance(Context context,
      UseNoisyInterceptorPreference preference) {
    return new NoisyRequestInterceptor(context, preference);
  }
}
