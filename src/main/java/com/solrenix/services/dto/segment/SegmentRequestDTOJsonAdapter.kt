/*
 * Reads and writes SegmentRequestDTO as a JSON object with one optional string, body. fromJson
 * skips every other name and builds the DTO only after endObject has consumed the closing brace.
 */
package com.solrenix.services.dto.segment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("unused")
internal class SegmentRequestDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentRequestDTO>() {
    private val options = JsonReader.Options.of("body")

    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, emptySet(), "body")

    override fun fromJson(reader: JsonReader): SegmentRequestDTO {
        var body: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // {"body":"x","extra":[1]} yields body = "x" with extra skipped, while {} or "body":
            // null yields a null body.
            when (reader.selectName(options)) {
                0 -> body = nullableStringAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SegmentRequestDTO(
            body = body
        )
    }

    override fun toJson(writer: JsonWriter, value: SegmentRequestDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("body")
        nullableStringAdapter.toJson(writer, value.body)
        writer.endObject()
    }

    override fun toString(): String {
        // 39 is the exact length: a 21-character prefix, 17 for SegmentRequestDTO and one
        // parenthesis.
        return buildString(39) {
            append("GeneratedJsonAdapter(").append("SegmentRequestDTO").append(')')
        }
    }
}
