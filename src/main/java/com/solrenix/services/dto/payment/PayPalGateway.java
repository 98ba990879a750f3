/*
 * Fixed set of PayPal gateway constants, plus an UNKNOWN value.
 */
package com.solrenix.services.dto.payment;

@app.json.annotation.JsonAdapterConfig
public enum PayPalGateway {
    BRAINTREE_VAULT,
    EXPRESS_CHECKOUT,
    UNKNOWN
}
