/*
 * Fixed set of credit card gateway constants, plus an Unknown value.
 */
package com.solrenix.services.dto.payment;

@app.json.annotation.JsonAdapterConfig
public enum CreditCardGateway {
    Braintree,
    EWay,
    Paystream,
    Unknown
}
