/*
 * Reads and writes VerificationRulesDTO as a JSON object with Moshi, mapping the key lock_delta to
 * lockDeltaNullable and lock_interval to humanReadableLock. Each field goes through the adapter
 * Moshi supplies for Long or String, created once and reused.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class VerificationRulesDTOJsonAdapter(moshi: Moshi) : JsonAdapter<VerificationRulesDTO>() {
    /**
     * The order sets the indexes: selectName returns 0 for lock_delta and 1 for lock_interval, and
     * the when in fromJson relies on that.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("lock_delta", "lock_interval")
    private val nullableLongAdapter: JsonAdapter<Long?> =
        moshi.adapter(Long::class.javaObjectType, emptySet(), "lockDeltaNullable")
    private val nullableStringAdapter: JsonAdapter<String?> =
        moshi.adapter(String::class.java, emptySet(), "humanReadableLock")

    override fun fromJson(reader: JsonReader): VerificationRulesDTO {
        var lockDeltaNullable: Long? = null
        var humanReadableLock: String? = null
        reader.beginObject()
        // Keys may come in any order. A repeated key overwrites the earlier value, and an absent
        // key leaves its field null; e.g. {"lock_delta": 30} gives lockDeltaNullable 30 and
        // humanReadableLock null.
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> lockDeltaNullable = nullableLongAdapter.fromJson(reader)
                1 -> humanReadableLock = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return VerificationRulesDTO(
                lockDeltaNullable = lockDeltaNullable,
                humanReadableLock = humanReadableLock
        )
    }

    override fun toJson(writer: JsonWriter, value: VerificationRulesDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("lock_delta")
        nullableLongAdapter.toJson(writer, value.lockDeltaNullable)
        writer.name("lock_interval")
        nullableStringAdapter.toJson(writer, value.humanReadableLock)
        writer.endObject()
    }

    /**
     * The capacity of 42 equals the result length: 21 characters of prefix, 20 of the type name
     * and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("VerificationRulesDTO").append(')')
    }
}
