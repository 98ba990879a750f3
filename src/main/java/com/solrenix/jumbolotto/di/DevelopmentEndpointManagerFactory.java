/*
 * Chooses the EndpointManager binding by asking AppConfig to pick between the regular
 * EndpointManager provider and the DevelopmentEndpointManager provider. The providers themselves,
 * not their values, are passed on, so only the one that AppConfig calls is resolved. The choice is
 * made again on each get().
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolottolibrary.components.EndpointManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;
import javax.inject.Provider;

public final class DevelopmentEndpointManagerFactory implements Factory<EndpointManager> {
  private final AppConfig component;

  /**
   * Source of the regular manager, held unresolved until AppConfig asks for it.
   */
  private final Provider<EndpointManager> endpointManagerProvider;

  /**
   * Source of the development variant, also held unresolved.
   */
  private final Provider<EndpointManager.DevelopmentEndpointManager> developmentEndpointManagerProvider;

  public DevelopmentEndpointManagerFactory(
      AppConfig component,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<EndpointManager.DevelopmentEndpointManager> developmentEndpointManagerProvider) {
    this.component = component;
    this.endpointManagerProvider = endpointManagerProvider;
    this.developmentEndpointManagerProvider = developmentEndpointManagerProvider;
  }

  @Override
  public EndpointManager get() {
    return provideEndpointManager(
        component, endpointManagerProvider, developmentEndpointManagerProvider);
  }

  public static DevelopmentEndpointManagerFactory create(
      AppConfig component,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<EndpointManager.DevelopmentEndpointManager> developmentEndpointManagerProvider) {
    return new DevelopmentEndpointManagerFactory(
        component, endpointManagerProvider, developmentEndpointManagerProvider);
  }

  public static EndpointManager provideEndpointManager(
      AppConfig component,
      Provider<EndpointManager> endpointManagerProvider,
      Provider<EndpointManager.DevelopmentEndpointManager> developmentEndpointManagerProvider) {
    // A null choice from AppConfig throws a NullPointerException rather than binding null.
    return Preconditions.checkNotNullFromProvides(
        component.selectEndpointManager(endpointManagerProvider, developmentEndpointManagerProvider));
  }
}
