/*
 * Converts ActiveMigrationDTO to and from a JSON object with four optional string keys. All four
 * fields share one nullable string adapter, so fromJson never fails on a null or missing key. It
 * leaves that field null, skips unknown keys and builds the DTO after endObject.
 */
package com.solrenix.services.dto.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ActiveMigrationDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ActiveMigrationDTO>() {
  /**
   * The position of each name is the index returned by selectName, and the when branches in
   * fromJson rely on that order.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("name", "web_link", "app_link",
      "faq_article_id")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "name")

  override fun fromJson(reader: JsonReader): ActiveMigrationDTO {
    reader.beginObject()
    var name: String? = null
    var webLink: String? = null
    var appLink: String? = null
    var faqArticleId: String? = null
    while (reader.hasNext()) {
      // With a repeated key the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> name = nullableStringAdapter.fromJson(reader)
        1 -> webLink = nullableStringAdapter.fromJson(reader)
        2 -> appLink = nullableStringAdapter.fromJson(reader)
        3 -> faqArticleId = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ActiveMigrationDTO(
        name = name,
        webLink = webLink,
        appLink = appLink,
        faqArticleId = faqArticleId)
  }

  override fun toJson(writer: JsonWriter, value: ActiveMigrationDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    // Keys are written in the same order as options, and null fields go to the writer, whose
    // serializeNulls setting decides whether they appear.
    writer.beginObject()
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("web_link")
    nullableStringAdapter.toJson(writer, value.webLink)
    writer.name("app_link")
    nullableStringAdapter.toJson(writer, value.appLink)
    writer.name("faq_article_id")
    nullableStringAdapter.toJson(writer, value.faqArticleId)
    writer.endObject()
  }

  override fun toString(): String = buildString(40) {
    append("GeneratedJsonAdapter(").append("ActiveMigrationDTO").append(')')
  }
}
