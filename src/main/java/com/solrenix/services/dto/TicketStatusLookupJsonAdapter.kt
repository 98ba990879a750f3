/*
 * Converts TicketStatus values to and from JSON strings through TicketStatusMapper, with JSON null
 * in and out matching Kotlin null; adapts reports whether a reflected type is exactly
 * TicketStatus.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class TicketStatusLookupJsonAdapter : JsonAdapter<TicketStatus?>() {
    override fun fromJson(`in`: JsonReader): TicketStatus? {
        // Consuming the null keeps the reader in step with the enclosing object.
        if (`in`.peek() == JsonReader.Token.NULL) {
            `in`.nextNull<Any?>()
            return null
        }
        // A number token comes back as its text, and any other token makes nextString throw.
        val deviceCategoryString = `in`.nextString()
        return TicketStatusMapper.parse(deviceCategoryString)
    }

    override fun toJson(out: JsonWriter, value: TicketStatus?) {
        if (value == null) out.nullValue() else out.value(
            TicketStatusMapper.toWireValue(
                value
            )
        )
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type): Boolean {
            // Generic arguments are dropped first, and subclasses never match.
            return Types.getRawType(type) == TicketStatus::class.java
        }
    }
}
