/*
 * Models the core details of a raffle draw, with only the name required, and adds two getters that
 * turn nullable raw fields into easier values.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.ImageDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.translate.TranslationItemDTO
import com.solrenix.services.dto.translate.TranslationTextDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable
import java.util.Date

@JsonClass(generateAdapter = true)
data class RaffleDrawDataDTO(
    @Json(name = "name")
    val name: String,
    @Json(name = "description")
    val description: TranslationItemDTO?,
    @Json(name = "draw_number")
    val drawNumberInternal: Int?,
    @Json(name = "draw_stop")
    val drawStop: Date?,
    @Json(name = "draw_date")
    val drawDate: Date?,
    @Json(name = "feature_image")
    val featureImage: ImageDTO?,
    @Json(name = "terms_and_conditions")
    val termsAndConditionsInternal: TranslationItemDTO?,
    @Json(name = "value")
    val value: MonetaryAmountDTO?
) : Serializable {

    /**
     * A missing draw number reads as 0, so callers cannot tell it apart from an explicit 0.
     */
    val drawNumber: Int
        get() = drawNumberInternal ?: 0

    /**
     * This is a safe cast: it yields null both when no terms were sent and when the item is not a
     * TranslationTextDTO.
     */
    val termsAndConditions: TranslationTextDTO?
        get() = termsAndConditionsInternal as? TranslationTextDTO
}
