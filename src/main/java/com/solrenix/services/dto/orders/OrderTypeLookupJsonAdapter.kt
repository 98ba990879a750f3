/*
 * Reads and writes OrderType as a JSON string for Moshi through OrderTypeMapper. A JSON null reads
 * and writes as null, and adapts reports whether a type's raw class is OrderType.
 */
package com.solrenix.services.dto.orders

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class OrderTypeLookupJsonAdapter : JsonAdapter<OrderType>() {
    companion object {
        /** Whether this adapter handles the given type. */
        @JvmStatic
        fun adapts(type: Type): Boolean {
            return Types.getRawType(type) == OrderType::class.java
        }
    }

    override fun fromJson(`in`: JsonReader): OrderType? {
        if (`in`.peek() == JsonReader.Token.NULL) {
            return `in`.nextNull()
        }
        // Wire names differ from enum names, so "raffle_ticket" becomes Raffle, and an unmatched
        // string becomes Unknown.
        return OrderTypeMapper.fromWireValue(`in`.nextString())
    }

    override fun toJson(out: JsonWriter, value: OrderType?) {
        if (value == null) {
            out.nullValue()
            return
        }
        val v = OrderTypeMapper.toWireValue(value)
        out.value(v)
    }
}
