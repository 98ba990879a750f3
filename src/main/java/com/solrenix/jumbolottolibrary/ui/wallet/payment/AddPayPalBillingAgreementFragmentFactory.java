package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import com.solrenix.jumbolottolibrary.ui.wallet.payment.Factory;

import k.a.a;

/**
 * The fragment gets the view-model Factory, not a view model, because creating one also needs an
 * e0 argument that the caller supplies to create.
 */
public final class AddPayPalBillingAgreementFragmentFactory implements Factory<AddPayPalBillingAgreementFragment> {
  private final a<AddPayPalBillingAgreementViewModel.Factory> viewModelFactoryProvider;

  public AddPayPalBillingAgreementFragmentFactory(
      a<AddPayPalBillingAgreementViewModel.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public AddPayPalBillingAgreementFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static AddPayPalBillingAgreementFragmentFactory create(
      a<AddPayPalBillingAgreementViewModel.Factory> viewModelFactoryProvider) {
    return new AddPayPalBillingAgreementFragmentFactory(viewModelFactoryProvider);
  }

  public static AddPayPalBillingAgreementFragment newInstance(
      AddPayPalBillingAgreementViewModel.Factory viewModelFactory) {
    return new AddPayPalBillingAgreementFragment(viewModelFactory);
  }
}
