/*
 * Maps GameType to and from a single JSON string through parseGameType and formatGameType. A JSON
 * null token is consumed and read as null, and a null value is written as JSON null. adapts
 * matches any type whose raw class is GameType.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class GameTypeLookupJsonAdapter : JsonAdapter<GameType>() {
    override fun fromJson(reader: JsonReader): GameType? {
        if (reader.peek() == JsonReader.Token.NULL) {
            reader.nextNull<Any>()
            return null
        }
        return parseGameType(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: GameType?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(formatGameType(value))
        }
    }

    companion object {
        @JvmStatic
        fun adapts(type: Type): Boolean {
            return Types.getRawType(type) == GameType::class.java
        }
    }
}
