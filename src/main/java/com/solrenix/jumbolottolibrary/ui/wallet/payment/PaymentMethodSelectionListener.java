/*
 * Single-method callback that receives the PaymentMethodViewData of a selected payment method.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

public interface PaymentMethodSelectionListener
{
    void onPaymentMethodSelected(PaymentMethodViewData paymentMethodViewData);
}
