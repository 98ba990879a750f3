/*
 * Reads and writes ExpandableContentDTO as a JSON object with "heading", "paragraph" and
 * "content", each optional and each handled by an adapter fetched from Moshi once at construction.
 * Because content is a list of BaseContentDTO, its elements go through whichever adapter the Moshi
 * instance provides for that base type. Expandable sections can therefore nest other blocks,
 * including further expandable ones.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.translate.TranslationItemDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class ExpandableContentDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ExpandableContentDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("heading", "paragraph", "content")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "heading")

  private val nullableTranslationItemDTOAdapter: JsonAdapter<TranslationItemDTO?> =
      moshi.adapter(TranslationItemDTO::class.java, emptySet(), "paragraph")

  /**
   * Types.newParameterizedType builds the List<BaseContentDTO> type, so Moshi resolves an adapter
   * for that element type rather than for a raw List.
   */
  private val nullableListOfBaseContentDTOAdapter: JsonAdapter<List<BaseContentDTO>?> = moshi
      .adapter(Types.newParameterizedType(List::class.java, BaseContentDTO::class.java),
      emptySet(), "content")

  override fun toString(): String = buildString(42) {
      append("GeneratedJsonAdapter(").append("ExpandableContentDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): ExpandableContentDTO {
    var heading: String? = null
    var paragraph: TranslationItemDTO? = null
    var content: List<BaseContentDTO>? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // Each matched key overwrites its local, and a key that never appears leaves its property
      // null rather than failing.
      when (reader.selectName(options)) {
        0 -> heading = nullableStringAdapter.fromJson(reader)
        1 -> paragraph = nullableTranslationItemDTOAdapter.fromJson(reader)
        2 -> content = nullableListOfBaseContentDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return ExpandableContentDTO(
        heading = heading,
        paragraph = paragraph,
        content = content
    )
  }

  /**
   * Writes all three names in a fixed order; a null value throws instead of writing JSON null.
   */
  override fun toJson(writer: JsonWriter, value: ExpandableContentDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("heading")
    nullableStringAdapter.toJson(writer, value.heading)
    writer.name("paragraph")
    nullableTranslationItemDTOAdapter.toJson(writer, value.paragraph)
    writer.name("content")
    nullableListOfBaseContentDTOAdapter.toJson(writer, value.content)
    writer.endObject()
  }
}
