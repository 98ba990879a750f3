/*
 * Carries an amount, an optional channel key and a checkout flag, and the annotations map each one
 * to its snake_case JSON key.
 */
package com.solrenix.services.dto.admin.paypalhere

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalHereBeginTransactionRequestDTO(
        @Json(name = "amount") val amount: MonetaryAmountDTO,
        @Json(name = "channel_key") val channelKey: String?,
        @Json(name = "checkout") val checkout: Boolean
)
