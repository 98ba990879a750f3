/*
 * Holds a place's name and its address components, and exposes named address parts by searching
 * those components by type tag. Each property is computed again on every access by rescanning the
 * list.
 */
package com.solrenix.jumbolottolibrary.utils.google

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class PlaceResults(
        @Json(name = "address_components")
        val addressComponents: List<AddressComponentItem>?,
        @Json(name = "name")
        val name: String?
) {

    val streetNumber: String?
        get() = getLongName("street_number")

    val placeName: String?
        get() = name

    val route: String?
        get() = getLongName("route")

    val locality: String?
        get() = getLongName("locality")

    val subpremise: String?
        get() = getLongName("subpremise")

    val postCode: String?
        get() = getLongName("postal_code")

    /**
     * State and country use the short name, so a component typed "country" supplies its shortName
     * rather than its longName.
     */
    val stateShort: String?
        get() = getShortName("administrative_area_level_1")

    val countryShort: String?
        get() = getShortName("country")

    private fun getItemForType(type: String): AddressComponentItem? {
        // Returns the first component whose types contain the tag; a null list, null types or no
        // match all give null.
        return addressComponents?.firstOrNull { it.types?.contains(type) == true }
    }

    private fun getLongName(field: String): String? {
        return getItemForType(field)?.longName
    }

    private fun getShortName(field: String): String? {
        return getItemForType(field)?.shortName
    }

}
