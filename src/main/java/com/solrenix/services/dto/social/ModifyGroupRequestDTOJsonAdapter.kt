/*
 * Reads and writes ModifyGroupRequestDTO as a one-key JSON object, {"group_description": "..."},
 * and ignores unknown keys on input.
 */
package com.solrenix.services.dto.social

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class ModifyGroupRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ModifyGroupRequestDTO>() {

    /**
     * selectName returns 0 for this single name and -1 for any other key.
     */
    private val options = JsonReader.Options.of("group_description")

    private val stringAdapter = moshi.adapter<String>(String::class.java, emptySet(), "description")

    override fun fromJson(reader: JsonReader): ModifyGroupRequestDTO {
        reader.beginObject()
        var description: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once through Util.unexpectedNull; a missing key fails after
                // the object closes, through Util.missingProperty.
                0 -> description =
                        stringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("description", "group_description", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name before the value leaves the reader positioned on the next
                    // key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return ModifyGroupRequestDTO(
                description ?: throw Util.missingProperty("description", "group_description",
                        reader))
    }

    override fun toJson(writer: JsonWriter, value: ModifyGroupRequestDTO?) {
        // Writing requires a non-null value; wrap the adapter with nullSafe() for nullable output.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("group_description")
        stringAdapter.toJson(writer, value.description)
        writer.endObject()
    }

    /**
     * Capacity 43 matches the length of "GeneratedJsonAdapter(ModifyGroupRequestDTO)": 21 + 21 + 1
     * characters.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("ModifyGroupRequestDTO").append(')')
    }
}
