/*
 * Holds the capabilities response: the supported versions, a segment name and a per-segment list
 * of suppressed features.
 */
package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class CapabilitiesDTO(
    @Json(name = "supported_versions") val supportedVersions: List<String>?,
    @Json(name = "segment_name") val segment: String?,
    @Json(name = "segments") val segments: List<SegmentDTO>?
) {
    /**
     * Computed once, on first access; a null segments list yields an empty map, and if two entries
     * share a segment the later one wins in toMap.
     */
    val featureAuth by lazy {
        segments?.map {
            it.segment to it.suppressedFeatures
        }?.toMap() ?: emptyMap()
    }
}
