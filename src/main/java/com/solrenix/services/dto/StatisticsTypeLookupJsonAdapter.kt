/*
 * Converts StatisticsType values to and from JSON strings through StatisticsTypeMapper, reading
 * and writing JSON null as Kotlin null; the static adapts check tells a caller whether a reflected
 * type is StatisticsType.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class StatisticsTypeLookupJsonAdapter : JsonAdapter<StatisticsType?>() {
    override fun fromJson(`in`: JsonReader): StatisticsType? {
        // The null token has to be consumed here, otherwise the reader would stay on it and the
        // next read would fail.
        if (`in`.peek() == JsonReader.Token.NULL) {
            `in`.nextNull<Any?>()
            return null
        }
        // nextString returns a number token as its text and throws for any other token, such as an
        // object or array.
        val deviceCategoryString = `in`.nextString()
        return StatisticsTypeMapper.parse(deviceCategoryString)
    }

    override fun toJson(out: JsonWriter, value: StatisticsType?) {
        if (value == null) out.nullValue() else out.value(
            StatisticsTypeMapper.toWireValue(
                value
            )
        )
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type): Boolean {
            // getRawType drops generic arguments, and == compares classes exactly, so subclasses
            // never match.
            return Types.getRawType(type) == StatisticsType::class.java
        }
    }
}
