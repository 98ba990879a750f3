/*
 * Carries a request body as one nullable string named body.
 */
package com.solrenix.services.dto.segment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentRequestDTO(
    @get:Json(name = "body")
    val body: String?
)
