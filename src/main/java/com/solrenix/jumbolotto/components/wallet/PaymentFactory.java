package com.solrenix.jumbolotto.components.wallet;

import com.solrenix.jumbolotto.components.wallet.payment.PaymentMethodsDisplayItem;

/**
 * Supplies ManageFundsFragment instances; every get() builds a new fragment and nothing is reused
 * between calls.
 */
public final class PaymentFactory implements dagger.internal.e_2<ManageFundsFragment>  {
  private final k.a.a<PaymentMethodsDisplayItem> PAYMENTMethodsDisplayItemProvider;

  public PaymentFactory(k.a.a<PaymentMethodsDisplayItem> PAYMENTMethodsDisplayItemProvider) {

    this.PAYMENTMethodsDisplayItemProvider = PAYMENTMethodsDisplayItemProvider;
  }

  public static PaymentFactory create(k.a.a<PaymentMethodsDisplayItem> PAYMENTMethodsDisplayItemProvider) {
    return new PaymentFactory(PAYMENTMethodsDisplayItemProvider);
  }

  public static ManageFundsFragment newInstance(k.a.a<PaymentMethodsDisplayItem> PAYMENTMethodsDisplayItemProvider) {
    return new ManageFundsFragment(PAYMENTMethodsDisplayItemProvider);
  }

  @Override
  public ManageFundsFragment get() {
    // The provider itself goes to the fragment, so no PaymentMethodsDisplayItem is fetched here
    // and the fragment decides when to ask for one.
    return newInstance(PAYMENTMethodsDisplayItemProvider);
  }
}
