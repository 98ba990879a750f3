/*
 * Carries a pending pre-commitment's monetary limit and completion date as read from JSON. Both
 * fields are nullable, so either key may be absent.
 */
package com.solrenix.services.dto.limit

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class PendingPreCommitmentDTO(

    @Json(name = "limit")
    val limit: MonetaryAmountDTO?,

    @Json(name = "completion_date")
    val completionDate: Date?

) : Serializable
