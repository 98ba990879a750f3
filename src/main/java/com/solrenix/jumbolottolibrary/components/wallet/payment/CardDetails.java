/*
 * Raw card entry. create builds the concrete model from five strings, and toBraintreeCard copies
 * the getters into a Braintree CardBuilder for tokenizing.
 */
package com.solrenix.jumbolottolibrary.components.wallet.payment;

import com.braintreepayments.api.models.CardBuilder;

public abstract class CardDetails {

    public static CardDetails create(String cardNumber, String cardholderName, String expiryMonth, String expiryYear, String cvv) {
        // CreditCardModelImpl's getters read its fields crosswise (getCardNumber() returns the second, getCvv() the first...).
        return new CreditCardModelImpl(cvv, cardNumber, expiryYear, cardholderName, expiryMonth);
    }

    public abstract String getCardNumber();

    public abstract String getCardholderName();

    public abstract String getExpiryMonth();

    public abstract String getExpiryYear();

    public abstract String getCvv();

    /**
     * A fresh CardBuilder is made on every call, so changing the returned builder does not affect
     * later calls. Values are copied exactly as the getters return them, with no checks.
     */
    public CardBuilder toBraintreeCard() {
        CardBuilder card = new CardBuilder();
        card.cvv(getCvv());
        card.cardNumber(getCardNumber());
        card.expirationMonth(getExpiryMonth());
        card.expirationYear(getExpiryYear());
        card.cardholderName(getCardholderName());

        return card;
    }

}
