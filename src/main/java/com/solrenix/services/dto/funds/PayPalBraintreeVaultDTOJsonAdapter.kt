/*
 * Converts the PayPal vault response between JSON and PayPalBraintreeVaultDTO with Moshi. fromJson
 * walks the object key by key, stores each recognised field in a local, and builds the DTO only
 * after the whole object is read. toJson writes the same three keys in a fixed order. Both
 * directions share one String adapter.
 */
package com.solrenix.services.dto.funds

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

@Suppress("FunctionName", "DEPRECATION")
class PayPalBraintreeVaultDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<PayPalBraintreeVaultDTO>() {

    /**
     * The index order here is what fromJson's branches match: 0 is nonce, 1 is email and 2 is
     * payer_id.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("nonce", "email", "payer_id")

    /**
     * One adapter serves all three string fields; "nonce" is only the field name handed to Moshi's
     * lookup.
     */
    @Suppress("PrivatePropertyName")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "nonce"
    )

    override fun fromJson(reader: JsonReader): PayPalBraintreeVaultDTO {
        reader.beginObject()
        var nonce: String? = null
        var email: String? = null
        var payerId: String? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for a known key throws at once instead of being stored.
                0 -> nonce = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "nonce", "nonce", reader
                )
                1 -> email = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "email", "email", reader
                )
                2 -> payerId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "payerId", "payer_id", reader
                )
                -1 -> {
                    // selectName returns -1 without consuming an unknown key, so the name and then
                    // its value must both be skipped.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key absent from the object leaves its local null and fails here; for a repeated key,
        // the last value wins.
        return PayPalBraintreeVaultDTO(
            nonce = nonce ?: throw Util.missingProperty("nonce", "nonce", reader),
            email = email ?: throw Util.missingProperty("email", "email", reader),
            payerId = payerId ?: throw Util.missingProperty("payerId", "payer_id", reader)
        )
    }

    /**
     * A null value throws; callers that need null output must wrap this adapter with nullSafe().
     */
    override fun toJson(writer: JsonWriter, value: PayPalBraintreeVaultDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("nonce")
        stringAdapter.toJson(writer, value.nonce)
        writer.name("email")
        stringAdapter.toJson(writer, value.email)
        writer.name("payer_id")
        stringAdapter.toJson(writer, value.payerId)
        writer.endObject()
    }

    override fun toString(): String {
        // 45 is only the builder's starting capacity.
        return buildString(45) {
            append("GeneratedJsonAdapter(").append("PayPalBraintreeVaultDTO").append(')')
        }
    }
}
