/*
 * Describes one recurring prize entry: an optional FeatureIcon plus nullable title, description
 * and frequency strings under matching JSON keys.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class RecurringPrizeInformationDTO(
    @Json(name = "icon")
        val icon: FeatureIcon?,
    @Json(name = "title")
        val title: String?,
    @Json(name = "description")
        val description: String?,
    @Json(name = "frequency")
        val frequency: String?
) : Serializable
