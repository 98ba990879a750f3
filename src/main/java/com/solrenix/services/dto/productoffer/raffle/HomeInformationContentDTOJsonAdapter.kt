/*
 * Converts HomeInformationContentDTO to and from a JSON object with six snake_case keys. It reuses
 * one string adapter for both address lines and one boxed-Double adapter for the three counts, and
 * passes land_size to the LandSizeDTO adapter. fromJson matches each key by its index in options,
 * skips keys it does not know, and leaves absent fields null. toJson writes all six keys in a
 * fixed order, null values included, and rejects a null DTO.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class HomeInformationContentDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<HomeInformationContentDTO>() {

    /**
     * These indices 0 to 5 must stay in step with the when branches in fromJson; inserting a name
     * shifts every later field.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "address_line_1", "address_line_2", "number_bedrooms",
        "number_bathrooms", "number_car_spaces", "land_size"
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(), "addressLine1"
    )

    /**
     * javaObjectType asks for java.lang.Double rather than the primitive double, so a JSON null is
     * accepted and read as null.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(
        Double::class.javaObjectType,
        emptySet(), "numberBedrooms"
    )

    /**
     * land_size is a nested object, or null, and LandSizeDTO's own adapter handles it.
     */
    private val nullableLandSizeDTOAdapter: JsonAdapter<LandSizeDTO?> = moshi.adapter(
        LandSizeDTO::class.java,
        emptySet(), "landSize"
    )

    override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("HomeInformationContentDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): HomeInformationContentDTO {
        reader.beginObject()

        var addressLine1: String? = null
        var addressLine2: String? = null
        var numberBedrooms: Double? = null
        var numberBathrooms: Double? = null
        var numberCarSpaces: Double? = null
        var landSize: LandSizeDTO? = null

        while (reader.hasNext()) {
            // For example, {"number_bedrooms": 3, "price": 1} gives numberBedrooms 3.0 and skips
            // "price" completely.
            when (reader.selectName(options)) {
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }

                0 -> addressLine1 = nullableStringAdapter.fromJson(reader)
                1 -> addressLine2 = nullableStringAdapter.fromJson(reader)
                2 -> numberBedrooms = nullableDoubleAdapter.fromJson(reader)
                3 -> numberBathrooms = nullableDoubleAdapter.fromJson(reader)
                4 -> numberCarSpaces = nullableDoubleAdapter.fromJson(reader)
                5 -> landSize = nullableLandSizeDTOAdapter.fromJson(reader)
            }
        }
        // endObject only succeeds once the loop has consumed every key in the object.
        reader.endObject()
        return HomeInformationContentDTO(
            addressLine1 = addressLine1,
            addressLine2 = addressLine2,
            numberBedrooms = numberBedrooms,
            numberBathrooms = numberBathrooms,
            numberCarSpaces = numberCarSpaces,
            landSize = landSize
        )
    }

    override fun toJson(writer: JsonWriter, value: HomeInformationContentDTO?) {
        if (value == null) {
            // A null DTO is rejected, so callers that may hold null must use nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address_line_1")
        nullableStringAdapter.toJson(writer, value.addressLine1)
        writer.name("address_line_2")
        nullableStringAdapter.toJson(writer, value.addressLine2)
        writer.name("number_bedrooms")
        nullableDoubleAdapter.toJson(writer, value.numberBedrooms)
        writer.name("number_bathrooms")
        nullableDoubleAdapter.toJson(writer, value.numberBathrooms)
        writer.name("number_car_spaces")
        nullableDoubleAdapter.toJson(writer, value.numberCarSpaces)
        writer.name("land_size")
        nullableLandSizeDTOAdapter.toJson(writer, value.landSize)
        writer.endObject()
    }
}
