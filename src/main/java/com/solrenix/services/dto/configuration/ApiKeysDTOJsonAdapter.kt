/*
 * Reads and writes ApiKeysDTO as a JSON object with one optional android key, ignoring any other
 * keys. A null or missing value yields a DTO with a null android field rather than an error.
 */
package com.solrenix.services.dto.configuration

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class ApiKeysDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<ApiKeysDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("android")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "android")

  /**
   * beginObject fails if the next token is not an object, including a JSON null, so a null body
   * needs a nullSafe wrapper.
   */
  override fun fromJson(reader: JsonReader): ApiKeysDTO {
    reader.beginObject()
    var android: String? = null
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        0 -> android = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return ApiKeysDTO(
        android = android)
  }

  override fun toJson(writer: JsonWriter, value: ApiKeysDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("android")
    nullableStringAdapter.toJson(writer, value.android)
    writer.endObject()
  }

  override fun toString(): String = buildString(32) {
    append("GeneratedJsonAdapter(").append("ApiKeysDTO").append(')')
  }
}
