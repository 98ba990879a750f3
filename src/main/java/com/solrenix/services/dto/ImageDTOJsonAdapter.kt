/*
 * Reads and writes ImageDTO as a JSON object whose four fields are all optional, using nullable
 * String and Int adapters fetched from Moshi at construction. fromJson starts every field as null,
 * fills in those whose names appear, skips unknown names, and never throws for a missing field.
 * toJson writes the four names in a fixed order.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class ImageDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<ImageDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("image_url", "image_width",
      "image_height", "content_description")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "imageUrl")

  /**
   * javaObjectType gives the boxed Integer class, so width and height can hold a null Int.
   */
  private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType,
      emptySet(), "width")

  override fun fromJson(reader: JsonReader): ImageDTO {
    var imageUrl: String? = null
    var width: Int? = null
    var height: Int? = null
    var contentDescription: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // The indexes follow the order of the names in options. A repeated key keeps its last value.
      when (reader.selectName(options)) {
        0 -> imageUrl = nullableStringAdapter.fromJson(reader)
        1 -> width = nullableIntAdapter.fromJson(reader)
        2 -> height = nullableIntAdapter.fromJson(reader)
        3 -> contentDescription = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ImageDTO(
        imageUrl = imageUrl,
        width = width,
        height = height,
        contentDescription = contentDescription
    )
  }

  override fun toJson(writer: JsonWriter, value: ImageDTO?) {
    if (value == null) {
      // A null ImageDTO is rejected here. Callers that need to write null must wrap this adapter
      // with nullSafe().
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("image_url")
    nullableStringAdapter.toJson(writer, value.imageUrl)
    writer.name("image_width")
    nullableIntAdapter.toJson(writer, value.width)
    writer.name("image_height")
    nullableIntAdapter.toJson(writer, value.height)
    writer.name("content_description")
    nullableStringAdapter.toJson(writer, value.contentDescription)
    writer.endObject()
  }

  /**
   * 30 is the exact length of "GeneratedJsonAdapter(ImageDTO)".
   */
  override fun toString(): String = buildString(30) {
    append("GeneratedJsonAdapter(").append("ImageDTO").append(')')
  }
}
