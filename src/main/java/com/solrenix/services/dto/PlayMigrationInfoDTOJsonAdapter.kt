/*
 * Converts PlayMigrationInfoDTO to and from a JSON object whose three string properties are all
 * optional, so an empty object yields a DTO with every field null. fromJson matches names through
 * options and skips unknown ones, while toJson writes all three names in the same order every
 * time. A single nullable String adapter serves all three properties.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PlayMigrationInfoDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PlayMigrationInfoDTO>() {
  /**
   * The index order here must match the branches 0, 1 and 2 in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of(
      "play_store_package",
      "title_text",
      "body_text"
  )

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
      String::class.java, emptySet(), "playStorePackage")

  override fun toString(): String {
    // Capacity 42 equals the result length: 21 for the prefix, 20 for the class name and 1 for the
    // closing parenthesis.
    return buildString(42) {
      append("GeneratedJsonAdapter(")
      append("PlayMigrationInfoDTO")
      append(')')
    }
  }

  override fun fromJson(reader: JsonReader): PlayMigrationInfoDTO {
    var playStorePackage: String? = null
    var titleText: String? = null
    var bodyText: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
        // A repeated name overwrites the earlier value, and a JSON null leaves the field null.
        0 -> playStorePackage = nullableStringAdapter.fromJson(reader)
        1 -> titleText = nullableStringAdapter.fromJson(reader)
        2 -> bodyText = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PlayMigrationInfoDTO(
       playStorePackage,
       titleText,
       bodyText
   )
  }

  override fun toJson(writer: JsonWriter, value: PlayMigrationInfoDTO?) {
    // A null DTO is refused at the top level; wrap this adapter with nullSafe() to allow it.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("play_store_package")
    nullableStringAdapter.toJson(writer, value.playStorePackage)
    writer.name("title_text")
    nullableStringAdapter.toJson(writer, value.titleText)
    writer.name("body_text")
    nullableStringAdapter.toJson(writer, value.bodyText)
    writer.endObject()
  }
}
