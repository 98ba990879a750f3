package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.translate.TranslationItemDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * A section with a heading and a paragraph that expands to show nested content.
 */
@JsonClass(generateAdapter = true)
data class ExpandableContentDTO(
    @Json(name = "heading") val heading: String?,
    @Json(name = "paragraph") val paragraph: TranslationItemDTO?,
    @Json(name = "content") val content: List<BaseContentDTO>?
) : BaseContentDTO()
