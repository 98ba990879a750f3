/*
 * Converts PendingPreCommitmentDTO to and from a JSON object with the keys limit and
 * completion_date. fromJson walks the object once and routes each known key, by its index in
 * options, to the adapter for MonetaryAmountDTO or Date. toJson writes both names in that fixed
 * order and hands null values to the same adapters. Both nested adapters come from the Moshi
 * instance given to the constructor.
 */
package com.solrenix.services.dto.limit

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class PendingPreCommitmentDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PendingPreCommitmentDTO>() {
    /**
     * The indexes 0 and 1 in fromJson follow this order, so both must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "completion_date")

    private val nullableMonetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO?>
            = moshi.adapter<MonetaryAmountDTO?>(MonetaryAmountDTO::class.java, emptySet(), "limit")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(),
            "completionDate")

    override fun fromJson(reader: JsonReader): PendingPreCommitmentDTO {
        var limit: MonetaryAmountDTO? = null
        var completionDate: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for unknown keys. A repeated key keeps its last value.
            when (reader.selectName(options)) {
                0 -> limit = nullableMonetaryAmountDTOAdapter.fromJson(reader)
                1 -> completionDate = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Keys that never appeared leave their variables null, so a body of {} yields a DTO with
        // both fields null.
        return PendingPreCommitmentDTO(
                limit = limit,
                completionDate = completionDate
        )
    }

    override fun toJson(writer: JsonWriter, value: PendingPreCommitmentDTO?) {
        // Throws on a null top-level value. Only a nullSafe() wrapper accepts null here.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        nullableMonetaryAmountDTOAdapter.toJson(writer, value.limit)
        writer.name("completion_date")
        nullableDateAdapter.toJson(writer, value.completionDate)
        writer.endObject()
    }

    /**
     * The capacity 45 is the result's length: 21 characters for the prefix, 23 for the class name
     * and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PendingPreCommitmentDTO").append(')')
    }
}
