/*
 * Maps AlertSettingType to and from a single JSON string through AlertSettingTypeMapper, and
 * passes JSON null through in both directions. The static adapts check matches only the raw
 * AlertSettingType class.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class AlertSettingTypeLookupJsonAdapter : JsonAdapter<AlertSettingType>() {

    /**
     * The null token is consumed with nextNull so the reader moves past it before null is
     * returned.
     */
    override fun fromJson(`in`: JsonReader): AlertSettingType? =
        if (`in`.peek() == JsonReader.Token.NULL) `in`.nextNull<Any>().let { null }
        else AlertSettingTypeMapper.parse(`in`.nextString())

    override fun toJson(out: JsonWriter, value: AlertSettingType?) {
        if (value == null) out.nullValue()
        else out.value(AlertSettingTypeMapper.toWireValue(value))
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type) = Types.getRawType(type) == AlertSettingType::class.java
    }
}
