/*
 * Reads and writes SegmentRequestBodyDTO as a JSON object whose single name, batch, maps to
 * segmentBatch. The list adapter is looked up from Moshi for ImmutableList parameterized by
 * SegmentEventDataDTO, so each element is decoded by the adapter Moshi holds for that DTO. Any
 * other name is skipped while reading.
 */
package com.solrenix.services.dto.segment

import com.solrenix.util.collections.ImmutableList
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
internal class SegmentRequestBodyDTOJsonAdapter(moshi: Moshi) :
    JsonAdapter<SegmentRequestBodyDTO>() {
    private val options = JsonReader.Options.of("batch")

    /**
     * The Java type carries only the element class, so the nullability of the list and of its
     * entries comes from the declared Kotlin type alone.
     */
    private val nullableImmutableListOfNullableSegmentEventDataDTOAdapter =
        moshi.adapter<ImmutableList<SegmentEventDataDTO?>?>(
            Types.newParameterizedType(
                ImmutableList::class.java,
                SegmentEventDataDTO::class.java
            ),
            emptySet(),
            "segmentBatch"
        )

    override fun fromJson(reader: JsonReader): SegmentRequestBodyDTO {
        var segmentBatch: ImmutableList<SegmentEventDataDTO?>? = null
        reader.beginObject()
        @Suppress("LoopWithTooManyJumpStatements")
        while (reader.hasNext()) {
            // A missing batch and "batch": null both give a null segmentBatch, and a repeated
            // batch replaces the earlier list.
            when (reader.selectName(options)) {
                0 -> segmentBatch = nullableImmutableListOfNullableSegmentEventDataDTOAdapter.fromJson(reader)

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SegmentRequestBodyDTO(
            segmentBatch = segmentBatch
        )
    }

    override fun toJson(writer: JsonWriter, value: SegmentRequestBodyDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("batch")
        nullableImmutableListOfNullableSegmentEventDataDTOAdapter.toJson(writer, value.segmentBatch)
        writer.endObject()
    }

    override fun toString(): String {
        // 43 is the exact length: a 21-character prefix, 21 for SegmentRequestBodyDTO and one
        // parenthesis.
        return buildString(43) {
            append("GeneratedJsonAdapter(").append("SegmentRequestBodyDTO").append(')')
        }
    }
}
