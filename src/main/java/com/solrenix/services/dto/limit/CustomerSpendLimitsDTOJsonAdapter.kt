/*
 * Converts CustomerSpendLimitsDTO to and from a JSON object with the keys customer_limits,
 * needs_setting and last_updated. Reading makes one pass over the object. Each key is matched by
 * its index in options, and its value goes to the Moshi adapter resolved for that field's type.
 * Writing always emits the three names in that fixed order and passes null fields straight to
 * those same adapters. The nested adapters are looked up once, in the constructor, from the
 * supplied Moshi instance, so every read and write reuses them.
 */
package com.solrenix.services.dto.limit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import java.util.Date

class CustomerSpendLimitsDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<CustomerSpendLimitsDTO>() {
    /**
     * The order of these names fixes the indexes 0, 1 and 2 that the when branches in fromJson
     * depend on. Reordering one list without the other stores values in the wrong fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("customer_limits", "needs_setting",
            "last_updated")

    /**
     * The list type is built with Types.newParameterizedType so that Moshi resolves an adapter for
     * List of SpendLimitDTO elements, not for a raw List.
     */
    private val nullableListOfSpendLimitDTOAdapter: JsonAdapter<List<SpendLimitDTO>?>
            = moshi.adapter<List<SpendLimitDTO>?>(Types.newParameterizedType(List::class.java,
            SpendLimitDTO::class.java), emptySet(), "customerLimits")

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter<Boolean?>(Boolean::class.javaObjectType,
            emptySet(), "needsSettingNullable")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter<Date?>(Date::class.java, emptySet(),
            "lastUpdated")

    override fun fromJson(reader: JsonReader): CustomerSpendLimitsDTO {
        var customerLimits: List<SpendLimitDTO>? = null
        var needsSettingNullable: Boolean? = null
        var lastUpdated: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName returns -1 for any name not in options. If a key repeats, the later value
            // overwrites the earlier one.
            when (reader.selectName(options)) {
                0 -> customerLimits = nullableListOfSpendLimitDTOAdapter.fromJson(reader)
                1 -> needsSettingNullable = nullableBooleanAdapter.fromJson(reader)
                2 -> lastUpdated = nullableDateAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Any key missing from the input leaves its local variable at null, so the DTO gets null
        // for that field rather than raising an error.
        return CustomerSpendLimitsDTO(
                customerLimits = customerLimits,
                needsSettingNullable = needsSettingNullable,
                lastUpdated = lastUpdated
        )
    }

    override fun toJson(writer: JsonWriter, value: CustomerSpendLimitsDTO?) {
        // Unlike the nullable field adapters, this adapter rejects a null top-level value. Callers
        // that need null must use a nullSafe() wrapper.
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("customer_limits")
        nullableListOfSpendLimitDTOAdapter.toJson(writer, value.customerLimits)
        writer.name("needs_setting")
        nullableBooleanAdapter.toJson(writer, value.needsSettingNullable)
        writer.name("last_updated")
        nullableDateAdapter.toJson(writer, value.lastUpdated)
        writer.endObject()
    }

    /**
     * The capacity 44 is the exact length of the result: 21 characters for the prefix, 22 for the
     * class name and 1 for the closing parenthesis.
     */
    override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("CustomerSpendLimitsDTO").append(')')
    }
}
