/*
 * Dagger Factory for BasicAuthInterceptor: get resolves the EndpointManager at once and returns a
 * new interceptor, so each instance keeps its own basic-auth cache.
 */
package com.solrenix.jumbolottolibrary.core.rest;

import com.solrenix.jumbolottolibrary.components.EndpointManager;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class BasicAuthInterceptor_Factory implements Factory<BasicAuthInterceptor> {
  private final Provider<EndpointManager> endpointManagerProvider;

  public BasicAuthInterceptor_Factory(Provider<EndpointManager> endpointManagerProvider) {
    this.endpointManagerProvider = endpointManagerProvider;
  }

  public static BasicAuthInterceptor_Factory create(
      Provider<EndpointManager> endpointManagerProvider) {
    return new BasicAuthInterceptor_Factory(endpointManagerProvider);
  }

  /**
   * Sits in the interceptor's package, which lets it call the package-private constructor.
   */
  public static BasicAuthInterceptor newInstance(EndpointManager endpointManager) {
    return new BasicAuthInterceptor(endpointManager);
  }

  @Override
  public BasicAuthInterceptor get() {
    return newInstance(endpointManagerProvider.get());
  }
}
