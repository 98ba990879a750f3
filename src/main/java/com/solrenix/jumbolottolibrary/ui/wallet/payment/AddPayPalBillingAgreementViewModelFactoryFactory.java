package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import app.common.api.ApiClient;

import com.solrenix.util.cache.Cache;

import com.solrenix.jumbolottolibrary.ui.wallet.payment.Factory;
import dagger.internal.ProviderOfLazy;

import k.a.a;

/**
 * Builds AddPayPalBillingAgreementViewModelFactory from plain providers.
 */
public final class AddPayPalBillingAgreementViewModelFactoryFactory implements Factory<AddPayPalBillingAgreementViewModelFactory> {
  private final a<ApiClient> apiProvider;

  private final a<Cache> cacheProvider;

  public AddPayPalBillingAgreementViewModelFactoryFactory(a<ApiClient> apiProvider,
      a<Cache> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AddPayPalBillingAgreementViewModelFactory get() {
    // ProviderOfLazy yields a new lazy wrapper on each get(), so every view model resolves its own
    // ApiClient and Cache at first use.
    return newInstance(ProviderOfLazy.create(apiProvider), ProviderOfLazy.create(cacheProvider));
  }

  public static AddPayPalBillingAgreementViewModelFactoryFactory create(
      a<ApiClient> apiProvider, a<Cache> cacheProvider) {
    return new AddPayPalBillingAgreementViewModelFactoryFactory(apiProvider, cacheProvider);
  }

  public static AddPayPalBillingAgreementViewModelFactory newInstance(
      a<h.a<ApiClient>> apiProvider, a<h.a<Cache>> cacheProvider) {
    return new AddPayPalBillingAgreementViewModelFactory(apiProvider, cacheProvider);
  }
}
