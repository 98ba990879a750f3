/*
 * Reads and writes OrderStatus as a JSON string for Moshi, with OrderStatusMapper doing the
 * string-to-enum work in both directions; adapts lets a caller check whether a requested type's
 * raw class is OrderStatus before using this adapter.
 */
package com.solrenix.services.dto.orders

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class OrderStatusLookupJsonAdapter : JsonAdapter<OrderStatus>() {
    companion object {
        /** Whether this adapter handles the given type. */
        @JvmStatic
        fun adapts(type: Type): Boolean {
            return Types.getRawType(type) == OrderStatus::class.java
        }
    }

    override fun fromJson(`in`: JsonReader): OrderStatus? {
        // A JSON null is consumed and returned as null rather than passed to the mapper.
        if (`in`.peek() == JsonReader.Token.NULL) {
            return `in`.nextNull()
        }
        // An unrecognized string comes back as Unknown, never as null.
        return OrderStatusMapper.fromWireValue(`in`.nextString())
    }

    override fun toJson(out: JsonWriter, value: OrderStatus?) {
        if (value == null) {
            out.nullValue()
            return
        }
        val v = OrderStatusMapper.toWireValue(value)
        out.value(v)
    }
}
