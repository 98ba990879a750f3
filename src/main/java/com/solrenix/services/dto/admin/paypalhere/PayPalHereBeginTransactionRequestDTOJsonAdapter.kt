/*
 * Converts the begin-transaction request to and from JSON through three delegate adapters, one per
 * field type, taken from the Moshi instance at construction. fromJson collects fields into
 * nullable locals in whatever order the keys appear, then builds the object after endObject and
 * throws for any missing required key. toJson writes amount, channel_key and checkout in that
 * fixed order.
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

class PayPalHereBeginTransactionRequestDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PayPalHereBeginTransactionRequestDTO>() {

    private val options: JsonReader.Options = JsonReader.Options.of("amount", "channel_key", "checkout")

    private val monetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO> = moshi.adapter(MonetaryAmountDTO::class.java,
            emptySet(), "amount")

    /**
     * This adapter is nullable, so channel_key may be JSON null or absent, and both cases read as
     * null.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "channelKey")

    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(), "checkout")

    override fun fromJson(reader: JsonReader): PayPalHereBeginTransactionRequestDTO {
        var amount: MonetaryAmountDTO? = null
        var channelKey: String? = null
        var checkout: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> amount = monetaryAmountDTOAdapter.fromJson(reader) ?: throw Util.unexpectedNull("amount", "amount",
                        reader)
                1 -> channelKey = nullableStringAdapter.fromJson(reader)
                // A JSON null for checkout throws rather than defaulting to false.
                2 -> checkout = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("checkout", "checkout", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the unknown key's whole value, including nested objects
                    // or arrays, so the next hasNext call lands on the following key.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // channelKey passes through unchecked, while amount and checkout throw if their key never
        // appeared. For example, an object with only amount and checkout builds with channelKey
        // null.
        return PayPalHereBeginTransactionRequestDTO(
                amount = amount ?: throw Util.missingProperty("amount", "amount", reader),
                channelKey = channelKey,
                checkout = checkout ?: throw Util.missingProperty("checkout", "checkout", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayPalHereBeginTransactionRequestDTO?) {
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("amount")
        monetaryAmountDTOAdapter.toJson(writer, value!!.amount)
        writer.name("channel_key")
        // A null channelKey goes through the nullable adapter, so whether the channel_key pair is
        // written depends on the writer's null setting.
        nullableStringAdapter.toJson(writer, value.channelKey)
        writer.name("checkout")
        booleanAdapter.toJson(writer, value.checkout)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(58).append("GeneratedJsonAdapter(").append("PayPalHereBeginTransactionRequestDTO").append(')').toString()
}
