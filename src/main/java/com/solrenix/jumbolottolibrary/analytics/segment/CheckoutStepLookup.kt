/*
 * Maps CheckoutStep constants to their lowercase string codes and back, and the JSON adapter uses
 * it for reading and writing.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import java.util.Locale

object CheckoutStepLookup {

    private val UNKNOWN_VALUE = CheckoutStep.UNKNOWN

    @JvmStatic
    fun forCode(code: String?): CheckoutStep {
        // Matching ignores case through Locale.US, so "LOGIN" gives LOGIN. Null or an unlisted
        // code falls through to UNKNOWN, so this never fails.
        return when(code?.lowercase(Locale.US))  {
            "unknown" -> CheckoutStep.UNKNOWN
            "login_register" -> CheckoutStep.LOGIN_REGISTER
            "login" -> CheckoutStep.LOGIN
            "register" -> CheckoutStep.REGISTER
            "register_enter_name" -> CheckoutStep.REGISTER_NAME
            "register_enter_email" -> CheckoutStep.REGISTER_EMAIL
            "register_enter_address" -> CheckoutStep.REGISTER_ADDRESS
            "register_enter_phone" -> CheckoutStep.REGISTER_PHONE
            "select_payment" -> CheckoutStep.SELECT_PAYMENT
            else -> UNKNOWN_VALUE
        }
    }

    @JvmStatic
    fun toCode(value: CheckoutStep?): String? {
        // There is no else branch, so every CheckoutStep constant needs a case here or the when
        // will not compile. Codes can differ from names: REGISTER_NAME is "register_enter_name".
        return when(value)  {
            null -> null
            CheckoutStep.UNKNOWN -> "unknown"
            CheckoutStep.LOGIN_REGISTER -> "login_register"
            CheckoutStep.LOGIN -> "login"
            CheckoutStep.REGISTER -> "register"
            CheckoutStep.REGISTER_NAME -> "register_enter_name"
            CheckoutStep.REGISTER_EMAIL -> "register_enter_email"
            CheckoutStep.REGISTER_ADDRESS -> "register_enter_address"
            CheckoutStep.REGISTER_PHONE -> "register_enter_phone"
            CheckoutStep.SELECT_PAYMENT -> "select_payment"
        }
    }
}
