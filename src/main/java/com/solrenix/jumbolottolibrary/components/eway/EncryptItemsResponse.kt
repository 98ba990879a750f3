/*
 * Holds a decoded JSON response: a method name, name/value items and an errors string, each
 * possibly null.
 */
package com.solrenix.jumbolottolibrary.components.eway

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class EncryptItemsResponse(
    @Json(name = "Method") val method: String?,
    @Json(name = "Items") val items: List<NVPair>?,
    @Json(name = "Errors") val errors: String?
)
