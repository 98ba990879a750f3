/*
 * Reads and writes PageDTO as a JSON object with integer fields offset, limit and total. Unlike
 * the message adapter, every field is required. fromJson holds each value in a nullable Int so it
 * can tell a missing key from a present one, and it throws if any of the three keys never appears.
 * toJson writes all three keys in a fixed order and rejects a null DTO.
 */
package com.solrenix.services.common.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class PageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PageDTO>() {
    /**
     * The index positions here match the when branches in fromJson: 0 is offset, 1 limit and 2
     * total.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("offset",
            "limit",
            "total")

    /**
     * One primitive-int adapter, obtained once at construction, serves all three fields.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.javaPrimitiveType!!,
            emptySet(), "offset")

    override fun fromJson(reader: JsonReader): PageDTO? {
        var offset: Int? = null
        var limit: Int? = null
        var total: Int? = null
        reader.beginObject()
        while(reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> offset = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("offset", "offset", reader)
                1 -> limit = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("limit", "limit", reader)
                2 -> total = this.intAdapter.fromJson(reader)
                    ?: throw Util.unexpectedNull("total", "total", reader)
                -1 -> {
                    // An unknown key is skipped along with its value, so extra paging fields do
                    // not fail the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key absent from the input fails here. For example, {"offset":0,"limit":20} throws
        // missingProperty for total.
        return PageDTO(
            offset = offset ?: throw Util.missingProperty("offset", "offset", reader),
            limit = limit ?: throw Util.missingProperty("limit", "limit", reader),
            total = total ?: throw Util.missingProperty("total", "total", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PageDTO?) {
        // A null PageDTO throws; callers that need null output wrap the adapter with nullSafe.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        } else {
            writer.beginObject()
            writer.name("offset")
            this.intAdapter.toJson(writer, value.offset)
            writer.name("limit")
            this.intAdapter.toJson(writer, value.limit)
            writer.name("total")
            this.intAdapter.toJson(writer, value.total)
            writer.endObject()
        }
    }

    override fun toString(): String {
        val sb = StringBuilder(29)
        sb.append("GeneratedJsonAdapter(").append("PageDTO").append(')')

        return sb.toString()
    }
}
