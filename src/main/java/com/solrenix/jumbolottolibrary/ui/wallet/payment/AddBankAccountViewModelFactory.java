/*
 * Dagger factory for AddBankAccountViewModel. Each get wraps the API provider in a new Lazy. The
 * view model therefore fetches JumboApi only when it first needs it, and that Lazy keeps the
 * instance for later use.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import app.api.JumboApi;

import dagger.internal.DoubleCheck;
import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBankAccountViewModelFactory implements Factory<AddBankAccountViewModel> {
  private final Provider<JumboApi> apiProvider;

  public AddBankAccountViewModelFactory(Provider<JumboApi> apiProvider) {
    this.apiProvider = apiProvider;
  }

  @Override
  public AddBankAccountViewModel get() {
    return newInstance(DoubleCheck.lazy(apiProvider));
  }

  public static AddBankAccountViewModelFactory create(Provider<JumboApi> apiProvider) {
    return new AddBankAccountViewModelFactory(apiProvider);
  }

  public static AddBankAccountViewModel newInstance(dagger.Lazy<JumboApi> apiProvider) {
    return new AddBankAccountViewModel(apiProvider);
  }
}
