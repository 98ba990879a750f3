/*
 * Converts CapabilitiesDTO to and from JSON with three keys, each handled by its own delegate
 * adapter built once from Moshi. fromJson walks the object and fills only the keys it recognises.
 * toJson writes all three keys in a fixed order.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class CapabilitiesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CapabilitiesDTO>() {
    /**
     * selectName returns the index in this list, which the when branches below rely on:
     * "supported_versions" is 0, "segment_name" is 1 and "segments" is 2.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "supported_versions",
        "segment_name",
        "segments"
    )

    private val supportedVersionsAdapter: JsonAdapter<List<String>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, String::class.java),
        emptySet(),
        "supportedVersions"
    )

    private val stringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "segment"
    )

    /**
     * Element conversion is delegated to whatever adapter Moshi supplies for SegmentDTO.
     */
    private val segmentsAdapter: JsonAdapter<List<SegmentDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, SegmentDTO::class.java),
        emptySet(),
        "segments"
    )

    /**
     * Absent keys leave their property null; a repeated key overwrites the earlier value.
     */
    override fun fromJson(reader: JsonReader): CapabilitiesDTO {
        var supportedVersions: List<String>? = null
        var segment: String? = null
        var segments: List<SegmentDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> supportedVersions = supportedVersionsAdapter.fromJson(reader)
                1 -> segment = stringAdapter.fromJson(reader)
                2 -> segments = segmentsAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    // Both the unmatched name and its value are consumed so the loop stays aligned
                    // on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CapabilitiesDTO(
            supportedVersions = supportedVersions,
            segment = segment,
            segments = segments
        )
    }

    override fun toJson(writer: JsonWriter, value: CapabilitiesDTO?) {
        // Throws instead of writing a null; the nullSafe wrapper handles nullable values.
        value ?: throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")

        writer.beginObject()
        writer.name("supported_versions")
        supportedVersionsAdapter.toJson(writer, value.supportedVersions)
        writer.name("segment_name")
        stringAdapter.toJson(writer, value.segment)
        writer.name("segments")
        segmentsAdapter.toJson(writer, value.segments)
        writer.endObject()
    }

    /**
     * Produces "GeneratedJsonAdapter(CapabilitiesDTO)".
     */
    override fun toString(): String = (StringBuilder("GeneratedJsonAdapter(").append("CapabilitiesDTO")).append(')').toString()
}
