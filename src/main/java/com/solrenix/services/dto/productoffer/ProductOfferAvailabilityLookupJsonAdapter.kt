/*
 * Moshi adapter that stores ProductOfferAvailability as a single JSON string, read through
 * parseAvailability and written through asString. JSON null maps to Kotlin null in both
 * directions.
 */
package com.solrenix.services.dto.productoffer

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class ProductOfferAvailabilityLookupJsonAdapter : JsonAdapter<ProductOfferAvailability>() {

    companion object {
        /**
         * Compares raw types, so only ProductOfferAvailability itself is claimed.
         */
        @JvmStatic
        fun adapts(type: Type): Boolean {
            return Types.getRawType(type) == ProductOfferAvailability::class.java
        }
    }

    override fun fromJson(reader: JsonReader): ProductOfferAvailability? {
        // The null token must be consumed before returning, or the reader stays on it.
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Unit>()
            null
        } else {
            val vString = reader.nextString()
            vString.parseAvailability()
        }
    }

    override fun toJson(writer: JsonWriter, value: ProductOfferAvailability?) {
        if (value == null) {
            writer.nullValue()
        } else {
            val rString = value.asString()
            writer.value(rString)
        }
    }
}
