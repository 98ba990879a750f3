package com.solrenix.jumbolottolibrary.components.socialsyndicates;

import com.obdalio.services.discovery.DiscoveryClient;

import dagger.internal.Factory;

import k.a.a;

/**
 * Dagger factory for PulpJoinerUriProvider. Nothing is cached here, so every get() builds a new
 * provider from the current DiscoveryClient.
 */
public final class PulpJoinerUriProviderFactory implements Factory<PulpJoinerUriProvider> {
  private final a<DiscoveryClient> discoveryServiceProvider;

  public PulpJoinerUriProviderFactory(a<DiscoveryClient> discoveryServiceProvider) {
    this.discoveryServiceProvider = discoveryServiceProvider;
  }

  public static PulpJoinerUriProviderFactory create(
      a<DiscoveryClient> discoveryServiceProvider) {
    return new PulpJoinerUriProviderFactory(discoveryServiceProvider);
  }

  public static PulpJoinerUriProvider newInstance(DiscoveryClient discoveryService) {
    return new PulpJoinerUriProvider(discoveryService);
  }

  @Override
  public PulpJoinerUriProvider get() {
    return newInstance(discoveryServiceProvider.get());
  }
}
