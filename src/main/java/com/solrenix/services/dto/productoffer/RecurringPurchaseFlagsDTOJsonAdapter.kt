/*
 * Moshi adapter for RecurringPurchaseFlagsDTO that reads the type and availability keys in any
 * order and skips other keys. Both fields are optional strings, so a missing or null key just
 * leaves the field null and absent keys never raise an error. Writing always emits both keys, in a
 * fixed order.
 */
package com.solrenix.services.dto.productoffer

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

@Suppress("DEPRECATION")
class RecurringPurchaseFlagsDTOJsonAdapter(moshi: Moshi): JsonAdapter<RecurringPurchaseFlagsDTO>() {

    private val options = JsonReader.Options.of("type", "availability")

    /**
     * One nullable String adapter serves both fields. The last argument only names a property for
     * Moshi's error reporting.
     */
    private val nullableStringAdapter = moshi.adapter<String?>(String::class.java, setOf(), "typeString")

    override fun fromJson(reader: JsonReader): RecurringPurchaseFlagsDTO? {
        var typeString: String? = null
        var availabilityString: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Indices 0 and 1 follow the order of names in options.
                0 -> typeString = nullableStringAdapter.fromJson(reader)
                1 -> availabilityString = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // For an unknown key, skipping both the name and the value lets the next
                    // hasNext see the following key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        return RecurringPurchaseFlagsDTO(typeString = typeString,
                availabilityString = availabilityString)
    }

    override fun toJson(writer: JsonWriter, value: RecurringPurchaseFlagsDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }

        writer.beginObject()
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.typeString)

        writer.name("availability")
        nullableStringAdapter.toJson(writer, value.availabilityString)

        writer.endObject()
    }

    /**
     * Capacity 47 equals the length of the result: 21 for the prefix, 25 for the class name and 1
     * for the parenthesis.
     */
    override fun toString(): String = StringBuilder(47)
            .append("GeneratedJsonAdapter(")
            .append("RecurringPurchaseFlagsDTO")
            .append(')')
            .toString()
}
