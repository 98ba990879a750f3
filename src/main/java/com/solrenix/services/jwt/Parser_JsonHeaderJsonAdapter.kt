/*
 * Reads and writes the JSON header object behind Parser.JsonHeader, in which "alg" and "typ" are
 * both required strings. fromJson walks the names once and keeps matched values in locals. It
 * builds the header only after endObject. toJson writes the two names in a fixed order. A single
 * stringAdapter serves both fields.
 */
package com.solrenix.services.jwt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Parser_JsonHeaderJsonAdapter(moshi: Moshi) : JsonAdapter<Parser.JsonHeader>() {
    /**
     * selectName returns 0 for "alg" and 1 for "typ", following this order, and the when branches
     * below depend on it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("alg", "typ")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
            String::class.java, emptySet(), "alg")

    override fun fromJson(reader: JsonReader): Parser.JsonHeader {
        var alg: String? = null
        var typ: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails here at once, while an absent name fails only after
                // the loop; a repeated name keeps its last value.
                0 -> alg = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("alg",
                        "alg", reader)
                1 -> typ = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("typ",
                        "typ", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return Parser.JsonHeader(
                alg = alg ?: throw Util.missingProperty("alg", "alg", reader),
                typ = typ ?: throw Util.missingProperty("typ", "typ", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: Parser.JsonHeader?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("alg")
        stringAdapter.toJson(writer, value.alg)
        writer.name("typ")
        stringAdapter.toJson(writer, value.typ)
        writer.endObject()
    }

    /**
     * Capacity 39 is the exact result length: 21 characters for "GeneratedJsonAdapter(", 17 for
     * "Parser.JsonHeader" and 1 for ')'.
     */
    override fun toString(): String = StringBuilder(39)
            .append("GeneratedJsonAdapter(").append("Parser.JsonHeader").append(')')
            .toString()
}
