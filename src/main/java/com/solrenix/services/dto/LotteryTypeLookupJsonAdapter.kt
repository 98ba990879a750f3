/*
 * Maps LotteryType to and from a single JSON string, handing the conversion to parseLotteryType
 * and formatLotteryType. JSON null reads as null, and a null value is written as JSON null.
 */
package com.solrenix.services.dto

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Custom type lookup adapter for converting a string value to the [LotteryType] enum
 */
@Keep
public class LotteryTypeLookupJsonAdapter : JsonAdapter<LotteryType?>() {

  /**
   * The null token is consumed with nextNull before returning, so the reader moves past it to the
   * next token.
   */
  override fun fromJson(reader: JsonReader): LotteryType? = if (reader.peek() == JsonReader.Token.NULL) {
    reader.nextNull<Unit>()
    null
  } else {
    val code = reader.nextString()
    val lotteryType = parseLotteryType(code)
    lotteryType
  }

  override fun toJson(writer: JsonWriter, value: LotteryType?) {
    if (value == null) {
      writer.nullValue()
    } else {
      val code = formatLotteryType(value)
      writer.value(code)
    }
  }

  internal companion object {
    @JvmStatic
    fun adapts(type: Type): Boolean {
      val rawType = Types.getRawType(type)
      return rawType == LotteryType::class.java
    }
  }
}
