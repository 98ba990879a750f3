/*
 * Converts AddressComponentItem to and from JSON with Moshi, mapping the keys long_name,
 * short_name and types onto the data class fields. The String and List<String> adapters are looked
 * up once from the Moshi instance at construction and reused for every read and write. Reading
 * accepts keys in any order, while writing emits them in a fixed order.
 */
package com.solrenix.jumbolottolibrary.utils.google

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AddressComponentItemJsonAdapter(
    moshi: Moshi
) : JsonAdapter<AddressComponentItem>() {
    /**
     * selectName returns a key's position in this list, so the order here must match the 0, 1 and
     * 2 branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("long_name", "short_name",
            "types")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java,
            emptySet(), "longName")

    private val nullableListOfStringAdapter: JsonAdapter<List<String?>?> =
            moshi.adapter<List<String?>?>(Types.newParameterizedType(List::class.java,
            String::class.java), emptySet(), "types")

    /**
     * Capacity 42 is the exact length of "GeneratedJsonAdapter(AddressComponentItem)": 21 + 20 + 1
     * characters.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AddressComponentItem").append(')')
    }

    /**
     * A missing key leaves its field null, and a repeated key keeps the last value read.
     */
    override fun fromJson(reader: JsonReader): AddressComponentItem {
        var longName: String? = null
        var shortName: String? = null
        var types: List<String?>? = null

        reader.beginObject() 
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> longName = nullableStringAdapter.fromJson(reader)
                1 -> shortName = nullableStringAdapter.fromJson(reader)
                2 -> types = nullableListOfStringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key (selectName gives -1), both the name and its value are
                    // consumed so the loop can move on to the next key.
                    reader.skipName()
                    reader.skipValue() 
                }
            }
        }
        reader.endObject()
        return AddressComponentItem(
                longName = longName,
                shortName = shortName,
                types = types
            )
    }

    override fun toJson(writer: JsonWriter, value: AddressComponentItem?) {
        // A null item cannot be written here; callers that need null output must use the
        // nullSafe() wrapper named in the message.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("long_name")
        nullableStringAdapter.toJson(writer, value.longName)
        writer.name("short_name")
        nullableStringAdapter.toJson(writer, value.shortName)
        writer.name("types")
        nullableListOfStringAdapter.toJson(writer, value.types)
        writer.endObject()
    }
}
