/*
 * Creates AutoplayPaymentViewModel instances with lazy access to a JumboApi and a Cache: get wraps
 * each provider in DoubleCheck.lazy and passes both Lazy values to the constructor through
 * newInstance.
 */
package com.solrenix.jumbolotto.components.account.autoplay;

import app.api.JumboApi;

import com.solrenix.util.cache.Cache;

import dagger.Lazy;
import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoplayPaymentViewModel_Factory implements Factory<AutoplayPaymentViewModel> {
  private final Provider<JumboApi> managerProvider;

  private final Provider<Cache> cacheProvider;

  public AutoplayPaymentViewModel_Factory(Provider<JumboApi> managerProvider,
      Provider<Cache> cacheProvider) {
    this.managerProvider = managerProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AutoplayPaymentViewModel get() {
    // Neither dependency is resolved when the view model is built; each Lazy calls its provider
    // once, on first use, and keeps that value for this view model.
    return newInstance(DoubleCheck.lazy(managerProvider), DoubleCheck.lazy(cacheProvider));
  }

  public static AutoplayPaymentViewModel_Factory create(Provider<JumboApi> managerProvider,
      Provider<Cache> cacheProvider) {
    return new AutoplayPaymentViewModel_Factory(managerProvider, cacheProvider);
  }

  public static AutoplayPaymentViewModel newInstance(Lazy<JumboApi> manager,
      Lazy<Cache> cache) {
    return new AutoplayPaymentViewModel(manager, cache);
  }
}
