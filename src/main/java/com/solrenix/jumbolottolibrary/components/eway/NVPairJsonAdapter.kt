/*
 * Reads and writes NVPair as a JSON object with the keys Name and Value. One nullable string
 * adapter from Moshi serves both fields, so strings and nulls are handled the same way for each.
 * Output always has both keys in that order, while input may have them in any order and unknown
 * keys are skipped.
 */
package com.solrenix.jumbolottolibrary.components.eway

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class NVPairJsonAdapter(moshi: Moshi) : JsonAdapter<NVPair>() {
    private val options: JsonReader.Options = JsonReader.Options.of("Name", "Value")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java, emptySet(), "name")

    override fun toString(): String = buildString(28) {
        append("GeneratedJsonAdapter(").append("NVPair").append(')')
    }

    override fun toJson(writer: JsonWriter, value: NVPair?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("Name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("Value")
        nullableStringAdapter.toJson(writer, value.value)
        writer.endObject()
    }

    override fun fromJson(reader: JsonReader): NVPair {
        var name: String? = null
        var value: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For input {"Value":"b","Extra":1}, selectName gives 1 and then -1, so the result is
            // NVPair(name = null, value = "b").
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> value = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return NVPair(
            name = name,
            value = value
        )
    }
}
