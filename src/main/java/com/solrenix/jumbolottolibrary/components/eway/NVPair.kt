/*
 * A name/value entry mapped to JSON keys Name and Value, both nullable strings.
 */
package com.solrenix.jumbolottolibrary.components.eway

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class NVPair(
    @Json(name = "Name") val name: String?,
    @Json(name = "Value") val value: String?
)
