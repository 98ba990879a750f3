/*
 * Converts EncryptItemsResponse to and from a JSON object with the keys Method, Items and Errors.
 * Writing emits all three keys in that fixed order and writes JSON null for null fields, while
 * reading accepts the keys in any order and skips keys it does not know. String and list
 * conversion goes to adapters taken from the Moshi instance at construction, so NVPair elements
 * use whatever adapter that Moshi supplies for them.
 */
package com.solrenix.jumbolottolibrary.components.eway

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

internal class EncryptItemsResponseJsonAdapter(moshi: Moshi) : JsonAdapter<EncryptItemsResponse>() {
    /**
     * The positions here are the numbers selectName returns, so this order must match the when
     * branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("Method", "Items", "Errors")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "method")

    private val nullableListOfNVPairAdapter: JsonAdapter<List<NVPair>?> = moshi.adapter(
        Types.newParameterizedType(List::class.java,
            NVPair::class.java), emptySet(), "items")

    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("EncryptItemsResponse").append(')')
    }

    override fun toJson(writer: JsonWriter, value: EncryptItemsResponse?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Method")
        nullableStringAdapter.toJson(writer, value.method)
        writer.name("Items")
        nullableListOfNVPairAdapter.toJson(writer, value.items)
        writer.name("Errors")
        nullableStringAdapter.toJson(writer, value.errors)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): EncryptItemsResponse {
        var method: String? = null
        var items: List<NVPair>? = null
        var errors: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key missing from the input leaves its local at null, and a repeated key keeps the
            // last value read.
            when (reader.selectName(options)) {
                0 -> method = nullableStringAdapter.fromJson(reader)
                1 -> items = nullableListOfNVPairAdapter.fromJson(reader)
                2 -> errors = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return EncryptItemsResponse(
            method = method,
            items = items,
            errors = errors
        )
    }
}
