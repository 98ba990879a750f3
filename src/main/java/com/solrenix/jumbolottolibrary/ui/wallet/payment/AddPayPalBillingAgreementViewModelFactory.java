package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import androidx.lifecycle.e0;

import app.common.api.ApiClient;

import com.solrenix.util.cache.Cache;

import k.a.a;

/**
 * Joins injected dependencies with the e0 argument supplied when create is called.
 */
public final class AddPayPalBillingAgreementViewModelFactory implements AddPayPalBillingAgreementViewModel.Factory {
  private final a<h.a<ApiClient>> apiProvider;

  private final a<h.a<Cache>> cacheProvider;

  public AddPayPalBillingAgreementViewModelFactory(a<h.a<ApiClient>> apiProvider,
      a<h.a<Cache>> cacheProvider) {
    this.apiProvider = apiProvider;
    this.cacheProvider = cacheProvider;
  }

  @Override
  public AddPayPalBillingAgreementViewModel create(e0 savedStateHandle) {
    // Every create call takes new values from both providers.
    return new AddPayPalBillingAgreementViewModel(apiProvider.get(), cacheProvider.get(), savedStateHandle);
  }
}
