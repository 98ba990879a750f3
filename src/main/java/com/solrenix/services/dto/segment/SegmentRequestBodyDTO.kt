/*
 * Wraps the batch of event DTOs sent under "batch"; the list and each entry may be null.
 */
package com.solrenix.services.dto.segment

import com.solrenix.util.collections.ImmutableList
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentRequestBodyDTO(
    @get:Json(name = "batch") val segmentBatch: ImmutableList<SegmentEventDataDTO?>?
)
