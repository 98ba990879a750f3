/*
 * Converts AutoplayStatus to and from a JSON string, with AutoplayStatusMapper handling the wire
 * name in both directions. A JSON null becomes a Kotlin null and back. The static adapts check
 * lets a caller decide, by raw class, whether this adapter serves a requested type.
 */
package com.solrenix.services.dto.social

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class AutoplayStatusLookupJsonAdapter : JsonAdapter<AutoplayStatus?>() {

    override fun toJson(writer: JsonWriter, value: AutoplayStatus?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(AutoplayStatusMapper.toWireName(value))
    }

    override fun fromJson(reader: JsonReader): AutoplayStatus? {
        // The null token must be consumed before returning, otherwise the reader would still sit
        // on it and the next read would fail.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        return AutoplayStatusMapper.parse(reader.nextString())
    }

    companion object {

        @JvmStatic
        fun adapts(type: Type) = Types.getRawType(type).let { clazz ->
            clazz == AutoplayStatus::class.java
        }
    }
}
