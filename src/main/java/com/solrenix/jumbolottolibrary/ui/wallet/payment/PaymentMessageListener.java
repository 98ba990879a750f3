/*
 * Single-method callback that receives a message as a plain string.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment;

public interface PaymentMessageListener {

    void onMessage(String message);
}
