package com.solrenix.jumbolotto.components.wallet.payment;

import app.api.JumboApi;

import com.solrenix.util.cache.Cache;

import dagger.internal.DoubleCheck;

import javax.inject.Provider;

/**
 * Builds a WalletViewModel whose repository and cache are handed over as Lazy values rather than as
 * instances.
 */
public final class WalletViewModel_Factory implements dagger.internal.Factory<WalletViewModel> {
  private final Provider<JumboApi> repositoryProvider;

  private final Provider<Cache> cacheProvider;

  public WalletViewModel_Factory(Provider<JumboApi> repositoryProvider,
      Provider<Cache> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static WalletViewModel_Factory create(Provider<JumboApi> repositoryProvider,
      Provider<Cache> cacheProvider) {
    return new WalletViewModel_Factory(repositoryProvider, cacheProvider);
  }

  public static WalletViewModel newInstance(dagger.Lazy<JumboApi> repositoryProvider,
      dagger.Lazy<Cache> cacheProvider) {
    return new WalletViewModel(repositoryProvider, cacheProvider);
  }

  @Override
  public WalletViewModel get() {
    // Neither provider's get() is called here. Both go through DoubleCheck.lazy, so this method fetches no
    // ApiClient or Cache itself.
    return newInstance(DoubleCheck.lazy(repositoryProvider), DoubleCheck.lazy(cacheProvider));
  }
}
