/*
 * Reads and writes PaymentMethodDTO as a JSON object through Moshi, handing each field to a child
 * adapter taken from the Moshi instance at construction. fromJson collects fields into locals in
 * any key order, skips unknown keys and requires only "code". toJson writes all seven keys in a
 * fixed order. The options table and the branches in fromJson share index positions, so the two
 * must change together.
 */
package com.solrenix.services.dto.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION")
internal class PaymentMethodDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodDTO>() {

  /**
   * Order matters: selectName returns the index of the matched name here, and fromJson's branches
   * 0 to 6 depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("code",
      "available_gateways",
      "attributes",
      "funds",
      "save_funds",
      "name",
      "rules")

  private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
      "codeRaw")

  /**
   * Lists use a parameterized List<String> type so Moshi can choose an element adapter; a JSON
   * null yields a null list.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
    moshi.adapter<List<String>?>(
      Types.newParameterizedType(List::class.java, String::class.java),
      emptySet(), "availableGateways")

  private val nullablePaymentMethodDTOAttributesAdapter: JsonAdapter<PaymentMethodDTOAttributes?> =
      moshi.adapter(PaymentMethodDTOAttributes::class.java, emptySet(), "attributes")

  private val nullableListOfFundDTOAdapter: JsonAdapter<List<FundDTO>?> =
      moshi.adapter<List<FundDTO>?>(
      Types.newParameterizedType(List::class.java, FundDTO::class.java),
      emptySet(), "fundsInternal")

  private val nullablePaymentSaveFundsDTOAdapter: JsonAdapter<PaymentSaveFundsDTO?> =
      moshi.adapter(PaymentSaveFundsDTO::class.java, emptySet(), "fundSavingRules")

  private val nullableStringAdapter: JsonAdapter<String?> =
    moshi.adapter(String::class.java, emptySet(), "name")

  private val nullablePaymentMethodRulesDTOAdapter: JsonAdapter<PaymentMethodRulesDTO?> =
      moshi.adapter(PaymentMethodRulesDTO::class.java, emptySet(), "rules")

  /**
   * The capacity of 38 is exactly 21 + 16 + 1, the character count of the label built below.
   */
  override fun toString(): String = buildString(38) {
    append("GeneratedJsonAdapter(").append("PaymentMethodDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): PaymentMethodDTO {
    var codeRaw: String? = null
    var availableGateways: List<String>? = null
    var attributes: PaymentMethodDTOAttributes? = null
    var fundsInternal: List<FundDTO>? = null
    var fundSavingRules: PaymentSaveFundsDTO? = null
    var name: String? = null
    var rules: PaymentMethodRulesDTO? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A "code" key that is present but null fails here with an unexpected-null error that
        // names both codeRaw and the JSON key.
        0 -> {
          codeRaw = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("codeRaw", "code",
              reader)
        }
        1 -> availableGateways = nullableListOfStringAdapter.fromJson(reader)
        2 -> attributes = nullablePaymentMethodDTOAttributesAdapter.fromJson(reader)
        3 -> fundsInternal = nullableListOfFundDTOAdapter.fromJson(reader)
        4 -> fundSavingRules = nullablePaymentSaveFundsDTOAdapter.fromJson(reader)
        5 -> name = nullableStringAdapter.fromJson(reader)
        6 -> rules = nullablePaymentMethodRulesDTOAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Skipping only the name would leave its value pending, so the value is skipped too,
          // keeping the reader on the next key; an unrecognised key such as "icon" is ignored.
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // A missing "code" throws missingProperty. Every other field stays null when absent, and a
    // repeated key keeps its last value.
    return PaymentMethodDTO(
        codeRaw = codeRaw ?: throw Util.missingProperty("codeRaw", "code", reader),
        availableGateways = availableGateways,
        attributes = attributes,
        fundsInternal = fundsInternal,
        fundSavingRules = fundSavingRules,
        name = name,
        rules = rules
    )
  }

  override fun toJson(writer: JsonWriter, value: PaymentMethodDTO?) {
    if (value == null) {
      // Null has to be handled by a nullSafe() wrapper; this method only writes non-null objects.
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    // Keys follow the same order as options. Null fields are passed to the writer, which omits
    // them or writes them according to its serializeNulls setting.
    writer.name("code")
    stringAdapter.toJson(writer, value.codeRaw)
    writer.name("available_gateways")
    nullableListOfStringAdapter.toJson(writer, value.availableGateways)
    writer.name("attributes")
    nullablePaymentMethodDTOAttributesAdapter.toJson(writer, value.attributes)
    writer.name("funds")
    nullableListOfFundDTOAdapter.toJson(writer, value.fundsInternal)
    writer.name("save_funds")
    nullablePaymentSaveFundsDTOAdapter.toJson(writer, value.fundSavingRules)
    writer.name("name")
    nullableStringAdapter.toJson(writer, value.name)
    writer.name("rules")
    nullablePaymentMethodRulesDTOAdapter.toJson(writer, value.rules)
    writer.endObject()
  }
}
