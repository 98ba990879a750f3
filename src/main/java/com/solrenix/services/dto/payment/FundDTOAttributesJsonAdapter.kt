/*
 * Reads and writes FundDTOAttributes as a JSON object with "payer_email" and "gateway_name", using
 * one nullable String adapter for both.
 */
package com.solrenix.services.dto.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class FundDTOAttributesJsonAdapter(moshi: Moshi) : JsonAdapter<FundDTOAttributes>() {

    /**
     * The order here fixes the indices selectName returns: 0 for "payer_email" and 1 for
     * "gateway_name".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("payer_email", "gateway_name")

    /**
     * The same adapter serves both fields.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter<String?>(String::class.java, emptySet(), "payerEmail")

    override fun toString(): String {
        return "GeneratedJsonAdapter(FundDTOAttributes)"
    }

    override fun fromJson(reader: JsonReader): FundDTOAttributes {
        // Fields absent from the JSON stay null, and a repeated key keeps its last value.
        var payerEmail: String? = null
        var gatewayName: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> payerEmail = nullableStringAdapter.fromJson(reader)
                1 -> gatewayName = nullableStringAdapter.fromJson(reader)
                -1 -> { // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return FundDTOAttributes(
        		payerEmail, 
        		gatewayName
        )
    }

    override fun toJson(writer: JsonWriter, value: FundDTOAttributes?) {
        if (value == null) {
            // Writing a null object throws, so nullable positions need this adapter wrapped with
            // nullSafe().
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("payer_email")
        nullableStringAdapter.toJson(writer, value.payerEmail)
        writer.name("gateway_name")
        nullableStringAdapter.toJson(writer, value.gatewayName)
        writer.endObject()
    }
}
