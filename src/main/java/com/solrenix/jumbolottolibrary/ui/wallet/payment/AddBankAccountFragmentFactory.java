/*
 * Dagger factory that builds AddBankAccountFragment through its constructor. The constructor takes
 * a ViewModelProvider.Factory fetched from the injected provider. get asks the provider again on
 * each call and returns a new fragment. create and newInstance are the static entry points.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

import androidx.lifecycle.ViewModelProvider;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AddBankAccountFragmentFactory implements Factory<AddBankAccountFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  public AddBankAccountFragmentFactory(Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
  }

  @Override
  public AddBankAccountFragment get() {
    return newInstance(viewModelFactoryProvider.get());
  }

  public static AddBankAccountFragmentFactory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider) {
    return new AddBankAccountFragmentFactory(viewModelFactoryProvider);
  }

  public static AddBankAccountFragment newInstance(ViewModelProvider.Factory viewModelFactory) {
    return new AddBankAccountFragment(viewModelFactory);
  }
}
