/*
 * Moshi adapter for markdown translation text, reading and writing {"value": text} via Moshi's
 * String adapter. Unknown keys are skipped, while a null or missing value throws.
 */
package com.solrenix.services.dto.translate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TranslationTextDTO_TranslationMarkdownTextDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslationTextDTO.TranslationMarkdownTextDTO>() {
    /**
     * Prepared options let selectName return index 0 for "value" and -1 for anything else.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(String::class.java, emptySet(),
            "text")

    override fun fromJson(reader: JsonReader): TranslationTextDTO.TranslationMarkdownTextDTO {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null here throws unexpectedNull, passing the property name text
                // and the JSON key value.
                0 -> text = stringAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("text", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName is needed first because an unmatched selectName does not consume
                    // the name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For input such as {"other": 1}, the loop skips everything and missingProperty is thrown
        // here.
        return TranslationTextDTO.TranslationMarkdownTextDTO(
                text = text ?: throw Util.missingProperty("text", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TranslationTextDTO.TranslationMarkdownTextDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TranslationTextDTO.TranslationMarkdownTextDTO" + ")"
    }
}
