/*
 * Reads and writes SegmentEventDataDTO as a JSON object with event, name and properties, all
 * optional. One string adapter serves both event and name. The properties map goes through an
 * adapter for Map<String, Any>, so its values take Moshi's untyped JSON forms. fromJson fills
 * locals and builds the DTO after endObject, and toJson writes the three names in order.
 */
package com.solrenix.services.dto.segment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
internal class SegmentEventDataDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentEventDataDTO>() {
    /**
     * The index of each name is the number matched in fromJson's when.
     */
    private val options = JsonReader.Options.of("event", "name", "properties")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "event")

    /**
     * Values read through Any come back as String, Double, Boolean, List, Map or null; for example
     * {"count":3} yields count = 3.0 as a Double.
     */
    private val nullableMapOfStringNullableAnyAdapter = moshi.adapter<Map<String, Any?>?>(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "properties"
    )

    override fun fromJson(reader: JsonReader): SegmentEventDataDTO {
        var event: String? = null
        var name: String? = null
        var properties: Map<String, Any?>? = null
        reader.beginObject()
        // No field is required, so an empty object {} yields a DTO with all three values null; a
        // repeated name keeps its last value.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> event = nullableStringAdapter.fromJson(reader)

                1 -> name = nullableStringAdapter.fromJson(reader)

                2 -> properties = nullableMapOfStringNullableAnyAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SegmentEventDataDTO(
            event = event,
            name = name,
            properties = properties
        )
    }

    override fun toJson(writer: JsonWriter, value: SegmentEventDataDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("event")
        nullableStringAdapter.toJson(writer, value.event)

        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)

        writer.name("properties")
        nullableMapOfStringNullableAnyAdapter.toJson(writer, value.properties)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) {
            append("GeneratedJsonAdapter(").append("SegmentEventDataDTO").append(')')
        }
    }
}
