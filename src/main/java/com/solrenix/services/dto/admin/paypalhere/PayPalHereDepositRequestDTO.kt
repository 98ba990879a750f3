/*
 * Extends the begin-transaction fields with a required paypal_here_data string. Only channelKey is
 * allowed to be null.
 */
package com.solrenix.services.dto.admin.paypalhere

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PayPalHereDepositRequestDTO(
        @Json(name = "amount") val amount: MonetaryAmountDTO,
        @Json(name = "channel_key") val channelKey: String?,
        @Json(name = "checkout") val checkout: Boolean,
        @Json(name = "paypal_here_data") val paypalHereData: String
)
