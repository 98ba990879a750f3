/*
 * Reads and writes LimitType as a single JSON string, using parseLimitType and toApiValue. JSON
 * null becomes Kotlin null, and Kotlin null becomes JSON null.
 */
package com.solrenix.services.dto.limit

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
internal class LimitTypeLookupJsonAdapter : JsonAdapter<LimitType>() {

    override fun fromJson(reader: JsonReader): LimitType? {
        // The null token must be consumed with nextNull before returning. Otherwise the reader
        // stays on that token.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        return parseLimitType(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: LimitType?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(toApiValue(value))
        }
    }

    companion object {

        /**
         * Compares only the raw class of the requested type with LimitType, so the caller can
         * decide whether this adapter applies.
         */
        @JvmStatic
        fun adapts(type: Type): Boolean = Types.getRawType(type) == LimitType::class.java
    }
}
