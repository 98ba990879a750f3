package com.solrenix.jumbolotto.components.wallet;

import com.solrenix.jumbolottolibrary.components.ComponentManager;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;

/**
 * Supplies WalletPagerFactory objects, a new one on every get(), from a component manager and a
 * request header factory.
 */
public final class ApiClientFactory implements dagger.internal.e_2<WalletPagerFactory>  {
  private final k.a.a<ComponentManager> componentsProvider;

  private final k.a.a<ApiRequestHeaderFactory> headerFactoryProvider;

  public ApiClientFactory(k.a.a<ComponentManager> componentsProvider, k.a.a<ApiRequestHeaderFactory> headerFactoryProvider) {
    this.componentsProvider = componentsProvider;
    this.headerFactoryProvider = headerFactoryProvider;
  }

  public static ApiClientFactory create(k.a.a<ComponentManager> componentsProvider, k.a.a<ApiRequestHeaderFactory> headerFactoryProvider) {
    return new ApiClientFactory(componentsProvider, headerFactoryProvider);
  }

  public static WalletPagerFactory newInstance(h.a<ComponentManager> componentsProvider, h.a<ApiRequestHeaderFactory> headerFactoryProvider) {
    return new WalletPagerFactory(componentsProvider, headerFactoryProvider);
  }

  @Override
  public WalletPagerFactory get() {
    // Neither provider's own get() is called here; each goes through dagger.internal.d.a so it
    // fits the h.a parameters that newInstance expects.
    return newInstance(dagger.internal.d.a(componentsProvider), dagger.internal.d.a(headerFactoryProvider));
  }
}
