/*
 * Maps DrawCapStatus to and from a single JSON string, delegating the text conversion to
 * DrawCapStatusMapper's parse and toWireValue. A JSON null reads as null and a null value writes
 * as JSON null. adapts reports whether a reflected type's raw class is DrawCapStatus.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type
import com.solrenix.services.dto.DrawCapStatusMapper.parse
import com.solrenix.services.dto.DrawCapStatusMapper.toWireValue

@Keep
class DrawCapStatusLookupJsonAdapter : JsonAdapter<DrawCapStatus>() {
    override fun fromJson(reader: JsonReader): DrawCapStatus? {
        // The null token must be consumed so that the reader advances past it before the method
        // returns.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return null
        }
        return parse(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: DrawCapStatus?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(toWireValue(value))
        }
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type): Boolean {
            return Types.getRawType(type) == DrawCapStatus::class.java
        }
    }
}
