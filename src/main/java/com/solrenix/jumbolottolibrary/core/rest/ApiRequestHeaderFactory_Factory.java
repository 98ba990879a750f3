/*
 * Dagger Factory for ApiRequestHeaderFactory: it keeps one Provider per constructor dependency and
 * creates a new header factory on each get. The timestamp generator is taken from its provider at
 * once. The other six providers are wrapped in DoubleCheck.lazy, so each manager is first resolved
 * when the header factory calls get on it and is then reused by that instance.
 */
package com.solrenix.jumbolottolibrary.core.rest;

import com.solrenix.jumbolottolibrary.components.EndpointManager;
import com.solrenix.jumbolottolibrary.components.pushmessaging.PushMessagingManager;
import com.solrenix.jumbolottolibrary.components.session.SessionManager;
import com.solrenix.jumbolottolibrary.components.subvariant.SubvariantManager;
import com.solrenix.jumbolottolibrary.config.ConfigManager;
import com.solrenix.jumbolottolibrary.utils.AttributionManager;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class ApiRequestHeaderFactory_Factory implements Factory<ApiRequestHeaderFactory> {
  private final Provider<SessionManager> sessionManagerProvider;

  private final Provider<PushMessagingManager> pushMessagingManagerProvider;

  /**
   * The only dependency resolved eagerly in get, because the header factory stores a plain
   * TimestampGenerator rather than a Lazy.
   */
  private final Provider<ApiRequestHeaderFactory.TimestampGenerator> timestampGeneratorProvider;

  private final Provider<ConfigManager> configManagerProvider;

  private final Provider<EndpointManager> endpointManagerProvider;

  private final Provider<AttributionManager> attributionManagerLazyProvider;

  private final Provider<SubvariantManager> subvariantManagerLazyProvider;

  public ApiRequestHeaderFactory_Factory(Provider<SessionManager> sessionManagerProvider,
      Provider<PushMessagingManager> pushMessagingManagerProvider,
      Provider<ApiRequestHeaderFactory.TimestampGenerator> timestampGeneratorProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<AttributionManager> attributionManagerLazyProvider,
      Provider<SubvariantManager> subvariantManagerLazyProvider) {
    this.sessionManagerProvider = sessionManagerProvider;
    this.pushMessagingManagerProvider = pushMessagingManagerProvider;
    this.timestampGeneratorProvider = timestampGeneratorProvider;
    this.configManagerProvider = configManagerProvider;
    this.endpointManagerProvider = endpointManagerProvider;
    this.attributionManagerLazyProvider = attributionManagerLazyProvider;
    this.subvariantManagerLazyProvider = subvariantManagerLazyProvider;
  }

  /**
   * Builds the Dagger factory from providers without resolving any of them; nothing is created
   * until get is called.
   */
  public static ApiRequestHeaderFactory_Factory create(
      Provider<SessionManager> sessionManagerProvider,
      Provider<PushMessagingManager> pushMessagingManagerProvider,
      Provider<ApiRequestHeaderFactory.TimestampGenerator> timestampGeneratorProvider,
      Provider<ConfigManager> configManagerProvider,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<AttributionManager> attributionManagerLazyProvider,
      Provider<SubvariantManager> subvariantManagerLazyProvider) {
    return new ApiRequestHeaderFactory_Factory(sessionManagerProvider, pushMessagingManagerProvider, timestampGeneratorProvider, configManagerProvider, endpointManagerProvider, attributionManagerLazyProvider, subvariantManagerLazyProvider);
  }

  /**
   * Bypasses providers: callers pass ready Lazy wrappers and a timestamp generator, such as
   * RequestHeaderData.CONSTANT_TIMESTAMP, which makes the SKEY repeatable.
   */
  public static ApiRequestHeaderFactory newInstance(Lazy<SessionManager> sessionManager,
      Lazy<PushMessagingManager> pushMessagingManager,
      ApiRequestHeaderFactory.TimestampGenerator timestampGenerator,
      Lazy<ConfigManager> configManager, Lazy<EndpointManager> endpointManager,
      Lazy<AttributionManager> attributionManagerLazy,
      Lazy<SubvariantManager> subvariantManagerLazy) {
    return new ApiRequestHeaderFactory(sessionManager, pushMessagingManager, timestampGenerator, configManager, endpointManager, attributionManagerLazy, subvariantManagerLazy);
  }

  @Override
  public ApiRequestHeaderFactory get() {
    // Each call yields a separate ApiRequestHeaderFactory with its own session-key and basic-auth
    // caches and its own Lazy wrappers, so two results do not share resolved managers through
    // these wrappers.
    return newInstance(DoubleCheck.lazy(sessionManagerProvider), DoubleCheck.lazy(pushMessagingManagerProvider), timestampGeneratorProvider.get(), DoubleCheck.lazy(configManagerProvider), DoubleCheck.lazy(endpointManagerProvider), DoubleCheck.lazy(attributionManagerLazyProvider), DoubleCheck.lazy(subvariantManagerLazyProvider));
  }
}
