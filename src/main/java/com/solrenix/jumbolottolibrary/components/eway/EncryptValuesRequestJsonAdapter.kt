/*
 * Converts EncryptValuesRequest to and from a JSON object keyed Method and Items. toJson always
 * writes both keys in that order, emitting JSON null for null fields, while fromJson reads keys in
 * any order and ignores unknown ones. Nested NVPair elements go through the list adapter resolved
 * from Moshi when this adapter is built.
 */
package com.solrenix.jumbolottolibrary.components.eway

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class EncryptValuesRequestJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptValuesRequest>() {
    /**
     * Positions 0 and 1 are what selectName returns and must line up with the when branches in
     * fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Method", "Items")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "method")

    private val nullableListOfNVPairAdapter: JsonAdapter<List<NVPair>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            NVPair::class.java), emptySet(), "items")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EncryptValuesRequest").append(')')
    }

    override fun toJson(writer: JsonWriter, value: EncryptValuesRequest?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Method")
        nullableStringAdapter.toJson(writer, value.method)
        writer.name("Items")
        nullableListOfNVPairAdapter.toJson(writer, value.items)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EncryptValuesRequest {
        var method: String? = null
        var items: List<NVPair>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> method = nullableStringAdapter.fromJson(reader)
                1 -> items = nullableListOfNVPairAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // The name is skipped first because selectName leaves an unmatched name
                    // unread. skipValue then discards the value, including any nested object or
                    // array.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EncryptValuesRequest(
            method = method,
            items = items
        )
    }
}
