/*
 * Reads and writes SegmentDTO as a JSON object with the keys segment_name and
 * suppress_capabilities. Keys are matched by position in options and decoded by a string adapter
 * and a list-of-strings adapter, both built once in the constructor. Both keys are required:
 * fromJson throws if either is null or absent, and toJson always writes both.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

class SegmentDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentDTO>() {

    /**
     * Positions 0 and 1 here are the branch numbers in fromJson.
     */
    private val options: JsonReader.Options =
        JsonReader.Options.of("segment_name", "suppress_capabilities")

    private val stringAdapter: JsonAdapter<String> =
        moshi.adapter(String::class.java, emptySet(), "segment")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                String::class.java
            ), emptySet(), "suppressedCapabilities"
        )

    override fun fromJson(reader: JsonReader): SegmentDTO {
        reader.beginObject()
        var segment: String? = null
        var suppressedCapabilities: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null fails at once, while an absent key fails only after endObject, when
                // the constructor arguments are checked.
                0 -> segment = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "segment", "segment_name", reader
                )
                1 -> suppressedCapabilities = listOfStringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull(
                        "suppressedCapabilities", "suppress_capabilities", reader
                    )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skips the unknown key's value too, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Example: {"segment_name":"vip"} throws missingProperty for suppressedCapabilities, while
        // an empty list is accepted.
        return SegmentDTO(
            segment = segment ?: throw Util.missingProperty("segment",
                "segment_name", reader),
            suppressedCapabilities = suppressedCapabilities ?: throw Util.missingProperty(
                "suppressedCapabilities", "suppress_capabilities", reader
            )
        )
    }

    override fun toJson(writer: JsonWriter, value: SegmentDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("segment_name")
        stringAdapter.toJson(writer, value.segment)
        writer.name("suppress_capabilities")
        listOfStringAdapter.toJson(writer, value.suppressedCapabilities)
        writer.endObject()
    }

    /**
     * Capacity 32 equals the length of GeneratedJsonAdapter(SegmentDTO).
     */
    override fun toString(): String = buildString(32) {
        append("GeneratedJsonAdapter(").append("SegmentDTO").append(')')
    }
}
