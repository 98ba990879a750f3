/*
 * Converts FloorplanContentDTO to and from a JSON object with one key, "floorplans", and hands
 * each list element to the ImageDTO adapter that Moshi resolves. Keys it does not know are skipped
 * while reading, a missing key leaves the list null, and writing always emits the key.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.ImageDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class FloorplanContentDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<FloorplanContentDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("floorplans")

    /**
     * newParameterizedType builds the List<ImageDTO> type, so Moshi picks a list adapter that
     * converts each element as an ImageDTO.
     */
    private val nullableListOfImageDTOAdapter: JsonAdapter<List<ImageDTO>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java, ImageDTO::class.java),
        emptySet(), "floorplans"
    )

    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("FloorplanContentDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): FloorplanContentDTO {
        reader.beginObject()

        // This stays null when the key is absent, and also when the JSON value is null.
        var floorplans: List<ImageDTO>? = null

        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> floorplans = nullableListOfImageDTOAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return FloorplanContentDTO(
            floorplans = floorplans
        )
    }

    override fun toJson(writer: JsonWriter, value: FloorplanContentDTO?) {
        // A null DTO is rejected, so callers must wrap this adapter with nullSafe() to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("floorplans")
        nullableListOfImageDTOAdapter.toJson(writer, value.floorplans)
        writer.endObject()
    }
}
