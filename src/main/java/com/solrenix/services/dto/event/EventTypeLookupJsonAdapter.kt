/*
 * Reads and writes EventType as one JSON string through Moshi, leaving the text mapping to
 * EventTypeMapper and passing a JSON null through as null.
 */
package com.solrenix.services.dto.event

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class EventTypeLookupJsonAdapter : JsonAdapter<EventType>() {

    override fun fromJson(reader: JsonReader): EventType? {
        // The null token is consumed before the early return so the next read starts at the
        // following token.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Any>().run { null }
        return EventTypeMapper.parse(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: EventType?) {
        // render maps each non-null EventType to a key, so JSON null appears only for a null
        // value.
        if (value == null) writer.nullValue() else writer.value(EventTypeMapper.render(value))
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type) = Types.getRawType(type) == EventType::class.java
    }
}
