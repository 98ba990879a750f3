/*
 * Moshi adapter that reads and writes JackpotStatus as its string name through
 * JackpotStatusConverter. A JSON null is kept as null in both directions.
 */
package com.solrenix.services.dto.draw

import androidx.annotation.Keep
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Types
import java.lang.reflect.Type

@Keep
internal class JackpotStatusLookupJsonAdapter : JsonAdapter<JackpotStatus?>() {

  companion object {
    /**
     * Reports whether the type's raw class, with any generic arguments ignored, is JackpotStatus.
     */
    @JvmStatic
    fun adapts(type: Type): Boolean {
      return Types.getRawType(type) == JackpotStatus::class.java
    }
  }

  override fun fromJson(reader: JsonReader): JackpotStatus? {
    // A JSON null must be consumed with nextNull, which returns null; calling nextString on it
    // would throw.
    return if (reader.peek() == JsonReader.Token.NULL)
      reader.nextNull()
    else
      JackpotStatusConverter.fromName(reader.nextString())
  }

  override fun toJson(writer: JsonWriter, value: JackpotStatus?) {
    // A null value is written as a JSON null rather than passed to the converter.
    if (value == null)
      writer.nullValue()
    else
      writer.value(JackpotStatusConverter.toName(value))
  }
}
