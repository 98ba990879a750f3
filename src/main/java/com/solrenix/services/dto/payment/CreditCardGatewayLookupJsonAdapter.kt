/*
 * Reads and writes CreditCardGateway as a JSON string for Moshi, using
 * CreditCardGatewayMapper.parse on read and CreditCardGatewayMapper.format on write; adapts
 * reports whether a type's raw class is CreditCardGateway.
 */
package com.solrenix.services.dto.payment

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class CreditCardGatewayLookupJsonAdapter : JsonAdapter<CreditCardGateway>() {
    companion object {
        /** Whether this adapter handles the given type. */
        @JvmStatic
        fun adapts(type: Type): Boolean {
            return Types.getRawType(type) == CreditCardGateway::class.java
        }
    }

    override fun fromJson(`in`: JsonReader): CreditCardGateway? {
        // A JSON null is consumed and returned as null without reaching the mapper.
        if (`in`.peek() == JsonReader.Token.NULL) {
            return `in`.nextNull()
        }
        return CreditCardGatewayMapper.parse(`in`.nextString())
    }

    override fun toJson(out: JsonWriter, value: CreditCardGateway?) {
        // A null value writes JSON null, so format only ever sees non-null values.
        if (value == null) {
            out.nullValue()
            return
        }
        val v = CreditCardGatewayMapper.format(value)
        out.value(v)
    }
}
