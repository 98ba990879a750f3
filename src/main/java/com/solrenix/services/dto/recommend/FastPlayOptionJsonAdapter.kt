/*
 * Converts FastPlayOption to and from a JSON object with offer_key and size string fields through
 * one shared nullable string adapter. fromJson reads names in any order and constructs the option
 * after the closing brace; toJson always writes offer_key before size.
 */
package com.solrenix.services.dto.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FastPlayOptionJsonAdapter(moshi: Moshi) : JsonAdapter<FastPlayOption>() {
    /**
     * Index 0 is offer_key and index 1 is size in the fromJson switch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offer_key", "size")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "offerKey")

    override fun toString(): String = "GeneratedJsonAdapter(" + "FastPlayOption" + ")"

    /**
     * Size stays a string here, so both "12" and "x" are accepted and sizeValue resolves them
     * later. Absent keys leave null.
     */
    override fun fromJson(reader: JsonReader): FastPlayOption {
        var offerKey: String? = null
        var size: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    offerKey = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    size = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    /* Unknown name, skip it. */
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FastPlayOption(
                offerKey,
                size)
    }

    override fun toJson(writer: JsonWriter, value: FastPlayOption?) {
        // Null values throw instead of being written as JSON null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("offer_key")
        nullableStringAdapter.toJson(writer, value.offerKey)
        writer.name("size")
        nullableStringAdapter.toJson(writer, value.sizeInternal)
        writer.endObject()
    }
}
