/*
 * Reads and writes the JSON object behind SegmentRequestDataDTO, which holds a single "request"
 * field. fromJson goes through the object's names and matches "request" by its index in options.
 * It hands that value to a nested adapter that Moshi supplies for SegmentRequestDTO and skips
 * every other name. toJson always writes the "request" name and lets the same nested adapter write
 * the value.
 */
package com.solrenix.services.dto.segment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SegmentRequestDataDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentRequestDataDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("request")

    private val nullableSegmentRequestDTOAdapter: JsonAdapter<SegmentRequestDTO?> =
            moshi.adapter(SegmentRequestDTO::class.java, emptySet(), "request")

    override fun toString(): String = "GeneratedJsonAdapter(${"SegmentRequestDataDTO"})"

    override fun fromJson(reader: JsonReader): SegmentRequestDataDTO {
        var localRequest: SegmentRequestDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Index 0 is the position of "request" in options. If the key appears more than
                // once, each later value overwrites the earlier one, so the last one wins.
                0 -> localRequest = nullableSegmentRequestDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the object has no "request" key, localRequest stays null and the DTO is built with a
        // null request.
        return SegmentRequestDataDTO(
                request = localRequest
        )
    }

    override fun toJson(writer: JsonWriter, value_: SegmentRequestDataDTO?) {
        if (value_ === null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("request")
        nullableSegmentRequestDTOAdapter.toJson(writer, value_.request)
        writer.endObject()
    }
}
