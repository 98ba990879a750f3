package com.solrenix.services.dto.payment;

@g.c.a.a.a.a
public enum PayPalGateway {
    BRAINTREE_VAULT,
    EXPRESS_CHECKOUT,
    /**
     * Upper case, unlike CreditCardGateway.Unknown, so the two name() strings differ.
     */
    UNKNOWN
}
