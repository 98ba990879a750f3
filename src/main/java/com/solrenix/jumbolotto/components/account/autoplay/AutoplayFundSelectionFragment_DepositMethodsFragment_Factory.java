/*
 * Creates AutoplayFundSelectionFragment.DepositMethodsFragment through its constructor, not
 * through field injection. The constructor takes a resolved ViewModelProvider.Factory and a
 * still-unresolved provider of PaymentMethodsDisplayItem.
 */
package com.solrenix.jumbolotto.components.account.autoplay;

import androidx.lifecycle.ViewModelProvider;

import com.solrenix.jumbolotto.components.wallet.payment.PaymentMethodsDisplayItem;

import dagger.internal.Factory;

import javax.inject.Provider;

public final class AutoplayFundSelectionFragment_DepositMethodsFragment_Factory implements Factory<AutoplayFundSelectionFragment.DepositMethodsFragment> {
  private final Provider<ViewModelProvider.Factory> viewModelFactoryProvider;

  /**
   * Passed on as a Provider, not as a value, so the fragment can ask for items when it needs them.
   */
  private final Provider<PaymentMethodsDisplayItem> paymentProvider;

  public AutoplayFundSelectionFragment_DepositMethodsFragment_Factory(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PaymentMethodsDisplayItem> paymentProvider) {
    this.viewModelFactoryProvider = viewModelFactoryProvider;
    this.paymentProvider = paymentProvider;
  }

  @Override
  public AutoplayFundSelectionFragment.DepositMethodsFragment get() {
    // The view model factory is resolved once for each fragment built here. The
    // PaymentMethodsDisplayItem provider is passed through unread, so the fragment decides when
    // and how often to ask it for an item.
    return newInstance(viewModelFactoryProvider.get(), paymentProvider);
  }

  public static AutoplayFundSelectionFragment_DepositMethodsFragment_Factory create(
      Provider<ViewModelProvider.Factory> viewModelFactoryProvider,
      Provider<PaymentMethodsDisplayItem> paymentProvider) {
    return new AutoplayFundSelectionFragment_DepositMethodsFragment_Factory(viewModelFactoryProvider, paymentProvider);
  }

  /**
   * Lets callers that already hold the values build the fragment without creating a factory
   * instance.
   */
  public static AutoplayFundSelectionFragment.DepositMethodsFragment newInstance(
      ViewModelProvider.Factory viewModelFactory, Provider<PaymentMethodsDisplayItem> paymentProvider) {
    return new AutoplayFundSelectionFragment.DepositMethodsFragment(viewModelFactory, paymentProvider);
  }
}
