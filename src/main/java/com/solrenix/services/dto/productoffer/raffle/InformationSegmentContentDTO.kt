/*
 * A content section with a nullable plain-string heading and a nullable paragraph held as a
 * TranslationItemDTO, read from the keys "heading" and "paragraph".
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.translate.TranslationItemDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InformationSegmentContentDTO(
    @Json(name = "heading") val heading: String?,
    @Json(name = "paragraph") val paragraph: TranslationItemDTO?
) : BaseContentDTO()
