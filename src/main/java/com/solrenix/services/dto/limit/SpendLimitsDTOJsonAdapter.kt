/*
 * Reads and writes SpendLimitsDTO as a JSON object with three list-valued keys. Each list is
 * handed to a Moshi adapter built once in the constructor, which delegates element parsing to the
 * element types' own adapters. No key is required. fromJson starts every field as null, assigns
 * only the keys it finds, and builds the DTO after endObject. toJson always emits the three keys
 * in the fixed order available_periods, customer_limits, system_limits.
 */
package com.solrenix.services.dto.limit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SpendLimitsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SpendLimitsDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("available_periods",
            "customer_limits", "system_limits")

    private val nullableListOfSpendLimitPeriodDTOAdapter: JsonAdapter<List<SpendLimitPeriodDTO>?> = moshi.adapter<List<SpendLimitPeriodDTO>?>(
            Types.newParameterizedType(List::class.java, SpendLimitPeriodDTO::class.java),
            emptySet(), "availablePeriods")

    /**
     * One adapter serves both customer_limits and system_limits, since both hold
     * List<SpendLimitDTO>.
     */
    private val nullableListOfSpendLimitDTOAdapter: JsonAdapter<List<SpendLimitDTO>?> = moshi.adapter<List<SpendLimitDTO>?>(
            Types.newParameterizedType(List::class.java, SpendLimitDTO::class.java), emptySet(),
            "customerLimits")

    override fun fromJson(reader: JsonReader): SpendLimitsDTO {
        var availablePeriods: List<SpendLimitPeriodDTO>? = null
        var customerLimits: List<SpendLimitDTO>? = null
        var systemLimits: List<SpendLimitDTO>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Indexes follow the order of names in options: 0 available_periods, 1
            // customer_limits, 2 system_limits.
            when (reader.selectName(options)) {
                0 -> availablePeriods = nullableListOfSpendLimitPeriodDTOAdapter.fromJson(reader)
                1 -> customerLimits = nullableListOfSpendLimitDTOAdapter.fromJson(reader)
                2 -> systemLimits = nullableListOfSpendLimitDTOAdapter.fromJson(reader)
                -1 -> {
                    // An unknown key and its whole value, nested arrays included, are skipped so
                    // parsing continues with the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A payload such as {"customer_limits": []} yields an empty customer list and null for the
        // other two fields.
        return SpendLimitsDTO(availablePeriods, customerLimits, systemLimits)
    }

    /**
     * The DTO itself must be non-null, although each of its lists may be null.
     */
    override fun toJson(writer: JsonWriter, value: SpendLimitsDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available_periods")
        nullableListOfSpendLimitPeriodDTOAdapter.toJson(writer, value.availablePeriods)
        writer.name("customer_limits")
        nullableListOfSpendLimitDTOAdapter.toJson(writer, value.customerLimits)
        writer.name("system_limits")
        nullableListOfSpendLimitDTOAdapter.toJson(writer, value.systemLimits)
        writer.endObject()
    }

    override fun toString(): String {
        return "GeneratedJsonAdapter(SpendLimitsDTO)"
    }
}
