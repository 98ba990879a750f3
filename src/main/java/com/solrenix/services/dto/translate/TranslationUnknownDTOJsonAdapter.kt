/*
 * Converts TranslationUnknownDTO to and from a JSON object, reading only its "type" key and
 * skipping all others. fromJson does not fail when "type" is missing or null. Both cases leave
 * type null, so every object read without error yields a DTO.
 */
package com.solrenix.services.dto.translate

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class TranslationUnknownDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<TranslationUnknownDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("type")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "type")

    override fun fromJson(reader: JsonReader): TranslationUnknownDTO {
        var type: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // Null is accepted here. For example, {"type":"image","url":"x"} gives type
                    // "image", and the "url" pair is skipped by the -1 branch.
                    type = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TranslationUnknownDTO(
                type = type
        )
    }

    override fun toJson(writer: JsonWriter, value: TranslationUnknownDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        // A null type is passed to the nullable adapter here instead of the "type" name being
        // skipped.
        nullableStringAdapter.toJson(writer, value.type)
        writer.endObject()
    }

    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("TranslationUnknownDTO").append(')')
    }
}
