/*
 * Describes a pending spend limit through its completion date, PendingType, integer duration and
 * monetary limit, all nullable and mapped to the JSON keys named in the annotations.
 */
package com.solrenix.services.dto.limit

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class PendingSpendLimitDTO(

    @Json(name = "completion_date")
    val completionDate: Date?,

    @Json(name = "type")
    val type: PendingType?,

    @Json(name = "duration")
    val duration: Int?,

    @Json(name = "limit")
    val limit: MonetaryAmountDTO?

) : Serializable
