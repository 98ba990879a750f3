/*
 * Reads and writes NotificationIcon as a plain JSON string. The adapter handles JSON null itself
 * and leaves the mapping between strings and icons, in both directions, to NotificationIconMapper.
 * The companion's adapts check lets a factory choose this adapter by raw type.
 */
package com.solrenix.services.dto.herdalert

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class NotificationIconLookupJsonAdapter : JsonAdapter<NotificationIcon>() {
    override fun fromJson(reader: JsonReader): NotificationIcon? {
        // The null token is consumed with nextNull so the reader moves past it.
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Nothing>()
            null
        } else {
            // An unrecognised string does not fail; it becomes the mapper's default icon.
            NotificationIconMapper.fromValue(reader.nextString())
        }
    }

    override fun toJson(writer: JsonWriter, value: NotificationIcon?) {
        if (value == null)
            writer.nullValue()
        else
            writer.value(NotificationIconMapper.toValue(value))
    }

    companion object {
        /**
         * Whether this adapter handles the given type.
         */
        @JvmStatic
        fun adapts(type: Type): Boolean = Types.getRawType(type) == NotificationIcon::class.java
    }
}
