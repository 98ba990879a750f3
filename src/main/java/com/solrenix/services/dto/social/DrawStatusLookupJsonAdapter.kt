/*
 * Serializes DrawDTO.DrawStatus as a JSON string through DrawStatusMapper and parses it back the
 * same way. A JSON null maps to a Kotlin null in both directions. The companion adapts function
 * matches a requested type by its raw class against DrawDTO.DrawStatus.
 */
package com.solrenix.services.dto.social

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class DrawStatusLookupJsonAdapter : JsonAdapter<DrawDTO.DrawStatus?>() {

    override fun toJson(writer: JsonWriter, value: DrawDTO.DrawStatus?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(DrawStatusMapper.toValue(value))
    }

    override fun fromJson(reader: JsonReader): DrawDTO.DrawStatus? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        // Moshi's nextString also accepts a JSON number and returns its text form. Numeric input
        // therefore reaches DrawStatusMapper.parse as a string.
        return DrawStatusMapper.parse(reader.nextString())
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type) = Types.getRawType(type).let { clazz ->
            clazz == DrawDTO.DrawStatus::class.java
        }
    }
}
