/*
 * Reads an AutoplayStatus from a JSON string through AutoplayStatusMapper.parse and writes it back
 * with toWireValue. A JSON null token is consumed and returned as null, a null value is written as
 * JSON null, and adapts matches only the raw AutoplayStatus class.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class AutoplayStatusLookupJsonAdapter : JsonAdapter<AutoplayStatus>() {

    override fun fromJson(`in`: JsonReader): AutoplayStatus? =
        if (`in`.peek() == JsonReader.Token.NULL) `in`.nextNull<Any>().let { null }
        else AutoplayStatusMapper.parse(`in`.nextString())

    override fun toJson(out: JsonWriter, value: AutoplayStatus?) {
        if (value == null) out.nullValue()
        else out.value(AutoplayStatusMapper.toWireValue(value))
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type) = Types.getRawType(type) == AutoplayStatus::class.java
    }
}
