/*
 * Implements the view model's Factory so that a SavedStateHandle, known only at creation time, can
 * be combined with injected dependencies. Each create takes a Lazy API and a Lazy cache from the
 * providers and builds a new view model.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import androidx.lifecycle.SavedStateHandle;

import app.api.JumboApi;

import com.solrenix.util.cache.Cache;

import javax.inject.Provider;

public final class AddPayPalBillingAgreementViewModelFactory implements AddPayPalBillingAgreementViewModel.Factory {
  private final Provider<dagger.Lazy<JumboApi>> apiProvider;

  private final Provider<dagger.Lazy<Cache>> cacheProvider;

  public AddPayPalBillingAgreementViewModelFactory(Provider<dagger.Lazy<JumboApi>> apiProvider,
      Provider<dagger.Lazy<Cache>> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AddPayPalBillingAgreementViewModel create(SavedStateHandle savedStateHandle) {
    return new AddPayPalBillingAgreementViewModel(apiProvider.get(), cacheProvider.get(), savedStateHandle);
  }
}
