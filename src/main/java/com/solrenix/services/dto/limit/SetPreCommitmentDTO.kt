package com.solrenix.services.dto.limit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

/**
 * A set of values for creating a pre-commitment
 */
@JsonClass(generateAdapter = true)
data class SetPreCommitmentDTO(
    @Json(name = "limit_type") val limitType: LimitType?,
    @Json(name = "limit_value") val limitValue: String?
) : Serializable
