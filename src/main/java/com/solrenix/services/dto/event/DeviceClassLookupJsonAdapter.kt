/*
 * Reads and writes DeviceClass as one JSON string through Moshi, delegating the text mapping to
 * DeviceClassMapper; a JSON null maps to a null value and back.
 */
package com.solrenix.services.dto.event

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class DeviceClassLookupJsonAdapter : JsonAdapter<DeviceClass>() {

    override fun fromJson(reader: JsonReader): DeviceClass? {
        // Consuming the null token keeps the reader in step before returning null; unrecognised
        // text still becomes Unknown rather than null.
        if (reader.peek() == JsonReader.Token.NULL) return reader.nextNull<Any>().run { null }
        return DeviceClassMapper.parse(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: DeviceClass?) {
        // A non-null value always renders to a key, so nullValue is written only for a null
        // DeviceClass.
        if (value == null) writer.nullValue() else writer.value(DeviceClassMapper.render(value))
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type) = Types.getRawType(type) == DeviceClass::class.java
    }
}
