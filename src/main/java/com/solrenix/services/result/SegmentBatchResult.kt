/*
 * Holds the list read from a JSON object's "batch" member; being nullable, that member may be
 * absent or null.
 */
package com.solrenix.services.result

import com.solrenix.services.dto.segment.SegmentEventDataDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentBatchResult(

        /**
         * List of batches
         */
        @Json(name = "batch")
        val batches: List<SegmentEventDataDTO>?
)
