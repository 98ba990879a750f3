/*
 * Sealed base for translation items, with a visitor so callers can branch on text, image or
 * unknown content. The adapter factory chooses the subtype from each JSON object's "type" label
 * and falls back to TranslationUnknownDTO for any other label.
 */
package com.solrenix.services.dto.translate

import com.solrenix.util.moshi.JumboPolymorphicJsonAdapterFactory
import com.squareup.moshi.JsonAdapter
import java.io.Serializable

/**
 * Base class of translation item.
 */
sealed class TranslationItemDTO : Serializable {

    /**
     * Text has one callback for both plain and markdown items, since TranslationTextDTO implements
     * accept once for both.
     */
    interface Visitor {
        fun visitText(translationTextDTO: TranslationTextDTO)
        fun visitImage(translationImageDTO: TranslationImageDTO)
        fun visitUnknown(translationUnknownDTO: TranslationUnknownDTO)
    }

    abstract fun accept(visitor: Visitor)

    /**
     * Invokes [onText] if this item is a [TranslationTextDTO]
     */
    fun forEachText(onText: (TranslationTextDTO) -> Unit) = accept(object : Visitor {
        override fun visitText(translationTextDTO: TranslationTextDTO) {
            onText(translationTextDTO)
        }

        // Image and unknown items are ignored, so forEachText calls onText at most once per item.
        override fun visitImage(translationImageDTO: TranslationImageDTO) = Unit
        override fun visitUnknown(translationUnknownDTO: TranslationUnknownDTO) = Unit
    })

    companion object AdapterFactory {
        fun createAdapter(): JsonAdapter.Factory = JumboPolymorphicJsonAdapterFactory
                .of(TranslationItemDTO::class.java, "type", true)
                .withSubtype(TranslationTextDTO.TranslationPlainTextDTO::class.java, "plain")
                .withSubtype(TranslationTextDTO.TranslationMarkdownTextDTO::class.java, "markdown")
                .withSubtype(TranslationImageDTO::class.java, "image")
                .withDefault(TranslationUnknownDTO::class.java)
    }
}
