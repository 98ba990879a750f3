/*
 * Converts PendingSpendLimitDTO to and from a JSON object with the keys completion_date, type,
 * duration and limit. Reading makes one pass over the object and sends each recognised key, by its
 * index in options, to the field adapter resolved for that type; unknown keys are dropped. Writing
 * emits all four names in fixed order, with null fields handed to the same adapters. How type is
 * encoded depends on whatever adapter the supplied Moshi instance returns for PendingType.
 */
package com.solrenix.services.dto.limit

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class PendingSpendLimitDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PendingSpendLimitDTO>() {
    /**
     * fromJson's branches 0 to 3 map to these names in this order. Inserting or reordering a name
     * here requires renumbering those branches.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("completion_date", "type", "duration",
            "limit")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(),
            "completionDate")

    /**
     * The adapter for PendingType comes from the Moshi instance, so the JSON form of type is
     * decided by the adapter registered there.
     */
    private val nullablePendingTypeAdapter: JsonAdapter<PendingType?> = moshi.adapter<PendingType?>(PendingType::class.java,
            emptySet(), "type")

    /**
     * Int::class.javaObjectType asks for the boxed Integer adapter, so a JSON null for duration
     * reads as null instead of failing as a primitive int would.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter<Int?>(Int::class.javaObjectType, emptySet(),
            "duration")

    private val nullableMonetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO?> = moshi.adapter<MonetaryAmountDTO?>(MonetaryAmountDTO::class.java,
            emptySet(), "limit")

    override fun fromJson(reader: JsonReader): PendingSpendLimitDTO {
        var completionDate: Date? = null
        var type: PendingType? = null
        var duration: Int? = null
        var limit: MonetaryAmountDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Unrecognised names return -1 and are skipped. For a duplicate key, the last value
            // read wins.
            when (reader.selectName(options)) {
                0 -> completionDate = nullableDateAdapter.fromJson(reader)
                1 -> type = nullablePendingTypeAdapter.fromJson(reader)
                2 -> duration = nullableIntAdapter.fromJson(reader)
                3 -> limit = nullableMonetaryAmountDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Fields whose keys were absent stay null. For example, {"duration": 3} gives a DTO with
        // duration 3 and the other three fields null.
        return PendingSpendLimitDTO(
                completionDate = completionDate,
                type = type,
                duration = duration,
                limit = limit
        )
    }

    override fun toJson(writer: JsonWriter, value: PendingSpendLimitDTO?) {
        // A null top-level value is rejected. A nullSafe() wrapper is needed to write null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("completion_date")
        nullableDateAdapter.toJson(writer, value.completionDate)
        writer.name("type")
        nullablePendingTypeAdapter.toJson(writer, value.type)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.duration)
        writer.name("limit")
        nullableMonetaryAmountDTOAdapter.toJson(writer, value.limit)
        writer.endObject()
    }

    /**
     * The capacity 42 matches the result's length: 21 characters for the prefix, 20 for the class
     * name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("PendingSpendLimitDTO").append(')')
    }
}
