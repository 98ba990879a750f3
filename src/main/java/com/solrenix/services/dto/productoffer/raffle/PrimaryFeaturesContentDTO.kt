/*
 * Holds a title, a subtitle, a translated description and a feature list. Only features is
 * non-null, so its adapter rejects a payload where that list is missing or null.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.translate.TranslationItemDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PrimaryFeaturesContentDTO(
    @Json(name = "title")
    public val title: String?,
    @Json(name = "subtitle")
    public val subtitle: String?,
    @Json(name = "description")
    public val description: TranslationItemDTO?,
    @Json(name = "features")
    public val features: List<FeatureDTO>,
) : BaseContentDTO()
