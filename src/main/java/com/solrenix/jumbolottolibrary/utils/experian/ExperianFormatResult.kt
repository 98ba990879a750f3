/*
 * Turns a formatted address response, made of lists of key-to-string maps, into a PlaceDetails.
 * toPlaceDetails walks the address maps for street lines, locality, province and postal code, then
 * walks the component maps for the country code, and passes the collected values to the
 * PlaceDetails builder.
 */
package com.solrenix.jumbolottolibrary.utils.experian

import com.solrenix.jumbolottolibrary.utils.PlaceAutoComplete
import com.solrenix.jumbolottolibrary.utils.PlaceDetails
import com.solrenix.util.misc.ObjectUtils
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
internal data class ExperianFormatResult(
    @Json(name = "address") val address: List<Map<String, String>>,
    @Json(name = "components") val components: List<Map<String, String>>
) : PlaceAutoComplete {
    /**
     * Maps are read in list order and entries in map order, so a later occurrence of a key
     * replaces an earlier one.
     */
    override fun toPlaceDetails(): PlaceDetails {
        // The last non-empty address line found becomes the place name
        var streetAddress: String? = null
        var locality: String? = null
        var province: String? = null
        var postalCode: String? = null

        for (addressMap: Map<String, String?> in address) {
            for ((key, value) in addressMap.entries) {
                when (key) {
                    "addressLine1" -> {
                        if (!ObjectUtils.isNullOrEmpty(value))
                            streetAddress = value
                    }
                    "addressLine2" -> {
                        if (!ObjectUtils.isNullOrEmpty(value))
                            streetAddress = value
                    }
                    "addressLine3" -> {
                        if (!ObjectUtils.isNullOrEmpty(value))
                            streetAddress = value
                    }
                    "locality" -> {
                        // Unlike the address lines, these keys overwrite even with null or empty
                        // values. Keys not listed here are ignored.
                        locality = value
                    }
                    "province" -> {
                        province = value
                    }
                    "postalCode" -> {
                        postalCode = value
                    }
                }
            }
        }

        var countryShort: String? = null

        // Only countryISO1 is read from the components. If it is absent, countryShort stays null.
        for (componentsMap: Map<String, String?> in components) {
            for ((key, value) in componentsMap.entries) {
                when (key) {
                    "countryISO1" -> {
                        countryShort = value
                    }
                }
            }
        }

        // Province is passed as the state short form. Any key never seen leaves its builder field
        // null.
        return PlaceDetails.builder()
            .setPlaceName(streetAddress)
            .setLocality(locality)
            .setStateShort(province)
            .setPostCode(postalCode)
            .setCountryShort(countryShort)
            .build()
    }
}
