/*
 * Reads any JSON object into a new UnknownContentDTO and writes each one as an empty object, so
 * any fields in the input are dropped on a round trip.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * ```
 * { }
 * ```
 *
 * See [UnknownContentDTO].
 */
public class UnknownContentDTOJsonAdapter(moshi: Moshi) : JsonAdapter<UnknownContentDTO>() {
  /**
   * With no names listed, selectName returns -1 for every key, so each name and value is skipped.
   */
  private val options: JsonReader.Options = JsonReader.Options.of()

  override fun fromJson(reader: JsonReader): UnknownContentDTO {
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
              reader.skipName()
              reader.skipValue()
            }
      }
    }
    reader.endObject()
    return UnknownContentDTO()
  }

  override fun toJson(writer: JsonWriter, value: UnknownContentDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.endObject()
  }

  override fun toString(): String = buildString(39) {
      append("GeneratedJsonAdapter(").append("UnknownContentDTO").append(')')
}
}
