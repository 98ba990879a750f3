/*
 * Serialises PaymentMethodDTO.PaymentCode as a string using parsePaymentCode and
 * formatPaymentCode; nulls pass through in both directions without reaching either function.
 */
package com.solrenix.services.dto.payment

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class PaymentCodeLookupJsonAdapter : JsonAdapter<PaymentMethodDTO.PaymentCode>() {

    companion object {

        /**
         * Static for Java callers and gives the same answer as handles, matching on the raw
         * PaymentCode class.
         */
        @JvmStatic
        fun adapts(type: Type): Boolean {
            return handles(type)
        }

        fun handles(type: Type): Boolean {
            return Types.getRawType(type) == PaymentMethodDTO.PaymentCode::class.java
        }
    }

    override fun fromJson(reader: JsonReader): PaymentMethodDTO.PaymentCode? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            return null
        }
        // Reached only for non-null tokens; the string goes to parsePaymentCode unchanged.
        return parsePaymentCode(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodDTO.PaymentCode?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(formatPaymentCode(value))
        }
    }
}
