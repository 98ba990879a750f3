/*
 * Text variants of a translation item, plain or markdown, both reading their text from the JSON
 * "value" key.
 */
package com.solrenix.services.dto.translate

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Text type [TranslationItemDTO]
 */
sealed class TranslationTextDTO : TranslationItemDTO() {

    abstract val text: String

    /**
     * Both subclasses share this, so visitors receive them through visitText alike.
     */
    override fun accept(visitor: Visitor) = visitor.visitText(this)

    @JsonClass(generateAdapter = true)
    data class TranslationPlainTextDTO(
        @Json(name = "value")
        override val text: String
    ) : TranslationTextDTO()

    @JsonClass(generateAdapter = true)
    data class TranslationMarkdownTextDTO(
        @Json(name = "value")
        override val text: String
    ) : TranslationTextDTO()
}
