/*
 * Builds the live EndpointManager from an EndPointConfig and an ApiKey, passing the construction
 * to LiveEndpointModule.provideStaticEndpointManager. get() resolves both providers and calls the
 * static provideEndpointManager, so each call returns whatever that module produces for the
 * current values.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolottolibrary.components.EndpointManager;
import com.solrenix.jumbolottolibrary.utils.endpoint.ApiKey;
import com.solrenix.jumbolottolibrary.utils.endpoint.EndPointConfig;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class EndpointManagerFactory implements Factory<EndpointManager> {
  private final Provider<EndPointConfig> endPointConfigProvider;

  private final Provider<ApiKey> apiKeyProvider;

  public EndpointManagerFactory(
      Provider<EndPointConfig> endPointConfigProvider, Provider<ApiKey> apiKeyProvider) {
    this.endPointConfigProvider = endPointConfigProvider;
    this.apiKeyProvider = apiKeyProvider;
  }

  public static EndpointManagerFactory create(
      Provider<EndPointConfig> endPointConfigProvider, Provider<ApiKey> apiKeyProvider) {
    return new EndpointManagerFactory(endPointConfigProvider, apiKeyProvider);
  }

  public static EndpointManager provideEndpointManager(
      EndPointConfig endPointConfig, ApiKey apiKey) {
    // A null result from the module becomes a NullPointerException.
    return Preconditions.checkNotNullFromProvides(
        LiveEndpointModule.provideStaticEndpointManager(endPointConfig, apiKey));
  }

  @Override
  public EndpointManager get() {
    // The config is resolved before the key, both again on each call, with no caching in this
    // class.
    return provideEndpointManager(endPointConfigProvider.get(), apiKeyProvider.get());
  }
}
