/*
 * Produces WalletPagerFactory instances whose UrlBuilder and ApiRequestHeaderFactory dependencies
 * arrive as dagger.Lazy handles. Constructing the pager factory therefore resolves neither
 * dependency.
 */
package com.solrenix.jumbolotto.components.wallet;

import com.solrenix.jumbolottolibrary.components.UrlBuilder;
import com.solrenix.jumbolottolibrary.core.rest.ApiRequestHeaderFactory;

public final class WalletPagerFactory_Factory implements dagger.internal.Factory<WalletPagerFactory>  {
  /**
   * Named componentsProvider yet supplies a UrlBuilder; the same name is reused for the Lazy
   * parameter of newInstance.
   */
  private final javax.inject.Provider<UrlBuilder> componentsProvider;

  private final javax.inject.Provider<ApiRequestHeaderFactory> headerFactoryProvider;

  public WalletPagerFactory_Factory(javax.inject.Provider<UrlBuilder> componentsProvider, javax.inject.Provider<ApiRequestHeaderFactory> headerFactoryProvider) {
    this.componentsProvider = componentsProvider;
    this.headerFactoryProvider = headerFactoryProvider;
  }

  public static WalletPagerFactory_Factory create(javax.inject.Provider<UrlBuilder> componentsProvider, javax.inject.Provider<ApiRequestHeaderFactory> headerFactoryProvider) {
    return new WalletPagerFactory_Factory(componentsProvider, headerFactoryProvider);
  }

  /**
   * Both parameters are Lazy, so callers that build directly must wrap their objects themselves.
   * DoubleCheck.lazy resolves its provider at most once and returns the same object afterwards.
   */
  public static WalletPagerFactory newInstance(dagger.Lazy<UrlBuilder> componentsProvider, dagger.Lazy<ApiRequestHeaderFactory> headerFactoryProvider) {
    return new WalletPagerFactory(componentsProvider, headerFactoryProvider);
  }

  @Override
  public WalletPagerFactory get() {
    // Neither provider's own get() is called here; each goes through DoubleCheck.lazy so
    // it fits the dagger.Lazy parameters that newInstance expects.
    return newInstance(dagger.internal.DoubleCheck.lazy(componentsProvider), dagger.internal.DoubleCheck.lazy(headerFactoryProvider));
  }
}
