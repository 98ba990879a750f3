/*
 * Converts a FeatureDTO to and from a JSON object with the keys "description" and "icon", and
 * reads and writes both as nullable strings through one shared string adapter. fromJson walks the
 * object one key at a time, skips names it does not know, and builds the DTO from the values it
 * saw, so any missing key stays null. toJson writes both keys every time, even when a value is
 * null, and refuses a null DTO.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FeatureDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FeatureDTO>() {
    /**
     * The index order here is the contract with the when below: 0 is "description" and 1 is
     * "icon", so reordering these names swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("description", "icon")

    /**
     * One nullable String adapter serves both fields, because both keys hold plain strings or
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "description"
    )

    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("FeatureDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): FeatureDTO {
        reader.beginObject()

        var description: String? = null
        var iconString: String? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                // If a key appears twice, the later value overwrites the earlier one.
                0 -> description = nullableStringAdapter.fromJson(reader)
                // The JSON key "icon" fills the property iconString; the names differ only on the
                // Kotlin side.
                1 -> iconString = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FeatureDTO(
            description = description,
            iconString = iconString
        )
    }

    override fun toJson(writer: JsonWriter, value: FeatureDTO?) {
        // A null DTO is rejected instead of written as JSON null, so callers that may hold null
        // must use the nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("icon")
        nullableStringAdapter.toJson(writer, value.iconString)
        writer.endObject()
    }
}
