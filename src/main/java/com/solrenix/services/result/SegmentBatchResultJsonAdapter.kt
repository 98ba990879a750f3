/*
 * Converts SegmentBatchResult to and from a JSON object with one optional member, "batch". Reading
 * loops over the names, hands a matched "batch" value to a list adapter obtained from moshi and
 * skips every other name. Writing emits "batch" followed by that adapter's output.
 */
package com.solrenix.services.result

import com.solrenix.services.dto.segment.SegmentEventDataDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SegmentBatchResultJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentBatchResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("batch")

    /**
     * This adapter is looked up once, from a List type parameterized by SegmentEventDataDTO, so
     * decoding each element is left to whatever adapter moshi holds for that class.
     */
    private val nullableListOfNullableSegmentEventDataDTOAdapter: JsonAdapter<List<SegmentEventDataDTO>?> = moshi.adapter(
            Types.newParameterizedType(List::class.java, SegmentEventDataDTO::class.java),
            emptySet(), "batches")

    override fun fromJson(reader: JsonReader): SegmentBatchResult {
        var batches: List<SegmentEventDataDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so a missing or JSON-null "batch" leaves batches
                // null; a repeated "batch" keeps the last value.
                0 -> batches = nullableListOfNullableSegmentEventDataDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SegmentBatchResult(
                batches = batches
        )
    }

    override fun toJson(writer: JsonWriter, value: SegmentBatchResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("batch")
        nullableListOfNullableSegmentEventDataDTOAdapter.toJson(writer, value.batches)
        writer.endObject()
    }

    /**
     * Capacity 40 matches the 21 + 18 + 1 characters appended.
     */
    override fun toString(): String = StringBuilder(40)
            .append("GeneratedJsonAdapter(").append("SegmentBatchResult").append(')')
            .toString()
}
