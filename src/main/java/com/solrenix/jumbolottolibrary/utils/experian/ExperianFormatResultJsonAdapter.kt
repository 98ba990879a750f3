/*
 * Reads and writes ExperianFormatResult as JSON with the keys address and components. Both keys
 * are lists of string maps, so one adapter resolved from Moshi serves both. fromJson stores each
 * list as it appears and skips unknown keys. It fails on an explicit null or on a key missing once
 * the object has ended. toJson writes both lists in a fixed order.
 */
package com.solrenix.jumbolottolibrary.utils.experian

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

// ===================================================
// region moshi json adapter
// ===================================================

internal class ExperianFormatResultJsonAdapter(moshi: Moshi) :
    JsonAdapter<ExperianFormatResult>() {
    private val options: JsonReader.Options =
        JsonReader.Options.of("address", "components")

    /**
     * The nested parameterized type makes Moshi build a list adapter whose elements are decoded by
     * a map adapter with String keys and String values.
     */
    private val listOfMapOfStringNullableStringAdapter: JsonAdapter<List<Map<String, String>>> =
        moshi.adapter(
            Types.newParameterizedType(
                List::class.java,
                Types.newParameterizedType(
                    Map::class.java, String::class.java,
                    String::class.java
                )
            ),
            emptySet(), "address"
        )

    override fun toString(): String {
        return "GeneratedJsonAdapter(ExperianFormatResult)"
    }

    override fun fromJson(reader: JsonReader): ExperianFormatResult {
        var address: List<Map<String, String>>? = null
        var components: List<Map<String, String>>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // A null list fails at once because the property is non-null. An empty array
                    // is accepted.
                    address = listOfMapOfStringNullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("address", "address", reader)
                }
                1 -> {
                    components = listOfMapOfStringNullableStringAdapter.fromJson(reader)
                        ?: throw Util.unexpectedNull("components", "components", reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys and their values are skipped whole, so extra fields in the
                    // response do not break parsing.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both lists are required, and address is checked first, so the first error reported names
        // address when both are missing.
        return ExperianFormatResult(
            address = address ?: throw Util.missingProperty("address", "address", reader),
            components = components ?: throw Util.missingProperty("components", "components", reader)
        )
    }

    /**
     * A null value is rejected instead of being written as a JSON null.
     */
    override fun toJson(writer: JsonWriter, value: ExperianFormatResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("address")
        listOfMapOfStringNullableStringAdapter.toJson(writer, value.address)
        writer.name("components")
        listOfMapOfStringNullableStringAdapter.toJson(writer, value.components)
        writer.endObject()
    }
}
// endregion
