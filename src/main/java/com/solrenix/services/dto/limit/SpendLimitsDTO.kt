/*
 * Holds the spend-limit response: the selectable periods plus customer and system limit lists. Any
 * list may be null.
 */
package com.solrenix.services.dto.limit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class SpendLimitsDTO(
        @Json(name = "available_periods")
        val availablePeriods: List<SpendLimitPeriodDTO>?,
        @Json(name = "customer_limits")
        val customerLimits: List<SpendLimitDTO>?,
        @Json(name = "system_limits")
        val systemLimits: List<SpendLimitDTO>?) : Serializable
