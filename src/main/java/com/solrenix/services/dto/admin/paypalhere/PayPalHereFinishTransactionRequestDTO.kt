/*
 * Reports a transaction's outcome: a required success flag, plus optional paypal_here_data and
 * reason text, each tied to its JSON key.
 */
package com.solrenix.services.dto.admin.paypalhere

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalHereFinishTransactionRequestDTO(
        @Json(name = "success") val success: Boolean,
        @Json(name = "paypal_here_data") val payPalHereData: String?,
        @Json(name = "reason") val reason: String?
)
