/*
 * Maps PrizeType to and from a single JSON string, delegating the text conversion in both
 * directions to PrizeTypeMapper's parse and toWireValue. JSON null passes through as Kotlin null
 * both when reading and when writing.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type
import com.solrenix.services.dto.PrizeTypeMapper.parse
import com.solrenix.services.dto.PrizeTypeMapper.toWireValue

@Keep
internal class PrizeTypeLookupJsonAdapter : JsonAdapter<PrizeType?>() {

    override fun fromJson(`in`: JsonReader): PrizeType? {
        // The null token is consumed explicitly so the reader moves past it, because nextString
        // would throw on a null token.
        return if (`in`.peek() == JsonReader.Token.NULL) {
            `in`.nextNull<Any>()
            null
        } else {
            val key = `in`.nextString()
            parse(key)
        }
    }

    override fun toJson(out: JsonWriter, value: PrizeType?) {
        if (value == null) {
            out.nullValue()
        } else {
            val nextKey = toWireValue(value)
            out.value(nextKey)
        }
    }

    companion object {
        /**
         * Compares only the raw class of the requested type with PrizeType, so a factory can use
         * this to decide when to hand out this adapter.
         */
        @JvmStatic
        fun adapts(type: Type): Boolean = Types.getRawType(type) == PrizeType::class.java
    }
}
