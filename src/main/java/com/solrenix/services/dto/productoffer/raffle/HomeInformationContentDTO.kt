/*
 * A home's address lines, counts and land size; the counts are Double, so a value such as 2.5
 * bathrooms keeps its fraction.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class HomeInformationContentDTO(
    @Json(name = "address_line_1") val addressLine1: String?,
    @Json(name = "address_line_2") val addressLine2: String?,
    @Json(name = "number_bedrooms") val numberBedrooms: Double?,
    @Json(name = "number_bathrooms") val numberBathrooms: Double?,
    @Json(name = "number_car_spaces") val numberCarSpaces: Double?,
    @Json(name = "land_size") val landSize: LandSizeDTO?
) : BaseContentDTO()
