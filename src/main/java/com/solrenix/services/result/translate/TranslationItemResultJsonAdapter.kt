/*
 * Converts TranslationItemResult to and from a JSON object with a single required member,
 * "result". fromJson loops over the names, decodes "result" with the adapter that moshi supplies
 * for TranslationItemDTO and skips all others. It builds the result only after endObject. toJson
 * writes "result" and delegates to the same adapter.
 */
package com.solrenix.services.result.translate

import com.solrenix.services.dto.translate.TranslationItemDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class TranslationItemResultJsonAdapter(moshi: Moshi) : JsonAdapter<TranslationItemResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val translationItemDTOAdapter: JsonAdapter<TranslationItemDTO> = moshi.adapter(
            TranslationItemDTO::class.java, emptySet(), "result")

    override fun fromJson(reader: JsonReader): TranslationItemResult {
        var result: TranslationItemDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There are two distinct failures: {"result":null} throws here as an unexpected
                // null, while {} gets through the loop and throws at the missing-property check
                // below.
                0 -> result = translationItemDTOAdapter.fromJson(reader) ?: throw Util
                        .unexpectedNull("result", "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipName has consumed only the unmatched name; skipValue discards its whole
                    // value, nested objects included, so the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TranslationItemResult(
                result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TranslationItemResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        translationItemDTOAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(43)
            .append("GeneratedJsonAdapter(").append("TranslationItemResult").append(')')
            .toString()
}
