/*
 * Checkout steps, each with a step number; LOGIN and the REGISTER steps all share number 2. Name
 * lookups in both directions go through CheckoutStepLookup.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import app.json.annotation.JsonAdapterConfig

@JsonAdapterConfig
enum class CheckoutStep(private val number: Long) {
    UNKNOWN(0),
    LOGIN_REGISTER(1),
    LOGIN(2),
    REGISTER(2),
    REGISTER_NAME(2),
    REGISTER_EMAIL(2),
    REGISTER_ADDRESS(2),
    REGISTER_PHONE(2),
    SELECT_PAYMENT(3);

    fun toName(): String? = CheckoutStepLookup.toCode(this)

    fun toNumber() = number

    companion object {
        fun forValue(value: String?): CheckoutStep = CheckoutStepLookup.forCode(value)
    }
}
