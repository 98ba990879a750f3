/*
 * Reads and writes RaffleBonusPrizeDTO as a JSON object with two optional string keys, description
 * and image. fromJson matches each key against options, decodes it with one shared String adapter
 * and skips unknown keys. toJson writes both keys in the same order and refuses a null value.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class RaffleBonusPrizeDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<RaffleBonusPrizeDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("description", "image")

    /**
     * The label description is only the field name Moshi was given when this adapter was
     * requested; the same adapter also decodes image.
     */
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "description")

    public override fun fromJson(reader: JsonReader): RaffleBonusPrizeDTO {
        var description: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is description and 1 is image, following the order in options; a repeated
            // key keeps its last value.
            when (reader.selectName(options)) {
                0 -> description = nullableStringAdapter.fromJson(reader)
                1 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its property null, so an empty object {} yields a DTO
        // with both fields null.
        return RaffleBonusPrizeDTO(
            description = description,
            image = image
        )
    }

    public override fun toJson(writer: JsonWriter, `value`: RaffleBonusPrizeDTO?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value.image)
        writer.endObject()
    }

    /**
     * 41 matches the length of GeneratedJsonAdapter(RaffleBonusPrizeDTO): 21 + 19 + 1 characters.
     */
    public override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("RaffleBonusPrizeDTO").append(')')
    }
}
