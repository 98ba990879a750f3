/*
 * Converts two-letter payment codes to PaymentMethodDTO.PaymentCode constants and back. Both
 * functions use the same ten pairs, so formatting a listed constant and parsing the result gives
 * the same constant.
 */
package com.solrenix.services.dto.payment

import java.util.Locale

private val defaultPaymentCode = PaymentMethodDTO.PaymentCode.UNKNOWN

/**
 * Locale.US keeps lowercasing independent of the device locale, so "CC" and "cc" both give CARD.
 * Null, empty or unrecognized codes fall through to UNKNOWN.
 */
fun parsePaymentCode(s: String?): PaymentMethodDTO.PaymentCode {
    // Lowercase safety
   return when (s?.lowercase(Locale.US)) {
        "bd" -> PaymentMethodDTO.PaymentCode.BANK
        "ca" -> PaymentMethodDTO.PaymentCode.CASH
        "dd" -> PaymentMethodDTO.PaymentCode.DIRECT
        "tt" -> PaymentMethodDTO.PaymentCode.BANK_WITHDRAWAL
        "bp" -> PaymentMethodDTO.PaymentCode.BPAY
        "ef" -> PaymentMethodDTO.PaymentCode.EFTPOS
        "pl" -> PaymentMethodDTO.PaymentCode.PAYPAL
        "ph" -> PaymentMethodDTO.PaymentCode.PAYPAL_HERE
        "cc" -> PaymentMethodDTO.PaymentCode.CARD
        "unknown" -> PaymentMethodDTO.PaymentCode.UNKNOWN
        else -> defaultPaymentCode
    }
}

/**
 * Null comes back for a null argument and for any constant without a branch here.
 */
fun formatPaymentCode(code: PaymentMethodDTO.PaymentCode?): String? {
    return when(code) {
        PaymentMethodDTO.PaymentCode.BANK -> "bd"
        PaymentMethodDTO.PaymentCode.CASH -> "ca"
        PaymentMethodDTO.PaymentCode.DIRECT -> "dd"
        PaymentMethodDTO.PaymentCode.BANK_WITHDRAWAL -> "tt"
        PaymentMethodDTO.PaymentCode.BPAY -> "bp"
        PaymentMethodDTO.PaymentCode.EFTPOS -> "ef"
        PaymentMethodDTO.PaymentCode.PAYPAL -> "pl"
        PaymentMethodDTO.PaymentCode.PAYPAL_HERE -> "ph"
        PaymentMethodDTO.PaymentCode.CARD -> "cc"
        PaymentMethodDTO.PaymentCode.UNKNOWN -> "unknown"
        else -> null
    }
}
