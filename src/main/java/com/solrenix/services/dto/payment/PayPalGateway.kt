/*
 * Converts gateway strings to PayPalGateway values and back, using the same three strings in both
 * directions, so a formatted constant parses back to itself.
 */
package com.solrenix.services.dto.payment

import java.util.Locale

private val defaultGateway = PayPalGateway.UNKNOWN

/**
 * Null or unrecognized input returns UNKNOWN, never null.
 */
fun parseGateway(s: String?): PayPalGateway {
    // Lowercase safety
    return when (s?.lowercase(Locale.US)) {
        "paypal_express_checkout_api" -> PayPalGateway.EXPRESS_CHECKOUT
        "paypal_braintree_api" -> PayPalGateway.BRAINTREE_VAULT
        "unknown" -> PayPalGateway.UNKNOWN
        else -> defaultGateway
    }
}

fun formatGateway(gateway: PayPalGateway?): String? {
    return when(gateway) {
        PayPalGateway.BRAINTREE_VAULT -> "paypal_braintree_api"
        PayPalGateway.EXPRESS_CHECKOUT -> "paypal_express_checkout_api"
        PayPalGateway.UNKNOWN -> "unknown"
        else -> null
    }
}
