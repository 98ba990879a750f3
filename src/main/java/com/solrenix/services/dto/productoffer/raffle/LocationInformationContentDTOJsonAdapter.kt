/*
 * Converts LocationInformationContentDTO to and from a JSON object with two address strings and
 * two Float coordinates. fromJson scans the object once, maps each key through options to a
 * property, decodes it with the matching shared adapter and skips unknown keys. toJson writes the
 * four keys back in the same order.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class LocationInformationContentDTOJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LocationInformationContentDTO>() {
    /**
     * The index order here must match the when branches in fromJson, where address_line_1 is 0 and
     * latitude is 3; reordering one without the other stores values in the wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address_line_1",
            "address_line_2", "longitude", "latitude")

    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "addressLine1")

    /**
     * Both coordinates share this adapter and are decoded as Float, so a JSON number keeps only
     * about seven significant digits.
     */
    private val nullableFloatAdapter: JsonAdapter<Float?> = moshi.adapter(Float::class.javaObjectType,
            emptySet(), "longitude")

    public override fun fromJson(reader: JsonReader): LocationInformationContentDTO {
        var addressLine1: String? = null
        var addressLine2: String? = null
        var longitude: Float? = null
        var latitude: Float? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // An absent key leaves its property null, and a repeated key overwrites the earlier
            // value; for example {"latitude":1.5,"zip":9} gives latitude 1.5, skips zip and leaves
            // the rest null.
            when (reader.selectName(options)) {
                0 -> addressLine1 = nullableStringAdapter.fromJson(reader)
                1 -> addressLine2 = nullableStringAdapter.fromJson(reader)
                2 -> longitude = nullableFloatAdapter.fromJson(reader)
                3 -> latitude = nullableFloatAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LocationInformationContentDTO(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            longitude = longitude,
            latitude = latitude
        )
    }

    /**
     * Throws on a null value instead of writing JSON null, then emits all four keys in the same
     * order as options.
     */
    public override fun toJson(writer: JsonWriter, `value`: LocationInformationContentDTO?): Unit {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_line_1")
        nullableStringAdapter.toJson(writer, value.addressLine1)
        writer.name("address_line_2")
        nullableStringAdapter.toJson(writer, value.addressLine2)
        writer.name("longitude")
        nullableFloatAdapter.toJson(writer, value.longitude)
        writer.name("latitude")
        nullableFloatAdapter.toJson(writer, value.latitude)
        writer.endObject()
    }

    /**
     * 51 is the exact length of GeneratedJsonAdapter(LocationInformationContentDTO): 21 + 29 + 1
     * characters.
     */
    public override fun toString(): String = buildString(51) {
        append("GeneratedJsonAdapter(").append("LocationInformationContentDTO").append(')')
    }
}
