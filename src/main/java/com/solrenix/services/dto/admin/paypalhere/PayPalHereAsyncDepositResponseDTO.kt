/*
 * Holds the two required string fields of a deposit response, read from the JSON keys id and
 * transaction_id.
 */
package com.solrenix.services.dto.admin.paypalhere

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalHereAsyncDepositResponseDTO(
        @Json(name = "id") val id: String,
        @Json(name = "transaction_id") val transactionId: String
)
