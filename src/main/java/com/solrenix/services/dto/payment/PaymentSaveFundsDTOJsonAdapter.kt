/*
 * Reads and writes PaymentSaveFundsDTO as a two-key JSON object through Moshi. Both keys are
 * optional and unknown keys are skipped.
 */
package com.solrenix.services.dto.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PaymentSaveFundsDTOJsonAdapter(moshi: Moshi) :
  JsonAdapter<PaymentSaveFundsDTO>() {

  /**
   * Index 0 is "enabled" and 1 is "reason", matching the branches in fromJson.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("enabled",
      "reason")

  /**
   * A boxed Boolean keeps a JSON null distinct from false.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabledInternal")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "reason")

  /**
   * 41 is 21 + 19 + 1 characters.
   */
  override fun toString(): String = buildString(41) {
    append("GeneratedJsonAdapter(").append("PaymentSaveFundsDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentSaveFundsDTO {
    var enabledInternal: Boolean? = null
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> enabledInternal = nullableBooleanAdapter.fromJson(reader)
        1 -> reason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // An empty object {} leaves both fields null, so isEnabled reports false.
    return PaymentSaveFundsDTO(
        enabledInternal = enabledInternal,
        reason = reason
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentSaveFundsDTO?) {
    // Callers must wrap this adapter with nullSafe() to serialize a null PaymentSaveFundsDTO.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("enabled")
    // enabledInternal is written as it is, keeping null rather than the false that isEnabled
    // reports.
    nullableBooleanAdapter.toJson(writer, value.enabledInternal)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value.reason)
    writer.endObject()
  }
}
