/*
 * Maps the deposit request to JSON and back with four delegate adapters, and the String type is
 * served by two of them: a nullable one for channel_key and a non-null one for paypal_here_data.
 * fromJson accepts keys in any order and skips unknown ones. It checks required fields only after
 * the closing brace. toJson emits all four keys in declaration order.
 */
package com.solrenix.services.dto.admin.paypalhere

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects
import kotlin.collections.emptySet

class PayPalHereDepositRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PayPalHereDepositRequestDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount", "channel_key", "checkout", "paypal_here_data")

    private val monetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO> = moshi.adapter(MonetaryAmountDTO::class.java,
            emptySet(), "amount")

    /**
     * This adapter is declared nullable so a JSON null for channel_key is accepted. stringAdapter
     * below reads the same Java type, but its result is null-checked.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "channelKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "checkout")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "paypalHereData")

    override fun fromJson(reader: JsonReader): PayPalHereDepositRequestDTO {
        var amount: MonetaryAmountDTO? = null
        var channelKey: String? = null
        var checkout: Boolean? = null
        var paypalHereData: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Every required key follows the same pattern: an explicit null throws
                // unexpectedNull with both the Kotlin and JSON names, and an absent key is caught
                // later by missingProperty.
                0 -> amount = monetaryAmountDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                        reader)
                1 -> channelKey = nullableStringAdapter.fromJson(reader)
                2 -> checkout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkout", "checkout", reader)
                // paypal_here_data is kept as a single string, and its contents are not parsed.
                3 -> paypalHereData = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("paypalHereData",
                        "paypal_here_data", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With duplicate keys the last occurrence wins, because each branch simply reassigns its
        // local.
        return PayPalHereDepositRequestDTO(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                channelKey = channelKey,
                checkout = checkout ?: throw Util.missingProperty("checkout", "checkout", reader),
                paypalHereData = paypalHereData ?: throw Util.missingProperty("paypalHereData", "paypal_here_data",
                        reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayPalHereDepositRequestDTO?) {
        // A null value throws NullPointerException before anything is written, so no partial
        // object reaches the writer.
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("amount")
        monetaryAmountDTOAdapter.toJson(writer, value!!.amount)
        writer.name("channel_key")
        nullableStringAdapter.toJson(writer, value.channelKey)
        writer.name("checkout")
        booleanAdapter.toJson(writer, value.checkout)
        writer.name("paypal_here_data")
        stringAdapter.toJson(writer, value.paypalHereData)
        writer.endObject()
    }

    /**
     * A capacity of 49 equals the 21-character prefix, plus the 27-character class name, plus the
     * closing parenthesis.
     */
    override fun toString(): String = StringBuilder(49).append("GeneratedJsonAdapter(").append("PayPalHereDepositRequestDTO").append(')').toString()
}
