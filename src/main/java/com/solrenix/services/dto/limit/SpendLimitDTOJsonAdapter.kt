/*
 * Converts SpendLimitDTO to and from a JSON object with the keys amount_spent, duration, limit,
 * pending and period. fromJson collects each matched value into a nullable local and builds the
 * DTO once the object ends, so any missing key yields a null property; toJson writes all five keys
 * in a fixed order. Nested values go through adapters Moshi supplies when this adapter is built,
 * and one MonetaryAmountDTO adapter serves both money fields.
 */
package com.solrenix.services.dto.limit

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SpendLimitDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SpendLimitDTO>() {
    /**
     * Positions 0 to 4 in this list are the indices matched in fromJson's when branches, so the
     * list and the branches must change together.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("amount_spent", "duration", "limit", "pending",
            "period")
    /**
     * Shared by amount_spent and limit, since both decode to MonetaryAmountDTO.
     */
    private val nullableMonetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO?> =
            moshi.adapter(MonetaryAmountDTO::class.java, emptySet(), "amountSpent")
    /**
     * javaObjectType asks for the boxed Integer, so a JSON null maps to a null Int instead of
     * failing as a primitive.
     */
    private val nullableIntAdapter: JsonAdapter<Int?> =
            moshi.adapter(Int::class.javaObjectType, emptySet(), "durationNullable")
    private val nullablePendingSpendLimitDTOAdapter: JsonAdapter<PendingSpendLimitDTO?> =
            moshi.adapter(PendingSpendLimitDTO::class.java, emptySet(), "pending")
    private val nullableSpendLimitPeriodDTOAdapter: JsonAdapter<SpendLimitPeriodDTO?> =
            moshi.adapter(SpendLimitPeriodDTO::class.java, emptySet(), "period")

    override fun fromJson(reader: JsonReader): SpendLimitDTO {
        var amountSpent: MonetaryAmountDTO? = null
        var durationNullable: Int? = null
        var limit: MonetaryAmountDTO? = null
        var pending: PendingSpendLimitDTO? = null
        var period: SpendLimitPeriodDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amountSpent = nullableMonetaryAmountDTOAdapter.fromJson(reader)
                1 -> durationNullable = nullableIntAdapter.fromJson(reader)
                2 -> limit = nullableMonetaryAmountDTOAdapter.fromJson(reader)
                3 -> pending = nullablePendingSpendLimitDTOAdapter.fromJson(reader)
                4 -> period = nullableSpendLimitPeriodDTOAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SpendLimitDTO(
                amountSpent = amountSpent,
                durationNullable = durationNullable,
                limit = limit,
                pending = pending,
                period = period
        )
    }

    override fun toJson(writer: JsonWriter, value: SpendLimitDTO?) {
        // Only the root value is checked here; each nested field may still be null.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("amount_spent")
        nullableMonetaryAmountDTOAdapter.toJson(writer, value.amountSpent)
        writer.name("duration")
        nullableIntAdapter.toJson(writer, value.durationNullable)
        writer.name("limit")
        nullableMonetaryAmountDTOAdapter.toJson(writer, value.limit)
        writer.name("pending")
        nullablePendingSpendLimitDTOAdapter.toJson(writer, value.pending)
        writer.name("period")
        nullableSpendLimitPeriodDTOAdapter.toJson(writer, value.period)
        writer.endObject()
    }

    override fun toString(): String {
        // 35 is the exact length: 21 characters for GeneratedJsonAdapter(, 13 for SpendLimitDTO
        // and 1 for the closing parenthesis.
        return buildString(35) { append("GeneratedJsonAdapter(").append("SpendLimitDTO").append(')') }
    }
}
