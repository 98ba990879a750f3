/*
 * Converts RecurringAvailability to and from a single JSON string through
 * RecurringAvailabilityMapper, passing JSON null through as null in both directions.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class RecurringAvailabilityLookupJsonAdapter : JsonAdapter<RecurringAvailability>() {

    override fun fromJson(`in`: JsonReader): RecurringAvailability? {
        // The null token must be consumed with nextNull, or the reader would stay positioned on
        // it.
        return if (`in`.peek() == JsonReader.Token.NULL) {
            `in`.nextNull<Any>()
            null
        } else RecurringAvailabilityMapper.parse(`in`.nextString())
    }

    override fun toJson(out: JsonWriter, value: RecurringAvailability?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(RecurringAvailabilityMapper.toWireValue(value))
        }
    }

    companion object {
        /**
         * Returns true only for types whose raw class is RecurringAvailability.
         */
        @JvmStatic
        fun adapts(type: Type) = Types.getRawType(type) == RecurringAvailability::class.java
    }
}
