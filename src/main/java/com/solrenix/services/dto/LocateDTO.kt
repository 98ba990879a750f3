/*
 * Holds an optional country, pricing name and subvariant, which Moshi maps from the JSON keys
 * country, pricing_name and subvariant.
 */
package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocateDTO(
    @Json(name = "country")
    val country: String?,
    @Json(name = "pricing_name")
    val pricingName: String?,
    @Json(name = "subvariant")
    val subvariant: String?,
)
