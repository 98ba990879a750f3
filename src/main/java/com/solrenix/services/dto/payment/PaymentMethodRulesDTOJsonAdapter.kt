/*
 * Converts PaymentMethodRulesDTO to and from a JSON object with Moshi. Every field is optional, so
 * a missing key never makes fromJson fail, and unknown keys are skipped. The four option names
 * line up with the four branches in fromJson and the four writes in toJson.
 */
package com.solrenix.services.dto.payment

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class PaymentMethodRulesDTOJsonAdapter(moshi: Moshi) :
  JsonAdapter<PaymentMethodRulesDTO>() {

  private val options: JsonReader.Options = JsonReader.Options.of("max_amount",
      "min_amount",
      "enabled",
      "reason")

  /**
   * Used for both max_amount and min_amount, since both hold a MonetaryAmountDTO.
   */
  private val nullableMonetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO?> =
      moshi.adapter(MonetaryAmountDTO::class.java, emptySet(), "maxAmount")

  /**
   * javaObjectType asks for a boxed Boolean, so a JSON null stays null instead of failing as a
   * primitive.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
    moshi.adapter(Boolean::class.javaObjectType, emptySet(), "enabledInternal")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "reason")

  /**
   * 43 is 21 + 21 + 1 characters.
   */
  override fun toString(): String = buildString(43) {
    append("GeneratedJsonAdapter(").append("PaymentMethodRulesDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentMethodRulesDTO {
    var maxAmount: MonetaryAmountDTO? = null
    var minAmount: MonetaryAmountDTO? = null
    var enabledInternal: Boolean? = null
    var reason: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> maxAmount = nullableMonetaryAmountDTOAdapter.fromJson(reader)
        1 -> minAmount = nullableMonetaryAmountDTOAdapter.fromJson(reader)
        2 -> enabledInternal = nullableBooleanAdapter.fromJson(reader)
        3 -> reason = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping the value as well as the name keeps an unknown key from throwing the loop out
          // of step.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys stay null, so {"enabled":true} builds rules with no amount limits and a null
    // reason.
    return PaymentMethodRulesDTO(
        maxAmount = maxAmount,
        minAmount = minAmount,
        enabledInternal = enabledInternal,
        reason = reason
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentMethodRulesDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("max_amount")
    nullableMonetaryAmountDTOAdapter.toJson(writer, value.maxAmount)
    writer.name("min_amount")
    nullableMonetaryAmountDTOAdapter.toJson(writer, value.minAmount)
    writer.name("enabled")
    // enabledInternal is written as it is, so a null stays null rather than becoming the false
    // that isEnabled reports.
    nullableBooleanAdapter.toJson(writer, value.enabledInternal)
    writer.name("reason")
    nullableStringAdapter.toJson(writer, value.reason)
    writer.endObject()
  }
}
