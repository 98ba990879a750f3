/*
 * Maps BackgroundGradient to and from a JSON object with start, end and orientation string fields,
 * sharing one nullable Moshi string adapter for all three. Values are stored unparsed, so colour
 * and orientation are interpreted later in BackgroundGradient.
 */
package com.solrenix.services.dto.recommend

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class BackgroundGradientJsonAdapter(moshi: Moshi) : JsonAdapter<BackgroundGradient>() {
    /**
     * A name's position in this list gives the index 0, 1 or 2 that fromJson switches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("start", "end", "orientation")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "startInternal")

    override fun toString(): String = "GeneratedJsonAdapter(" + "BackgroundGradient" + ")"

    /**
     * Missing keys stay null, repeated keys keep the last value, and unknown keys are skipped
     * along with their values.
     */
    override fun fromJson(reader: JsonReader): BackgroundGradient {
        var start: String? = null
        var end: String? = null
        var orientation: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    start = nullableStringAdapter.fromJson(reader)
                }
                1 -> {
                    end = nullableStringAdapter.fromJson(reader)
                }
                2 -> {
                    orientation = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    /* Unknown name, skip it. */
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return BackgroundGradient(
                start,
                end,
                orientation)
    }

    override fun toJson(writer: JsonWriter, value: BackgroundGradient?) {
        // A null gradient throws; wrap the adapter with nullSafe to emit JSON null. Null fields
        // are handed to the string adapter like any other value.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("start")
        nullableStringAdapter.toJson(writer, value.startInternal)
        writer.name("end")
        nullableStringAdapter.toJson(writer, value.endInternal)
        writer.name("orientation")
        nullableStringAdapter.toJson(writer, value.orientationInternal)
        writer.endObject()
    }
}
