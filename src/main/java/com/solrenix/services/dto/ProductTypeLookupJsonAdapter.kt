/*
 * Maps ProductType to and from a JSON string, handing both directions to ProductTypeMapper and
 * passing JSON null through as null.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class ProductTypeLookupJsonAdapter : JsonAdapter<ProductType>() {
    override fun fromJson(`in`: JsonReader): ProductType? {
        // The null token must be consumed with nextNull before returning, or the reader would stay
        // on it.
        if (`in`.peek() == JsonReader.Token.NULL) {
            `in`.nextNull<Unit>()
            return null
        }
        return `in`.nextString().let {
            ProductTypeMapper.parse(it)
        }
    }

    override fun toJson(out: JsonWriter, value: ProductType?) {
        if (value == null) {
            out.nullValue()
        } else {
            out.value(ProductTypeMapper.toWireValue(value))
        }
    }

    companion object {
        @JvmStatic
        fun adapts(
            type: Type
        ): Boolean {
            // Compares the raw type, so any Type whose raw class is ProductType qualifies.
            return Types.getRawType(type) == ProductType::class.java
        }
    }
}
