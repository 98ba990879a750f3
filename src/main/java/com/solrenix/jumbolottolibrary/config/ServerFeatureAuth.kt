/*
 * Holds the suppressed app features for each segment, read from the JSON "segments" object.
 */
package com.solrenix.jumbolottolibrary.config

import com.solrenix.services.dto.AppFeature
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale

@JsonClass(generateAdapter = true)
data class ServerFeatureAuth(
    @Json(name = "segments")
    internal val suppressedCapabilitiesInternal: Map<String, List<AppFeature>>
) {
    /**
     * Keys are lowercased once, at construction; keys that differ only in case collapse into one
     * entry, and the later entry wins.
     */
    val suppressedCapabilities: Map<String, List<AppFeature>> =
        suppressedCapabilitiesInternal.mapKeys { (key, _) -> key.lowercase(Locale.US) }
}
