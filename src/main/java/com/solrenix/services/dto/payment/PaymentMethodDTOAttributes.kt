/*
 * Holds the two optional PayPal strings read from a payment method's attributes object; each stays
 * null when its key is absent.
 */
package com.solrenix.services.dto.payment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PaymentMethodDTOAttributes(
    @Json(name = "paypal_billing_agreement") val paypalBillingAgreement: String?,
    @Json(name = "paypal_company_display_name") val paypalCompanyDisplayName: String?
) : Serializable
