package com.solrenix.jumbolotto.di;

import com.solrenix.jumbolottolibrary.di.fragment.MembersInjectorRegistry;

import java.util.Map;

public final class ServiceMapFactory implements dagger.internal.Factory<MembersInjectorRegistry> {
  private final k.a.a<Map<Class<?>, h.b<?>>> mapProvider;

  public ServiceMapFactory(k.a.a<Map<Class<?>, h.b<?>>> mapProvider) {
    this.mapProvider = mapProvider;
  }

  @Override
  public MembersInjectorRegistry get() {
    // The map is fetched again on every get(). Each call therefore builds a new registry over
    // whatever map comes back at that time.
    return provideServiceMap(mapProvider.get());
  }

  public static ServiceMapFactory create(
      k.a.a<Map<Class<?>, h.b<?>>> mapProvider) {
    return new ServiceMapFactory(mapProvider);
  }

  public static MembersInjectorRegistry provideServiceMap(
      Map<Class<?>, h.b<?>> map) {
    MembersInjectorRegistry registry = ServiceMapModule.provideServiceMap(map);
    dagger.internal.j_2.d(registry);
    return registry;
  }
}
