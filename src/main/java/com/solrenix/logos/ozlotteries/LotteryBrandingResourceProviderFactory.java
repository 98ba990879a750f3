/*
 * Dagger factory wiring: get() pulls a Context from the injected provider on every call and hands
 * it to newInstance, which constructs a new provider object each time, while create() only wraps
 * the Provider for use by the graph.
 */
package com.solrenix.logos.ozlotteries;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a LotteryBrandingResourceProvider.
 */
public final class LotteryBrandingResourceProviderFactory implements Factory<LotteryBrandingResourceProvider> {
  private final Provider<Context> contextProvider;

  public LotteryBrandingResourceProviderFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LotteryBrandingResourceProvider get() {
    return newInstance(contextProvider.get());
  }

  public static LotteryBrandingResourceProviderFactory create(Provider<Context> contextProvider) {
    return new LotteryBrandingResourceProviderFactory(contextProvider);
  }

  public static LotteryBrandingResourceProvider newInstance(Context context) {
    return new LotteryBrandingResourceProvider(context);
  }
}
