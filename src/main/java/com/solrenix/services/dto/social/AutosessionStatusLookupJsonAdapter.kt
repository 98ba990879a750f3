/*
 * Maps AutosessionStatus to and from a JSON string value, delegating both directions to
 * AutosessionStatusMapper. Null passes through as JSON null on both sides. The companion's adapts
 * check tells a caller whether a requested type's raw class is exactly AutosessionStatus.
 */
package com.solrenix.services.dto.social

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class AutosessionStatusLookupJsonAdapter : JsonAdapter<AutosessionStatus?>() {

    override fun toJson(writer: JsonWriter, value: AutosessionStatus?) {
        if (value == null) {
            writer.nullValue()
            return
        }
        writer.value(AutosessionStatusMapper.toValue(value))
    }

    override fun fromJson(reader: JsonReader): AutosessionStatus? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        return AutosessionStatusMapper.parse(reader.nextString())
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type) = Types.getRawType(type).let { clazz ->
            clazz == AutosessionStatus::class.java
        }
    }
}
