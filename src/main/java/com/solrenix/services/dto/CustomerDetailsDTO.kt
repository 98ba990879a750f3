/*
 * Holds a customer's contact and address fields, each of them optional, with JSON key names set by
 * the Json annotations, plus a single-line address built from some of those fields.
 */
package com.solrenix.services.dto

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class CustomerDetailsDTO(
    @Json(name = "email") val email: String?,
    @Json(name = "address") val address: String?,
    @Json(name = "address_unit") val addressUnit: String?,
    @Json(name = "address_number") val addressNumber: String?,
    @Json(name = "address_street") val addressStreet: String?,
    @Json(name = "suburb") val suburb: String?,
    @Json(name = "state") val state: String?,
    @Json(name = "postcode") val postcode: String?,
    @Json(name = "country") val country: String?,
    @Json(name = "phone") val phone: String?
) {
    /**
     * Recomputed on every read. It joins only address, suburb, state, postcode and country with
     * single spaces; for example, "1 Main St", "Town", "VIC", "3000", "AU" gives "1 Main St Town
     * VIC 3000 AU".
     */
    public val formattedAddress: String
        get() = listOf(address, suburb, state, postcode, country).joinToString(" ")
}
