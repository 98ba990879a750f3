/*
 * Wraps an optional SegmentRequestDTO under the JSON name request.
 */
package com.solrenix.services.dto.segment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentRequestDataDTO(
    @get:Json(name = "request") val request: SegmentRequestDTO?
)
