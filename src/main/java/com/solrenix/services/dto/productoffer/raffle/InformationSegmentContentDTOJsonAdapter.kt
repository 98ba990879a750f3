/*
 * Converts InformationSegmentContentDTO to and from a JSON object with the keys "heading" and
 * "paragraph", handing each value to a nullable adapter that Moshi supplies once, at construction.
 * fromJson fills local variables key by key, so keys that are absent or null become null
 * properties, and a repeated key keeps its last value. toJson always writes both keys, including
 * null values.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.translate.TranslationItemDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class InformationSegmentContentDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InformationSegmentContentDTO>() {
  /**
   * selectName returns a position in this list, so 0 means heading and 1 means paragraph;
   * reordering these names means reordering the when branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("heading", "paragraph")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "heading")

  private val nullableTranslationItemDTOAdapter: JsonAdapter<TranslationItemDTO?> =
      moshi.adapter(TranslationItemDTO::class.java, emptySet(), "paragraph")

  override fun fromJson(reader: JsonReader): InformationSegmentContentDTO {
    var heading: String? = null
    var paragraph: TranslationItemDTO? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> heading = nullableStringAdapter.fromJson(reader)
        1 -> paragraph = nullableTranslationItemDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // skipValue consumes the whole value, including nested objects or arrays, so the loop
          // resumes cleanly at the next name.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InformationSegmentContentDTO(
        heading = heading,
        paragraph = paragraph
    )
  }

  override fun toJson(writer: JsonWriter, value: InformationSegmentContentDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heading")
    nullableStringAdapter.toJson(writer, value.heading)
    writer.name("paragraph")
    nullableTranslationItemDTOAdapter.toJson(writer, value.paragraph)
    writer.endObject()
  }

  override fun toString(): String = buildString(50) {
    append("GeneratedJsonAdapter(").append("InformationSegmentContentDTO").append(')')
  }
}
