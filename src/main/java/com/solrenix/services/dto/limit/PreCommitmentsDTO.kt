/*
 * Wraps an optional deposit-limit PreCommitmentDTO, serialised under the JSON key deposit_limit.
 */
package com.solrenix.services.dto.limit

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class PreCommitmentsDTO(
        @Json(name = "deposit_limit") val depositLimit: PreCommitmentDTO?
) : Serializable
