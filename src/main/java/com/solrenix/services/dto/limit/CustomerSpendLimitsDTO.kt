/*
 * Holds one customer's spend-limit response as parsed from JSON, with every field nullable so that
 * absent keys still yield an object.
 */
package com.solrenix.services.dto.limit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class CustomerSpendLimitsDTO(

    @Json(name = "customer_limits")
    val customerLimits: List<SpendLimitDTO>?,

    @Json(name = "needs_setting")
    val needsSettingNullable: Boolean?,

    @Json(name = "last_updated")
    val lastUpdated: Date?

) : Serializable {

    /**
     * Treats an absent or null needs_setting value as false.
     */
    val isNeedsSetting get() = needsSettingNullable ?: false
}
