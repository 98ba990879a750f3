/*
 * Converts a PayPalHereFinishTransactionRequestDTO to and from a JSON object keyed success,
 * paypal_here_data and reason. fromJson fills one local per key while scanning the object and
 * builds the DTO only after endObject. toJson writes the three keys in a fixed order. One nullable
 * string adapter serves both optional fields.
 */
package com.solrenix.services.dto.admin.paypalhere

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class PayPalHereFinishTransactionRequestDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<PayPalHereFinishTransactionRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("success", "paypal_here_data", "reason")

  private val booleanAdapter: JsonAdapter<Boolean> =
      moshi.adapter(Boolean::class.java, emptySet(), "success")

  private val nullableStringAdapter: JsonAdapter<String?> =
      moshi.adapter(String::class.java, emptySet(), "payPalHereData")

  override fun fromJson(reader: JsonReader): PayPalHereFinishTransactionRequestDTO {
    reader.beginObject()
    var success: Boolean? = null
    var payPalHereData: String? = null
    var reason: String? = null
    // Unknown keys are skipped along with their values, and a key seen twice keeps its last value.
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        -1 -> {
          reader.skipName()
          reader.skipValue()
        }
        // An explicit null for success fails here, while an absent key fails later at
        // construction, so the two cases give different errors.
        0 -> success = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("success", "success",
            reader)
        1 -> payPalHereData = nullableStringAdapter.fromJson(reader)
        2 -> reason = nullableStringAdapter.fromJson(reader)
      }
    }
    reader.endObject()
    return PayPalHereFinishTransactionRequestDTO(
        success = success ?: throw Util.missingProperty("success", "success", reader),
        payPalHereData = payPalHereData, reason = reason)
  }

  override fun toJson(writer: JsonWriter, value: PayPalHereFinishTransactionRequestDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("success")
    booleanAdapter.toJson(writer, value.success)
    writer.name("paypal_here_data")
    // Null optional fields are passed to the writer, which writes or omits them according to its
    // serializeNulls setting.
    nullableStringAdapter.toJson(writer, value.payPalHereData)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value.reason)
    writer.endObject()
  }

  override fun toString(): String = buildString(59) {
    append("GeneratedJsonAdapter(").append("PayPalHereFinishTransactionRequestDTO").append(')')
  }
}
