/*
 * Dagger factory for AddPayPalBillingAgreementFragment. It passes the view model's own Factory
 * type, not a ViewModelProvider.Factory. get fetches that factory from its provider on each call
 * and constructs a new fragment. create and newInstance are the static entry points.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddPayPalBillingAgreementFragmentFactory implements Factory<AddPayPalBillingAgreementFragment> {
  private final Provider<AddPayPalBillingAgreementViewModel.Factory> viewModelFactoryProvider;

  public AddPayPalBillingAgreementFragmentFactory(
      Provider<AddPayPalBillingAgreementViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public AddPayPalBillingAgreementFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static AddPayPalBillingAgreementFragmentFactory create(
      Provider<AddPayPalBillingAgreementViewModel.Factory> viewModelFactoryProvider) {
    return new AddPayPalBillingAgreementFragmentFactory(viewModelFactoryProvider);
  }

  public static AddPayPalBillingAgreementFragment newInstance(
      AddPayPalBillingAgreementViewModel.Factory viewModelFactory) {
    return new AddPayPalBillingAgreementFragment(viewModelFactory);
  }
}
