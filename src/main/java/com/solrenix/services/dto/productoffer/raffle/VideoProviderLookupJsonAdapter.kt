package com.solrenix.services.dto.productoffer.raffle

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

/**
 * Reads and writes a [VideoProvider] as its string name.
 *
 * @see matchesType for the types this adapter handles
 */
@Keep
internal class VideoProviderLookupJsonAdapter : JsonAdapter<VideoProvider?>() {
  override fun fromJson(`in`: JsonReader): VideoProvider? {
    // A JSON null is consumed here and mapped to null, because nextString would throw on a null
    // token.
    if (`in`.peek() == JsonReader.Token.NULL) {
      `in`.nextNull<Any>()
      return null
    }

    // Moshi's nextString also accepts a number token and returns its text. Booleans, objects and
    // arrays throw.
    val input = `in`.nextString()
    return parseVideoProvider(input)
  }

  override fun toJson(out: JsonWriter, value: VideoProvider?) {
    if (value == null) {
      out.nullValue()
    } else {
      out.value(toVideoProviderName(value))
    }
  }

  /**
   * adapts compares only the raw type against VideoProvider.
   */
  companion object {
    /**
     * Is adaptable if the raw type of [type] is [VideoProvider]
     */
    @JvmStatic
    fun adapts(type: Type): Boolean = matchesType(type)

    /**
     * Is the type [VideoProvider]
     */
    fun matchesType(type: Type): Boolean = Types.getRawType(type) == VideoProvider::class.java
  }
}
