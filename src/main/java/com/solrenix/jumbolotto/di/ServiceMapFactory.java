/*
 * Provides a MembersInjectorRegistry for Dagger. get resolves the map of class to MembersInjector
 * from its provider, wraps it through ServiceMapModule and rejects a null result.
 */
package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolottolibrary.di.fragment.MembersInjectorRegistry;

import java.util.Map;

public final class ServiceMapFactory implements dagger.internal.Factory<MembersInjectorRegistry> {
  private final javax.inject.Provider<Map<Class<?>, dagger.MembersInjector<?>>> mapProvider;

  public ServiceMapFactory(javax.inject.Provider<Map<Class<?>, dagger.MembersInjector<?>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public MembersInjectorRegistry get() {
    // The map is fetched from the provider on each get, so each call wraps whatever map that
    // provider returns at that moment.
    return provideServiceMap(mapProvider.get());
  }

  public static ServiceMapFactory create(
      javax.inject.Provider<Map<Class<?>, dagger.MembersInjector<?>>> mapProvider) {
    return new ServiceMapFactory(mapProvider);
  }

  public static MembersInjectorRegistry provideServiceMap(
      Map<Class<?>, dagger.MembersInjector<?>> map) {
    MembersInjectorRegistry registry = ServiceMapModule.provideServiceMap(map);
    // Throws NullPointerException if the module returned null, so callers never receive a null
    // registry.
    dagger.internal.Preconditions.checkNotNullFromProvides(registry);
    return registry;
  }
}
