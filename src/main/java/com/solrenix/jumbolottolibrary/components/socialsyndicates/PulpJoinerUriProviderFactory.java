/*
 * Supplies PulpJoinerUriProvider instances through Dagger's Factory interface. get() pulls a
 * DiscoveryClient from the injected provider on every call and hands it to newInstance, which
 * calls the package-private constructor, so each get() yields a new provider object.
 */
package com.solrenix.jumbolottolibrary.components.socialsyndicates;

import com.obdalio.services.discovery.DiscoveryClient;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class PulpJoinerUriProviderFactory implements Factory<PulpJoinerUriProvider> {
  private final Provider<DiscoveryClient> discoveryServiceProvider;

  public PulpJoinerUriProviderFactory(Provider<DiscoveryClient> discoveryServiceProvider) {
    this.discoveryServiceProvider = discoveryServiceProvider;
  }

  public static PulpJoinerUriProviderFactory create(
      Provider<DiscoveryClient> discoveryServiceProvider) {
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
