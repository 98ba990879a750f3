/*
 * Converts SegmentRequestsResult to and from a JSON object whose only known member is "requests",
 * which maps to the result property. fromJson scans all the names and passes a matched value to an
 * adapter that moshi supplies for an ImmutableList of SegmentRequestDataDTO. It skips the rest.
 * toJson writes "requests" and then delegates to the same adapter.
 */
package com.solrenix.services.result

import com.solrenix.services.dto.segment.SegmentRequestDataDTO
import com.solrenix.util.collections.ImmutableList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class SegmentRequestsResultJsonAdapter(moshi: Moshi) : JsonAdapter<SegmentRequestsResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("requests")

    /**
     * The last argument is the property name that moshi reports on problems: result here, rather
     * than the JSON name "requests".
     */
    private val nullableImmutableListOfNullableSegmentRequestDataDTOAdapter: JsonAdapter<ImmutableList<SegmentRequestDataDTO>?> = moshi
            .adapter(Types.newParameterizedType(ImmutableList::class.java,
                    SegmentRequestDataDTO::class.java), emptySet(), "result")

    override fun fromJson(reader: JsonReader): SegmentRequestsResult {
        var result: ImmutableList<SegmentRequestDataDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A missing or JSON-null "requests" leaves result null, and a later duplicate
                // overwrites an earlier one.
                0 -> result = nullableImmutableListOfNullableSegmentRequestDataDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SegmentRequestsResult(
                result = result
        )
    }

    override fun toJson(writer: JsonWriter, value: SegmentRequestsResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("requests")
        nullableImmutableListOfNullableSegmentRequestDataDTOAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * 43 is the combined length of "GeneratedJsonAdapter(", "SegmentRequestsResult" and ')': 21 +
     * 21 + 1.
     */
    override fun toString(): String = StringBuilder(43)
            .append("GeneratedJsonAdapter(").append("SegmentRequestsResult").append(')')
            .toString()
}
