/*
 * Reads and writes SpendLimitPeriodDTO as a JSON object keyed "id" and "name". fromJson walks the
 * object once, dispatching each key by its index in options. It builds the DTO only after
 * endObject, so an unfinished object throws before any instance exists. toJson writes the two keys
 * in a fixed order.
 */
package com.solrenix.services.dto.limit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class SpendLimitPeriodDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SpendLimitPeriodDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("id", "name")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "nameNullable")

    override fun fromJson(reader: JsonReader): SpendLimitPeriodDTO {
        var id: String? = null
        var nameNullable: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives the key's position in options (0 for "id", 1 for "name"), or -1 for
            // any other key.
            when (reader.selectName(options)) {
                // An explicit JSON null for id throws here. A missing id is only detected once the
                // whole object has been read.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                1 -> nameNullable = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unlisted keys are skipped together with their values, so extra payload
                    // fields are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // id must have been set by now. name may be absent and stays null.
        return SpendLimitPeriodDTO(id ?: throw Util.missingProperty("id", "id", reader),
                nameNullable)
    }

    override fun toJson(writer: JsonWriter, value: SpendLimitPeriodDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.nameNullable)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SpendLimitPeriodDTO)"
    }
}
