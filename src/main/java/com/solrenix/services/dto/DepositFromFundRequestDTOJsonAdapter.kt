/*
 * Reads and writes DepositFromFundRequestDTO as a JSON object with four fields, using delegate
 * adapters that are fetched from the Moshi instance once at construction. fromJson collects each
 * field into a local nullable variable, matching keys by their index in options, and then builds
 * the DTO. It throws if amount or checkout is absent or null. toJson writes the four names in a
 * fixed order and hands each value to its delegate adapter.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class DepositFromFundRequestDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DepositFromFundRequestDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("amount",
      "checkout",
      "channel_key",
      "device_data")

  private val monetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO> =
      moshi.adapter(MonetaryAmountDTO::class.java, emptySet(), "amount")

  private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
      emptySet(), "isForCheckout")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "channelKey")

  override fun fromJson(reader: JsonReader): DepositFromFundRequestDTO {
    var amount: MonetaryAmountDTO? = null
    var isForCheckout: Boolean? = null
    var channelKey: String? = null
    var deviceData: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns 0 to 3 for the names in options, in that order, and -1 for any other
      // name. If a key repeats, the later value overwrites the earlier one.
      when (reader.selectName(options)) {
        0 -> amount = monetaryAmountDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "amount", "amount", reader)
        // A JSON null for checkout fails here with an unexpected-null error, which is distinct
        // from the missing-property error raised later when the key never appears.
        1 -> isForCheckout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
            "isForCheckout", "checkout", reader)
        2 -> channelKey = nullableStringAdapter.fromJson(reader)
        3 -> deviceData = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // The optional strings stay null when their keys are absent. amount and checkout must have
    // been read, otherwise missingProperty throws.
    return DepositFromFundRequestDTO(
        amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
        isForCheckout = isForCheckout ?: throw Util.missingProperty("isForCheckout", "checkout",
            reader),
        channelKey = channelKey,
        deviceData = deviceData
    )
  }

  override fun toJson(writer: JsonWriter, value: DepositFromFundRequestDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("amount")
    monetaryAmountDTOAdapter.toJson(writer, value.amount)
    writer.name("checkout")
    booleanAdapter.toJson(writer, value.isForCheckout)
    writer.name("channel_key")
    nullableStringAdapter.toJson(writer, value.channelKey)
    writer.name("device_data")
    nullableStringAdapter.toJson(writer, value.deviceData)
    writer.endObject()
  }

  /**
   * 47 is the exact length of "GeneratedJsonAdapter(DepositFromFundRequestDTO)": 21 characters for
   * the prefix, 25 for the class name and 1 for the closing parenthesis.
   */
  override fun toString(): String = buildString(47) {
    append("GeneratedJsonAdapter(").append("DepositFromFundRequestDTO").append(')')
  }
}
