/*
 * Maps NumberDTO.MatchType to and from a single JSON string through parseMatchType and
 * formatMatchType. JSON null and a null value pass through as null in both directions.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Custom type lookup adapter for converting a string value to the [NumberDTO.MatchType] enum
 */
@Keep
public class MatchTypeLookupJsonAdapter : JsonAdapter<NumberDTO.MatchType?>() {

  /**
   * Only a JSON null token is consumed here; any other token goes to nextString and must be a
   * string.
   */
  override fun fromJson(reader: JsonReader): NumberDTO.MatchType? = if (reader.peek() == JsonReader.Token.NULL) {
    reader.nextNull<Unit>()
    null
  } else {
    val code = reader.nextString()
    val matchType = parseMatchType(code)
    matchType
  }

  override fun toJson(writer: JsonWriter, value: NumberDTO.MatchType?) {
    if (value == null) {
      writer.nullValue()
    } else {
      val code = formatMatchType(value)
      writer.value(code)
    }
  }

  internal companion object {
    @JvmStatic
    fun adapts(type: Type): Boolean {
      // The raw class is compared, so only NumberDTO.MatchType is claimed by this adapter.
      val rawType = Types.getRawType(type)
      return rawType == NumberDTO.MatchType::class.java
    }
  }
}
