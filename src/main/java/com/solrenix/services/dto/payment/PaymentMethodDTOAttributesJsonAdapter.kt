/*
 * Reads and writes PaymentMethodDTOAttributes as a JSON object with two optional string keys.
 * fromJson matches each key by its index in the options table, skips any other key together with
 * its value, and builds the object after endObject. toJson writes both keys in the same order.
 */
package com.solrenix.services.dto.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PaymentMethodDTOAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<PaymentMethodDTOAttributes>() {
    /**
     * Index 0 feeds paypalBillingAgreement and index 1 feeds paypalCompanyDisplayName in fromJson,
     * so reordering these names swaps the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("paypal_billing_agreement",
            "paypal_company_display_name")

    /**
     * One adapter serves both fields; its name argument labels error messages.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "paypalBillingAgreement")

    /**
     * Capacity 48 equals the result's length: 21 for the prefix, 26 for the class name and 1 for
     * the parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("PaymentMethodDTOAttributes").append(')')
    }

    override fun fromJson(reader: JsonReader): PaymentMethodDTOAttributes {
        var paypalBillingAgreement: String? = null
        var paypalCompanyDisplayName: String? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> paypalBillingAgreement = nullableStringAdapter.fromJson(reader)
                1 -> paypalCompanyDisplayName = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An empty object {} yields an instance with both fields null, and a repeated key keeps
        // its last value.
        return PaymentMethodDTOAttributes(
            paypalBillingAgreement = paypalBillingAgreement,
            paypalCompanyDisplayName = paypalCompanyDisplayName
        )
    }

    override fun toJson(writer: JsonWriter, value: PaymentMethodDTOAttributes?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("paypal_billing_agreement")
        nullableStringAdapter.toJson(writer, value.paypalBillingAgreement)
        writer.name("paypal_company_display_name")
        nullableStringAdapter.toJson(writer, value.paypalCompanyDisplayName)
        writer.endObject()
    }
}
