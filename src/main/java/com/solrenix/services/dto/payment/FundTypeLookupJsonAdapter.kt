/*
 * Reads and writes FundDTO.FundType as a JSON string, delegating the text conversion to
 * FundTypeMapper in both directions and passing JSON null through as Kotlin null without handing
 * it to the mapper.
 */
package com.solrenix.services.dto.payment

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class FundTypeLookupJsonAdapter : JsonAdapter<FundDTO.FundType>() {

    companion object {

        @JvmStatic
        fun adapts(type: Type): Boolean {
            return handles(type)
        }

        /**
         * Compares only the raw type, so it matches the FundType class itself.
         */
        fun handles(type: Type): Boolean {
            return Types.getRawType(type) == FundDTO.FundType::class.java
        }
    }

    override fun fromJson(reader: JsonReader): FundDTO.FundType? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        return FundTypeMapper.parse(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: FundDTO.FundType?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(FundTypeMapper.format(value))
        }
    }
}
