/*
 * Carries a deposit request made of a required amount and checkout flag plus an optional channel
 * key and device data, which Moshi reads and writes under snake_case JSON names.
 */
package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class DepositFromFundRequestDTO(
    @Json(name = "amount")
    val amount: MonetaryAmountDTO,
    @Json(name = "checkout")
    val isForCheckout: Boolean,
    @Json(name = "channel_key")
    val channelKey: String?,
    @Json(name = "device_data")
    val deviceData: String?,
) : Serializable
