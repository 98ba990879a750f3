/*
 * Reads and writes FeatureIcon as a JSON string and maps JSON null to Kotlin null in both
 * directions. The string is turned into a constant and back with the same helpers that
 * FeatureIcon.fromName relies on.
 */
package com.solrenix.services.dto.productoffer.raffle

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class FeatureIconLookupJsonAdapter : JsonAdapter<FeatureIcon>() {

    companion object {
        @JvmStatic
        fun adapts(type: Type): Boolean {
            // getRawType removes generic parameters, so a check made with any Type that resolves
            // to FeatureIcon matches.
            return Types.getRawType(type) == FeatureIcon::class.java
        }
    }

    override fun fromJson(reader: JsonReader): FeatureIcon? {
        if (reader.peek() == JsonReader.Token.NULL) {
            // The null token has to be consumed so that the reader moves past it before this
            // returns.
            reader.nextNull<Unit>()
            return null
        }

        return parseFeatureIcon(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: FeatureIcon?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(toFeatureName(value))
        }
    }
}
