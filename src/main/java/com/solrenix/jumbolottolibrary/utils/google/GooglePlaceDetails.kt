/*
 * Wraps the optional "result" object of a place-details response and turns it into the library's
 * PlaceDetails through a builder.
 */
package com.solrenix.jumbolottolibrary.utils.google

import com.solrenix.jumbolottolibrary.utils.PlaceAutoComplete
import com.solrenix.jumbolottolibrary.utils.PlaceDetails
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class GooglePlaceDetails(
        @Json(name = "result")
        val result: PlaceResults?
) : PlaceAutoComplete {

    /**
     * When result is null, every setter receives null rather than the call failing here.
     */
    override fun toPlaceDetails(): PlaceDetails {
        return PlaceDetails.builder()
                .setPlaceName(result?.placeName)
                .setLocality(result?.locality)
                .setCountryShort(result?.countryShort)
                .setPostCode(result?.postCode)
                .setStateShort(result?.stateShort)
                .build()
    }

}
