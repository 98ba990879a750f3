package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import app.common.api.ApiClient;

import dagger.internal.DoubleCheck;
import com.solrenix.jumbolottolibrary.ui.wallet.payment.Factory;

import k.a.a;

public final class AddBankAccountViewModelFactory implements Factory<AddBankAccountViewModel> {
  private final a<ApiClient> apiProvider;

  public AddBankAccountViewModelFactory(a<ApiClient> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AddBankAccountViewModel get() {
    // DoubleCheck.lazy wraps the provider so the ApiClient is fetched at first use and then
    // reused. Each get() builds a new wrapper.
    return newInstance(DoubleCheck.lazy(apiProvider));
  }

  public static AddBankAccountViewModelFactory create(a<ApiClient> apiProvider) {
    return new AddBankAccountViewModelFactory(apiProvider);
  }

  public static AddBankAccountViewModel newInstance(h.a<ApiClient> apiProvider) {
    return new AddBankAccountViewModel(apiProvider);
  }
}
