/*
 * Converts MessageLevel to and from JSON strings through parseMessageLevel and messageLevelName
 * instead of enum names, and passes JSON null through in both directions.
 */
package com.solrenix.services.common.dto

import androidx.annotation.Keep
import com.solrenix.services.common.dto.MessageDTO.MessageLevel
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
class MessageLevelLookupJsonAdapter : JsonAdapter<MessageLevel>() {

    override fun fromJson(reader: JsonReader): MessageLevel? {
        // A JSON null is consumed and returned before nextString, which would throw on a null
        // token.
        if (reader.peek() == JsonReader.Token.NULL) {
            return reader.nextNull()
        }

        return parseMessageLevel(reader.nextString())
    }

    override fun toJson(writer: JsonWriter, value: MessageLevel?) {
        if (value == null) {
            writer.nullValue()
        } else {
            writer.value(messageLevelName(value))
        }
    }

    companion object {
        /**
         * Types.getRawType drops any generic arguments, so only the raw class is compared.
         */
        @JvmStatic
        fun adapts(type: Type): Boolean {
            return Types.getRawType(type) == MessageLevel::class.java
        }
    }
}
