/*
 * Converts between TranslationTextDTO.TranslationPlainTextDTO and a JSON object whose "value" key
 * holds the DTO's text. fromJson reads the object once. It fills the text property from "value"
 * through a String adapter and skips every other key. toJson writes the same one-key object back,
 * so both directions use the same shape.
 */
package com.solrenix.services.dto.translate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TranslationTextDTO_TranslationPlainTextDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslationTextDTO.TranslationPlainTextDTO>() {
    /**
     * selectName returns 0 for "value" and -1 for any name not in this list.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "text")

    override fun fromJson(reader: JsonReader): TranslationTextDTO.TranslationPlainTextDTO {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit JSON null for "value" is rejected here because text is not
                    // nullable. If "value" appears twice, the later one overwrites the earlier.
                    text = stringAdapter.fromJson(reader)
                            ?: throw Util.unexpectedNull("text", "value", reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If "value" never appeared, text is still null and the missing-property error is thrown
        // here. So {"other":1} throws instead of producing a DTO.
        return TranslationTextDTO.TranslationPlainTextDTO(
                text = text ?:
                throw Util.missingProperty("text", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TranslationTextDTO.TranslationPlainTextDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }

    override fun toString(): String = buildString(64) {
        append("GeneratedJsonAdapter(").append("TranslationTextDTO.TranslationPlainTextDTO")
                .append(')')
    }
}
