package com.solrenix.services.dto.payment;

@g.c.a.a.a.a
public enum CreditCardGateway {
    Braintree,
    EWay,
    Paystream,
    /**
     * Spelled in mixed case, unlike PayPalGateway.UNKNOWN, so the two name() strings differ.
     */
    Unknown
}
