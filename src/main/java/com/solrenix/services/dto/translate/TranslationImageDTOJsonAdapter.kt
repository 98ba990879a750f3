/*
 * Moshi adapter for TranslationImageDTO that reads and writes the single-key object {"value":
 * image}, delegating the nested image to Moshi's ImageDTO adapter; unknown keys are skipped on
 * read.
 */
package com.solrenix.services.dto.translate

import com.solrenix.services.dto.ImageDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class TranslationImageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<TranslationImageDTO>() {
    /**
     * Index 0 of selectName means "value"; -1 means any other key.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("value")

    private val imageDTOAdapter: JsonAdapter<ImageDTO> = moshi.adapter<ImageDTO>(ImageDTO::class.java,
            emptySet(), "image")

    override fun fromJson(reader: JsonReader): TranslationImageDTO {
        var image: ImageDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A repeated "value" key overwrites the earlier one, so the last one wins.
                0 -> image = imageDTOAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("image", "value", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // selectName leaves an unmatched name unread, so skipName must come before
                    // skipValue.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An object without "value", e.g. {}, throws here after the whole object has been
        // consumed.
        return TranslationImageDTO(
                image = image ?: throw Util.missingProperty("image", "value", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TranslationImageDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("value")
        imageDTOAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(" + "TranslationImageDTO" + ")"
    }
}
