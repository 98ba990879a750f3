/*
 * Carries two optional strings, description and image, under matching JSON keys. It implements
 * java.io.Serializable directly rather than extending BaseContentDTO.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
public data class RaffleBonusPrizeDTO(
    @Json(name = "description")
    public val description: String?,
    @Json(name = "image")
    public val image: String?,
) : Serializable
