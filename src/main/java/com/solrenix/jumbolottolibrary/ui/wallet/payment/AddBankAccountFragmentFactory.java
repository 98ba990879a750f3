package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import androidx.lifecycle.l0;

import com.solrenix.jumbolottolibrary.ui.wallet.payment.Factory;

import k.a.a;

/**
 * Creates AddBankAccountFragment through its constructor. Each get() reads the provider again.
 */
public final class AddBankAccountFragmentFactory implements Factory<AddBankAccountFragment> {
  private final a<l0.b> viewModelFactoryProvider;

  public AddBankAccountFragmentFactory(a<l0.b> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public AddBankAccountFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static AddBankAccountFragmentFactory create(
      a<l0.b> viewModelFactoryProvider) {
    return new AddBankAccountFragmentFactory(viewModelFactoryProvider);
  }

  /**
   * Static so the fragment can be built from an already-obtained view-model factory without a
   * provider.
   */
  public static AddBankAccountFragment newInstance(l0.b viewModelFactory) {
    return new AddBankAccountFragment(viewModelFactory);
  }
}
