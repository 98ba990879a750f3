/*
 * Holds an address component's long name, short name and type list; all three may be null.
 */
package com.solrenix.jumbolottolibrary.utils.google

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class AddressComponentItem(
    @Json(name = "long_name")
    val longName: String?,
    @Json(name = "short_name")
    val shortName: String?,
    @Json(name = "types")
    val types: List<String?>?
)
