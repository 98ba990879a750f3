/*
 * Moshi adapter that reads and writes CheckoutStep as its string code through CheckoutStepLookup.
 * adapts reports whether a type's raw class is CheckoutStep.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.io.IOException
import java.lang.reflect.Type

@Keep
class CheckoutStepLookupJsonAdapter : JsonAdapter<CheckoutStep>() {

    companion object {

        @JvmStatic
        fun adapts(type: Type): Boolean {
            return Types.getRawType(type) == CheckoutStep::class.java
        }
    }

    @Throws(IOException::class)
    override fun fromJson(`in`: JsonReader): CheckoutStep? {
        // A JSON null is consumed with skipValue so the reader moves past it, and it gives null
        // rather than UNKNOWN.
        return if (`in`.peek() == JsonReader.Token.NULL) {
            `in`.skipValue()
            null
        } else {
            // Unrecognised codes map to UNKNOWN.
            CheckoutStepLookup.forCode(`in`.nextString())
        }
    }

    @Throws(IOException::class)
    override fun toJson(out: JsonWriter, value: CheckoutStep?) {
        if(value == null) {
            out.nullValue()
        } else {
            out.value(CheckoutStepLookup.toCode(value))
        }
    }
}
