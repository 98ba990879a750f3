/*
 * Holds one event's names and an optional property map, where every value may be null or absent.
 */
package com.solrenix.services.dto.segment

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class SegmentEventDataDTO(
    @get:Json(name = "event")
    val event: String?,
    @get:Json(name = "name")
    val name: String?,
    @get:Json(name = "properties")
    val properties: Map<String, Any?>?
)
