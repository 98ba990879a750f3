/*
 * Converts TranslationItemListResult to and from a JSON object with one required member, "result",
 * whose names become map keys. fromJson reads names in a loop, decodes a matched value through a
 * Map<String, TranslationItemDTO> adapter from moshi and skips unknown names. Only after endObject
 * does it check that a map was found. toJson writes "result" and hands the map to that adapter.
 */
package com.solrenix.services.result.translate

import com.solrenix.services.dto.translate.TranslationItemDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class TranslationItemListResultJsonAdapter(moshi: Moshi) : JsonAdapter<TranslationItemListResult>() {
    private val options: JsonReader.Options = JsonReader.Options.of("result")

    private val mapOfStringTranslationItemDTOAdapter: JsonAdapter<Map<String, TranslationItemDTO>> = moshi.adapter(
            Types.newParameterizedType(
                    Map::class.java,
                    String::class.java,
                    TranslationItemDTO::class.java),
            emptySet(), "result")

    override fun fromJson(reader: JsonReader): TranslationItemListResult {
        var result: Map<String, TranslationItemDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for "result" throws at once, whereas an empty object {} is accepted
                // and yields an empty map.
                0 -> result = mapOfStringTranslationItemDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("result",
                        "result", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return TranslationItemListResult(
                result = result ?: throw Util.missingProperty("result", "result", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: TranslationItemListResult?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("result")
        mapOfStringTranslationItemDTOAdapter.toJson(writer, value.result)
        writer.endObject()
    }

    /**
     * 47 = 21 + 25 + 1 characters.
     */
    override fun toString(): String = StringBuilder(47)
            .append("GeneratedJsonAdapter(").append("TranslationItemListResult").append(')')
            .toString()
}
