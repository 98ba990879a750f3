package com.solrenix.logos.ozlotteries;

import android.content.Context;

import dagger.internal.Factory;

import javax.inject.Provider;

/**
 * Produces a LotteryBrandingResourceProvider, not a context service.
 */
public final class ContextServiceFactory implements Factory<LotteryBrandingResourceProvider> {
  private final Provider<Context> contextProvider;

  public ContextServiceFactory(Provider<Context> contextProvider) {
    this.contextProvider = contextProvider;
  }

  @Override
  public LotteryBrandingResourceProvider get() {
    // Every get() creates a new instance, with no caching across calls.
    return newInstance(contextProvider.get());
  }

  public static ContextServiceFactory create(Provider<Context> contextProvider) {
    return new ContextServiceFactory(contextProvider);
  }

  public static LotteryBrandingResourceProvider newInstance(Context context) {
    return new LotteryBrandingResourceProvider(context);
  }
}
