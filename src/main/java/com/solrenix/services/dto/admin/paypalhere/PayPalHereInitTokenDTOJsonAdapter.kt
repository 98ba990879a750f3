/*
 * Reads and writes PayPalHereInitTokenDTO as a one-key JSON object with init_token. fromJson scans
 * the object, keeping the token in a nullable local until endObject, and only then builds the DTO.
 */
package com.solrenix.services.dto.admin.paypalhere

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PayPalHereInitTokenDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayPalHereInitTokenDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("init_token")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "initToken")

  override fun fromJson(reader: JsonReader): PayPalHereInitTokenDTO {
    reader.beginObject()
    var initToken: String? = null
    while (reader.hasNext()) {
      // A result of -1 means the name is not init_token, so the name and its whole value, nested
      // or not, are skipped.
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // A null token value throws at once, while a missing key throws at construction below, so
        // both cases are rejected but with different messages.
        0 -> initToken = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("initToken", "init_token",
            reader)
      }
    }
    reader.endObject()
    return PayPalHereInitTokenDTO(
        initToken = initToken ?: throw Util.missingProperty("initToken", "init_token", reader))
  }

  override fun toJson(writer: JsonWriter, value: PayPalHereInitTokenDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("init_token")
    stringAdapter.toJson(writer, value.initToken)
    writer.endObject()
  }

  override fun toString(): String = buildString(44) {
    append("GeneratedJsonAdapter(").append("PayPalHereInitTokenDTO").append(')')
  }
}
