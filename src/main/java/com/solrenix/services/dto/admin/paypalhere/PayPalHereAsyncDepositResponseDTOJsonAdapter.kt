/*
 * Reads and writes the two-string deposit response by hand. fromJson fills nullable locals as keys
 * arrive in any order, and builds the data class only after the object closes. toJson writes both
 * keys in a fixed order. One shared String adapter serves both fields.
 */
package com.solrenix.services.dto.admin.paypalhere

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Objects
import kotlin.collections.emptySet

class PayPalHereAsyncDepositResponseDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PayPalHereAsyncDepositResponseDTO>() {

    /**
     * selectName returns 0 for id, 1 for transaction_id and -1 for any other name, and the when
     * below branches on these values.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "transaction_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "id")

    override fun fromJson(reader: JsonReader): PayPalHereAsyncDepositResponseDTO {
        var id: String? = null
        var transactionId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null throws here. If a key appears twice, its last value is
                // kept.
                0 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id", reader)
                1 -> transactionId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("transactionId", "transaction_id",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared throws only at this point, after endObject has consumed the
        // closing brace.
        return PayPalHereAsyncDepositResponseDTO(
                id = id ?: throw Util.missingProperty("id", "id", reader),
                transactionId = transactionId ?: throw Util.missingProperty("transactionId", "transaction_id", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: PayPalHereAsyncDepositResponseDTO?) {
        Objects.requireNonNull(value, "value was null! Wrap in .nullSafe() to write nullable values.")
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value!!.id)
        writer.name("transaction_id")
        stringAdapter.toJson(writer, value.transactionId)
        writer.endObject()
    }

    /**
     * A capacity of 55 is the exact length: 21 characters of prefix, 33 of class name and 1
     * closing parenthesis.
     */
    override fun toString(): String = StringBuilder(55).append("GeneratedJsonAdapter(").append("PayPalHereAsyncDepositResponseDTO").append(')').toString()
}
