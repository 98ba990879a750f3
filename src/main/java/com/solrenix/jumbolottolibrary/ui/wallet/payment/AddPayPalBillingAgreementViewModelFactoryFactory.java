/*
 * Dagger factory that builds AddPayPalBillingAgreementViewModelFactory. ProviderOfLazy turns each
 * plain provider into one that yields a new Lazy on every get. Every view model made by the
 * resulting factory therefore gets its own Lazy API and Lazy cache, each resolved on first use.
 * create and newInstance are the static entry points.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import app.api.JumboApi;

import com.solrenix.util.cache.Cache;

import dagger.internal.Factory;
import dagger.internal.ProviderOfLazy;

import javax.inject.Provider;

public final class AddPayPalBillingAgreementViewModelFactoryFactory implements Factory<AddPayPalBillingAgreementViewModelFactory> {
  private final Provider<JumboApi> apiProvider;

  private final Provider<Cache> cacheProvider;

  public AddPayPalBillingAgreementViewModelFactoryFactory(Provider<JumboApi> apiProvider,
      Provider<Cache> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AddPayPalBillingAgreementViewModelFactory get() {
    return newInstance(ProviderOfLazy.create(apiProvider), ProviderOfLazy.create(cacheProvider));
  }

  public static AddPayPalBillingAgreementViewModelFactoryFactory create(
      Provider<JumboApi> apiProvider, Provider<Cache> cacheProvider) {
    return new AddPayPalBillingAgreementViewModelFactoryFactory(apiProvider, cacheProvider);
  }

  public static AddPayPalBillingAgreementViewModelFactory newInstance(
      Provider<dagger.Lazy<JumboApi>> apiProvider, Provider<dagger.Lazy<Cache>> cacheProvider) {
    return new AddPayPalBillingAgreementViewModelFactory(apiProvider, cacheProvider);
  }
}
