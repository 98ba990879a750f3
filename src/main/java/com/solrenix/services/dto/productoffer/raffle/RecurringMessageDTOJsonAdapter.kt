/*
 * Reads and writes RecurringMessageDTO as a JSON object with three string fields, using one string
 * adapter from Moshi for all of them. fromJson accepts the keys in any order, skips unknown ones
 * and leaves absent fields null. toJson writes title, paragraph and frequency in that order.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class RecurringMessageDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RecurringMessageDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("title", "paragraph", "frequency")

    /**
     * The name title is used only for the lookup. The same instance also handles paragraph and
     * frequency.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "title")

    override fun fromJson(reader: JsonReader): RecurringMessageDTO {
        reader.beginObject()
        var title: String? = null
        var paragraph: String? = null
        var frequency: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> title = nullableStringAdapter.fromJson(reader)
                1 -> paragraph = nullableStringAdapter.fromJson(reader)
                2 -> frequency = nullableStringAdapter.fromJson(reader)
            }
        }
        reader.endObject()
        return RecurringMessageDTO(
            title = title,
            paragraph = paragraph,
            frequency = frequency
        )
    }

    override fun toJson(writer: JsonWriter, value: RecurringMessageDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("title")
        nullableStringAdapter.toJson(writer, value.title)
        writer.name("paragraph")
        nullableStringAdapter.toJson(writer, value.paragraph)
        writer.name("frequency")
        nullableStringAdapter.toJson(writer, value.frequency)
        writer.endObject()
    }

    override fun toString(): String {
        // The capacity is 41: 21 characters for GeneratedJsonAdapter(, plus 19 for
        // RecurringMessageDTO, plus 1.
        return StringBuilder(41).run {
            append("GeneratedJsonAdapter(")
            append("RecurringMessageDTO")
            append(')')
            toString()
        }
    }
}
