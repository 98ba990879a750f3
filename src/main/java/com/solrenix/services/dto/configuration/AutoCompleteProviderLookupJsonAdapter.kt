/*
 * Maps AutoCompleteProvider to and from a JSON string through AutoCompleteProviderConverter,
 * passing JSON null through as null in both directions. matchesType compares raw types, and adapts
 * exposes the same check as a static method for Java callers.
 */
package com.solrenix.services.dto.configuration

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
public class AutoCompleteProviderLookupJsonAdapter : JsonAdapter<AutoCompleteProvider>() {
  override fun fromJson(`in`: JsonReader): AutoCompleteProvider? {
    // The null token must be consumed with nextNull, or the reader would stay positioned on it.
    if (`in`.peek() == JsonReader.Token.NULL) {
      `in`.nextNull<Unit>()
      return null
    }
    return AutoCompleteProviderConverter.fromName(`in`.nextString())
  }

  override fun toJson(
    out: JsonWriter,
    value: AutoCompleteProvider?
  ) {
    if (value == null) {
      out.nullValue()
    } else {
      out.value(AutoCompleteProviderConverter.toName(value))
    }
  }

  public companion object {
    public fun matchesType(type: Type): Boolean{
      return Types.getRawType(type) == AutoCompleteProvider::class.java
    }

    @JvmStatic
    public fun adapts(type: Type): Boolean = matchesType(type)
  }
}
