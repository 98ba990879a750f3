/*
 * Converts RaffleTicketPurchaseStatus to and from JSON strings for Moshi. Reading consumes a JSON
 * null and returns null; otherwise it passes the string to parseRaffleTicketPurchaseStatus.
 * Writing emits JSON null or the name from toRaffleTicketPurchaseStatusName. adapts reports
 * whether a requested type's raw class is this enum.
 */
package com.solrenix.services.dto.productoffer.raffle

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
internal class RaffleTicketPurchaseStatusLookupJsonAdapter : JsonAdapter<RaffleTicketPurchaseStatus>() {
    companion object {
        @JvmStatic
        fun adapts(type: Type): Boolean {
            return Types.getRawType(type) == RaffleTicketPurchaseStatus::class.java
        }
    }

    override fun fromJson(reader: JsonReader): RaffleTicketPurchaseStatus? {
        return if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            null
        } else {
            val s = reader.nextString()
            parseRaffleTicketPurchaseStatus(s)
        }
    }

    override fun toJson(writer: JsonWriter, value: RaffleTicketPurchaseStatus?) {
        if (null == value) {
            writer.nullValue()
        } else {
            // The name helper can return null, as toString also allows for; JsonWriter.value then
            // writes a JSON null.
            writer.value(toRaffleTicketPurchaseStatusName(value))
        }
    }
}
