/*
 * Reads and writes PendingType as a single JSON string through parsePendingType and toApiValue. A
 * null value passes through as JSON null in both directions.
 */
package com.solrenix.services.dto.limit

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
internal class PendingTypeLookupJsonAdapter : JsonAdapter<PendingType>() {

    override fun fromJson(reader: JsonReader): PendingType? {
        // The null token is consumed with nextNull before returning, so the reader moves past it
        // rather than staying on it.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        return parsePendingType(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: PendingType?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(toApiValue(value))
        }
    }

    companion object {

        /**
         * Matches when the raw class of the requested type is PendingType, which lets a caller
         * decide whether to use this adapter.
         */
        @JvmStatic
        fun adapts(type: Type): Boolean = Types.getRawType(type) == PendingType::class.java
    }
}
