/*
 * Maps MessageCode to and from a single JSON string through MessageCodeMapper.parse and
 * toWireValue. JSON null reads as null, and a null value is written as JSON null.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Custom type lookup adapter for converting a string value to the MessageCode enum
 */
@Keep
public class MessageCodeLookupJsonAdapter : JsonAdapter<MessageCode?>() {
  override fun fromJson(reader: JsonReader): MessageCode? = if (reader.peek() == JsonReader.Token.NULL) {
    reader.nextNull<Unit>()
    null
  } else {
    MessageCodeMapper.parse(reader.nextString())
  }

  override fun toJson(writer: JsonWriter, value: MessageCode?) {
    if (value == null) {
      writer.nullValue()
    } else {
      writer.value(MessageCodeMapper.toWireValue(value))
    }
  }

  internal companion object {
    @JvmStatic
    fun adapts(type: Type): Boolean {
      // getRawType drops any generic parameters, so only the class itself is compared with
      // MessageCode.
      val rawType = Types.getRawType(type)
      return rawType == MessageCode::class.java
    }
  }
}
