/*
 * Builds ManageFundsFragment instances for the Dagger graph. It hands the fragment the stored
 * PaymentMethodsDisplayItem provider itself, so the fragment decides when, and how often, to
 * obtain a display item.
 */
package com.solrenix.jumbolotto.components.wallet;

import com.solrenix.jumbolotto.components.wallet.payment.PaymentMethodsDisplayItem;

public final class ManageFundsFragment_Factory implements dagger.internal.Factory<ManageFundsFragment>  {
  private final javax.inject.Provider<PaymentMethodsDisplayItem> paymentMethodsDisplayItemProvider;

  public ManageFundsFragment_Factory(javax.inject.Provider<PaymentMethodsDisplayItem> paymentMethodsDisplayItemProvider) {

    this.paymentMethodsDisplayItemProvider = paymentMethodsDisplayItemProvider;
  }

  public static ManageFundsFragment_Factory create(javax.inject.Provider<PaymentMethodsDisplayItem> paymentMethodsDisplayItemProvider) {
    return new ManageFundsFragment_Factory(paymentMethodsDisplayItemProvider);
  }

  public static ManageFundsFragment newInstance(javax.inject.Provider<PaymentMethodsDisplayItem> paymentMethodsDisplayItemProvider) {
    return new ManageFundsFragment(paymentMethodsDisplayItemProvider);
  }

  @Override
  public ManageFundsFragment get() {
    // The provider is passed through unresolved, and its get() is not called here, so building the
    // fragment creates no PaymentMethodsDisplayItem.
    return newInstance(paymentMethodsDisplayItemProvider);
  }
}
