package com.solrenix.jumbolotto.components.wallet.payment;

import app.core.api.ApiClient;

import com.solrenix.util.cache.Cache;

import dagger.internal.d;

import k.a.a;

/**
 * Builds a WalletViewModel whose repository and cache are handed over as h.a values rather than as
 * instances.
 */
public final class WalletViewModel_Factory implements dagger.internal.e_2<WalletViewModel> {
  private final a<ApiClient> repositoryProvider;

  private final a<Cache> cacheProvider;

  public WalletViewModel_Factory(a<ApiClient> repositoryProvider,
      a<Cache> cacheProvider) {
    this.repositoryProvider = repositoryProvider;
    this.cacheProvider = cacheProvider;
  }

  public static WalletViewModel_Factory create(a<ApiClient> repositoryProvider,
      a<Cache> cacheProvider) {
    return new WalletViewModel_Factory(repositoryProvider, cacheProvider);
  }

  public static WalletViewModel newInstance(h.a<ApiClient> repositoryProvider,
      h.a<Cache> cacheProvider) {
    return new WalletViewModel(repositoryProvider, cacheProvider);
  }

  @Override
  public WalletViewModel get() {
    // Neither provider's get() is called here. Both go through d.a, so this method fetches no
    // ApiClient or Cache itself.
    return newInstance(d.a(repositoryProvider), d.a(cacheProvider));
  }
}
