/*
 * Maps PayPalGateway to and from a JSON string through parseGateway and formatGateway, reading a
 * JSON null token as a null gateway and writing a null value for a null gateway.
 */
package com.solrenix.services.dto.payment

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class PayPalGatewayLookupJsonAdapter : JsonAdapter<PayPalGateway>() {

    companion object {

        @JvmStatic
        fun adapts(type: Type): Boolean {
            return handles(type)
        }

        fun handles(type: Type): Boolean {
            return Types.getRawType(type) == PayPalGateway::class.java
        }
    }

    override fun fromJson(reader: JsonReader): PayPalGateway? {
        // The null token must be consumed with nextNull before returning, otherwise the reader
        // would be left positioned on it.
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        return parseGateway(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: PayPalGateway?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(formatGateway(value))
        }
    }
}
