/*
 * Reads and writes TransferDTO as a flat JSON object with seven keys. Each key is matched by its
 * index in options, and the value is decoded by a nested adapter that Moshi resolves once at
 * construction. One String adapter serves all five string fields. Missing keys leave their field
 * null, unknown keys are skipped, and toJson writes the seven names in the same fixed order as
 * options.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.math.BigDecimal
import java.util.Currency

class TransferDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<TransferDTO>() {
  /**
   * selectName returns the index in this list. For example, "withdraw_id" gives 3 and goes to
   * withdrawId. Reordering these keys without changing the when branches would put values in the
   * wrong fields.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("currency", "amount", "deposit_id",
      "withdraw_id", "redirect_url", "success_url", "failure_url")

  private val nullableCurrencyAdapter: JsonAdapter<Currency?> = moshi.adapter(Currency::class.java,
      emptySet(), "currency")

  private val nullableBigDecimalAdapter: JsonAdapter<BigDecimal?> =
      moshi.adapter(BigDecimal::class.java, emptySet(), "amountRaw")

  /**
   * This adapter is shared by depositId, withdrawId and the three URL fields. The "depositId"
   * label only affects error messages.
   */
  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "depositId")

  override fun fromJson(reader: JsonReader): TransferDTO {
    reader.beginObject()
    var currency: Currency? = null
    var amountRaw: BigDecimal? = null
    var depositId: String? = null
    var withdrawId: String? = null
    var redirectUrl: String? = null
    var successUrl: String? = null
    var failureUrl: String? = null
    while (reader.hasNext()) {
      // When a key repeats, the last value wins, because each branch just overwrites its local
      // variable.
      when (reader.selectName(options)) {
        0 -> currency = nullableCurrencyAdapter.fromJson(reader)
        1 -> amountRaw = nullableBigDecimalAdapter.fromJson(reader)
        2 -> depositId = nullableStringAdapter.fromJson(reader)
        3 -> withdrawId = nullableStringAdapter.fromJson(reader)
        4 -> redirectUrl = nullableStringAdapter.fromJson(reader)
        5 -> successUrl = nullableStringAdapter.fromJson(reader)
        6 -> failureUrl = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown names return -1. The name and value are both skipped so the reader stays on
          // the object's next key.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Every field is nullable, so an empty object {} gives a TransferDTO whose fields are all
    // null.
    return TransferDTO(
        currency = currency,
        amountRaw = amountRaw,
        depositId = depositId,
        withdrawId = withdrawId,
        redirectUrl = redirectUrl,
        successUrl = successUrl,
        failureUrl = failureUrl
    )
  }

  override fun toJson(writer: JsonWriter, value: TransferDTO?) {
    // A null top-level value is refused here. Nullable slots have to wrap this adapter with
    // nullSafe.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("currency")
    // A null field is written with the writer's null handling, which drops the name/value pair
    // unless serializeNulls is on.
    nullableCurrencyAdapter.toJson(writer, value.currency)
    writer.name("amount")
    nullableBigDecimalAdapter.toJson(writer, value.amountRaw)
    writer.name("deposit_id")
    nullableStringAdapter.toJson(writer, value.depositId)
    writer.name("withdraw_id")
    nullableStringAdapter.toJson(writer, value.withdrawId)
    writer.name("redirect_url")
    nullableStringAdapter.toJson(writer, value.redirectUrl)
    writer.name("success_url")
    nullableStringAdapter.toJson(writer, value.successUrl)
    writer.name("failure_url")
    nullableStringAdapter.toJson(writer, value.failureUrl)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
      append("GeneratedJsonAdapter(").append("TransferDTO").append(')') }
}
