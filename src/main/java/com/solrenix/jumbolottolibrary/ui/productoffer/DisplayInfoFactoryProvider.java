/*
 * Dagger factory that builds a new UpcomingDrawDisplayInfo.DisplayInfoFactory on each get(),
 * giving it the BrandingManager that the injected provider returns at that moment.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer;

import com.solrenix.jumbolottolibrary.components.BrandingManager;

import dagger.internal.Factory;
import javax.inject.Provider;

public final class DisplayInfoFactoryProvider implements Factory<UpcomingDrawDisplayInfo.DisplayInfoFactory> {
  private final Provider<BrandingManager> resolverProvider;

  public DisplayInfoFactoryProvider(Provider<BrandingManager> resolverProvider) {
    this.resolverProvider = resolverProvider;
  }

  public static DisplayInfoFactoryProvider create(Provider<BrandingManager> resolverProvider) {
    return new DisplayInfoFactoryProvider(resolverProvider);
  }

  public static UpcomingDrawDisplayInfo.DisplayInfoFactory newInstance(BrandingManager resolver) {
    return new UpcomingDrawDisplayInfo.DisplayInfoFactory(resolver);
  }

  @Override
  public UpcomingDrawDisplayInfo.DisplayInfoFactory get() {
    // The provider is queried on every call, so each get() returns a distinct factory instance.
    return newInstance(resolverProvider.get());
  }
}
