/*
 * Reads and writes Parser.JsonBody as a flat JSON object with the keys iss, exp, admin_id,
 * customer_id and jumbo_customer_id. fromJson keeps one local per property and fills them as the
 * keys arrive, in any order. Only after endObject does it check that the required iss and exp were
 * seen, and it throws if either is missing. The three identifier keys are optional and may be
 * null. toJson writes all five keys in a fixed order and rejects a null value.
 */
package com.solrenix.services.jwt

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class Parser_JsonBodyJsonAdapter(
    moshi: Moshi
) : JsonAdapter<Parser.JsonBody>() {
    /**
     * The position of each name here is the number selectName returns and the when branches below
     * match on. Reordering the names without renumbering the branches would store values in the
     * wrong property.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("iss", "exp", "admin_id",
            "customer_id", "jumbo_customer_id")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java,
            emptySet(), "iss")

    /**
     * exp is read as a Long. A missing or null exp throws instead of falling back to zero.
     */
    private val longAdapter: JsonAdapter<Long> = moshi.adapter(Long::class.java, emptySet(), "exp")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "adminId")

    override fun fromJson(reader: JsonReader): Parser.JsonBody {
        var iss: String? = null
        var exp: Long? = null
        var adminId: String? = null
        var customerId: String? = null
        var jumboCustomerId: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // An explicit null for a required key throws at once, before the rest of the
                    // object is read.
                    iss = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("iss", "iss",
                            reader)
                }
                1 -> {
                    exp = longAdapter.fromJson(reader) ?: throw Util.unexpectedNull("exp", "exp",
                            reader)
                }
                2 -> {
                    // The optional ids treat null and absence alike. For example,
                    // {"iss":"i","exp":1} gives all three ids null, which parseBody then rejects
                    // for lack of a customer id.
                    adminId = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    customerId = nullableStringAdapter.fromJson(reader)
                }
                4 -> {
                    jumboCustomerId = nullableStringAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A key that never appeared leaves its local null. For example, {"exp":1} fails here on
        // iss.
        return Parser.JsonBody(
                iss = iss ?: throw Util.missingProperty("iss", "iss", reader),
                exp = exp ?: throw Util.missingProperty("exp", "exp", reader),
                adminId = adminId,
                customerId = customerId,
                jumboCustomerId = jumboCustomerId
        )
    }

    override fun toJson(writer: JsonWriter, value: Parser.JsonBody?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("iss")
        stringAdapter.toJson(writer, value.iss)
        writer.name("exp")
        longAdapter.toJson(writer, value.exp)
        writer.name("admin_id")
        // The nullable adapter is given the null id values instead of the names being left out.
        nullableStringAdapter.toJson(writer, value.adminId)
        writer.name("customer_id")
        nullableStringAdapter.toJson(writer, value.customerId)
        writer.name("jumbo_customer_id")
        nullableStringAdapter.toJson(writer, value.jumboCustomerId)
        writer.endObject()
    }

    override fun toString(): String = "GeneratedJsonAdapter(Parser.JsonBody)"
}
