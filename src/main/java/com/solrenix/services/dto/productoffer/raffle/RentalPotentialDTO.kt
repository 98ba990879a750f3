/*
 * Pairs a required monetary value with a nullable raw frequency. The frequency property returns
 * frequencyInternal, or an empty string whenever it is null.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RentalPotentialDTO(
    @Json(name = "value")
    val value: MonetaryAmountDTO,
    @Json(name = "frequency")
    val frequencyInternal: String?
) : Serializable {
    val frequency: String get() = frequencyInternal ?: ""
}
