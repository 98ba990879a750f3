/*
 * Reads and writes InteractiveTourContentDTO as a JSON object with the keys "url" and "thumbnail",
 * using a nullable String adapter and a nullable ImageDTO adapter that are taken from Moshi once,
 * at construction. fromJson accepts the keys in any order and leaves missing ones null. toJson
 * writes both keys every time, nulls included, but rejects a null DTO.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.ImageDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InteractiveTourContentDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InteractiveTourContentDTO>() {
  /**
   * Index 0 is url and index 1 is thumbnail; these positions must match the when branches in
   * fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("url", "thumbnail")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "url")

  private val nullableImageDTOAdapter: JsonAdapter<ImageDTO?> = moshi.adapter(ImageDTO::class.java,
      emptySet(), "thumbnail")

  override fun fromJson(reader: JsonReader): InteractiveTourContentDTO {
    var url: String? = null
    var thumbnail: ImageDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> url = nullableStringAdapter.fromJson(reader)
        1 -> thumbnail = nullableImageDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // An unrecognised key such as "duration" is dropped together with its value, so extra
          // fields in the input do not break parsing.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InteractiveTourContentDTO(
        url = url,
        thumbnail = thumbnail
    )
  }

  override fun toJson(writer: JsonWriter, value: InteractiveTourContentDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("url")
    nullableStringAdapter.toJson(writer, value.url)
    writer.name("thumbnail")
    nullableImageDTOAdapter.toJson(writer, value.thumbnail)
    writer.endObject()
  }

  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("InteractiveTourContentDTO").append(')')
  }
}
