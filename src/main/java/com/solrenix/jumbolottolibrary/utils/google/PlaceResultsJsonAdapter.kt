/*
 * Reads and writes PlaceResults as a JSON object with an "address_components" array and a "name"
 * string, each handled by a nullable Moshi adapter. Both keys are optional: absent or null values
 * leave the field null, and unknown keys are skipped. Writing emits both keys in a fixed order.
 */
package com.solrenix.jumbolottolibrary.utils.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

@Suppress("unused")
class PlaceResultsJsonAdapter(moshi: Moshi) : JsonAdapter<PlaceResults>() {

    /**
     * The indexes 0 and 1 matched in fromJson follow the order of these names, so reordering them
     * changes which field each key fills.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("address_components", "name")

    private val nullableListOfAddressComponentItemAdapter: JsonAdapter<List<AddressComponentItem>?> = moshi.adapter(Types.newParameterizedType(List::class.java, AddressComponentItem::class.java), emptySet(),
            "addressComponents")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    override fun toString(): String = "GeneratedJsonAdapter(PlaceResults)"

    override fun fromJson(reader: JsonReader): PlaceResults {
        var addressComponents: List<AddressComponentItem>? = null
        var placeName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> addressComponents = nullableListOfAddressComponentItemAdapter.fromJson(reader)
                // The JSON key "name" lands in the local placeName, which is passed as the name
                // constructor argument.
                1 -> placeName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PlaceResults(
                addressComponents = addressComponents,
                name = placeName
        )
    }

    override fun toJson(writer: JsonWriter, value: PlaceResults?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Both keys appear in the output even when their values are null.
        writer.name("address_components")
        nullableListOfAddressComponentItemAdapter.toJson(writer, value.addressComponents)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.endObject()
    }
}
