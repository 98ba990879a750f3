/*
 * Holds a segment name and its suppressed capability strings; both are required.
 */
package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentDTO(
    /**
     * The customer's segment name.
     */
    @Json(name = "segment_name")
    val segment: String,
    /**
     * Capabilities suppressed for the user's segment.
     */
    @Json(name = "suppress_capabilities")
    val suppressedCapabilities: List<String>
) {

    /**
     * Mapped through AppFeature.fromValue once on first access, then cached; declared in the body,
     * so it is outside equals and hashCode.
     */
    val suppressedFeatures: List<AppFeature> by lazy {
        suppressedCapabilities.map { AppFeature.fromValue(it) }
    }
}
