/*
 * Wraps the nullable ImmutableList found under the JSON member "requests", exposed in Kotlin as
 * result.
 */
package com.solrenix.services.result

import com.solrenix.services.dto.segment.SegmentRequestDataDTO
import com.solrenix.util.collections.ImmutableList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentRequestsResult(
        @Json(name = "requests")
        val result: ImmutableList<SegmentRequestDataDTO>?
)
