/*
 * Image variant of a translation item, whose JSON object carries the image under "value".
 */
package com.solrenix.services.dto.translate

import com.solrenix.services.dto.ImageDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Image type [TranslationItemDTO]
 */
@JsonClass(generateAdapter = true)
data class TranslationImageDTO(
    @Json(name = "value")
    val image: ImageDTO
) : TranslationItemDTO() {

    /**
     * Routes visitors to visitImage.
     */
    override fun accept(visitor: Visitor) = visitor.visitImage(this)
}
