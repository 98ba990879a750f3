/*
 * Converts RaffleRibbon to and from JSON strings for Moshi. Reading returns null for a JSON null
 * and otherwise passes the string to parseRibbon. Writing emits JSON null or the name from
 * toRibbonName. The static adapts check matches any requested type whose raw class is
 * RaffleRibbon.
 */
package com.solrenix.services.dto.productoffer.raffle

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
internal class RaffleRibbonLookupJsonAdapter : JsonAdapter<RaffleRibbon>() {

    companion object {

        @JvmStatic
        fun adapts(type: Type): Boolean {
            return Types.getRawType(type) == RaffleRibbon::class.java
        }
    }

    override fun fromJson(reader: JsonReader): RaffleRibbon? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            // The null token has to be consumed here so the reader moves on to the next value.
            reader.nextNull<Any>()
            null
        } else {
            val s = reader.nextString()
            parseRibbon(s)
        }
    }

    override fun toJson(writer: JsonWriter, value: RaffleRibbon?) {
        if (null == value) {
            writer.nullValue()
        } else {
            writer.value(toRibbonName(value))
        }
    }
}
