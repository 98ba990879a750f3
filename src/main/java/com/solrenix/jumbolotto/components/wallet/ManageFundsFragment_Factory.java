package com.solrenix.jumbolotto.components.wallet;

import com.solrenix.jumbolotto.components.wallet.payment.PaymentMethodsDisplayItem;

/**
 * Supplies ManageFundsFragment instances; every get() builds a new fragment and nothing is reused
 * between calls.
 */
public final class ManageFundsFragment_Factory implements dagger.internal.Factory<ManageFundsFragment>  {
  private final javax.inject.Provider<PaymentMethodsDisplayItem> PAYMENTMethodsDisplayItemProvider;

  public ManageFundsFragment_Factory(javax.inject.Provider<PaymentMethodsDisplayItem> PAYMENTMethodsDisplayItemProvider) {

    this.PAYMENTMethodsDisplayItemProvider = PAYMENTMethodsDisplayItemProvider;
  }

  public static ManageFundsFragment_Factory create(javax.inject.Provider<PaymentMethodsDisplayItem> PAYMENTMethodsDisplayItemProvider) {
    return new ManageFundsFragment_Factory(PAYMENTMethodsDisplayItemProvider);
  }

  public static ManageFundsFragment newInstance(javax.inject.Provider<PaymentMethodsDisplayItem> PAYMENTMethodsDisplayItemProvider) {
    return new ManageFundsFragment(PAYMENTMethodsDisplayItemProvider);
  }

  @Override
  public ManageFundsFragment get() {
    // The provider itself goes to the fragment, so no PaymentMethodsDisplayItem is fetched here
    // and the fragment decides when to ask for one.
    return newInstance(PAYMENTMethodsDisplayItemProvider);
  }
}
