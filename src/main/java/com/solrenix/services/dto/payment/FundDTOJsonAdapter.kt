/*
 * Converts FundDTO to and from a JSON object with ten keys, mapping wire names such as "default",
 * "withdraw" and "can_default" onto the DTO's properties. Reading walks the object once: it
 * matches each key against the options table by index, stores the value in a local, and builds the
 * FundDTO after endObject. Only id is required, and every other field stays null when it is
 * absent. Writing emits the same ten keys in table order.
 */
package com.solrenix.services.dto.payment

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

class FundDTOJsonAdapter(moshi: Moshi) : JsonAdapter<FundDTO>() {
    /**
     * The position of each name here is the index selectName returns, so the when branches 0 to 9
     * in fromJson must follow this exact order; inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "default", "name",
            "description", "withdraw", "type", "deactivate", "deactivated", "attributes",
            "can_default")

    /**
     * The last argument is the property name Moshi puts in error messages; this String adapter
     * yields null for a JSON null, which fromJson then rejects for id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    /**
     * Uses the boxed Boolean type so that null can be held; this one adapter serves all five
     * Boolean fields.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "isDefaultInternal")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "name")

    private val nullableFundDTOAttributesAdapter: JsonAdapter<FundDTOAttributes?> =
            moshi.adapter(FundDTOAttributes::class.java, emptySet(), "attributes")

    /**
     * Capacity 29 is exactly the result's length: 21 characters of prefix, 7 for FundDTO and 1 for
     * the closing parenthesis.
     */
    override fun toString(): String = buildString(29) {
        append("GeneratedJsonAdapter(").append("FundDTO").append(')')
    }

    override fun fromJson(reader: JsonReader): FundDTO {
        var id: String? = null
        var isDefaultInternal: Boolean? = null
        var name: String? = null
        var description: String? = null
        var canWithdrawInternal: Boolean? = null
        var fundTypeRaw: String? = null
        var canDeactivateInternal: Boolean? = null
        var isDeactivatedInternal: Boolean? = null
        var attributes: FundDTOAttributes? = null
        var canDefaultInternal: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // If a key appears twice, the later value overwrites the earlier one, since each
            // branch simply reassigns its local.
            when (reader.selectName(options)) {
                0 -> {
                    id = stringAdapter.fromJson(reader)
                    // An explicit null fails here with unexpectedNull, while a missing id fails
                    // only at construction with missingProperty; for example {"id": null} throws
                    // here and {} throws at the return.
                    if (id == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> isDefaultInternal = nullableBooleanAdapter.fromJson(reader)
                2 -> name = nullableStringAdapter.fromJson(reader)
                3 -> description = nullableStringAdapter.fromJson(reader)
                4 -> canWithdrawInternal = nullableBooleanAdapter.fromJson(reader)
                5 -> fundTypeRaw = nullableStringAdapter.fromJson(reader)
                6 -> canDeactivateInternal = nullableBooleanAdapter.fromJson(reader)
                7 -> isDeactivatedInternal = nullableBooleanAdapter.fromJson(reader)
                8 -> attributes = nullableFundDTOAttributesAdapter.fromJson(reader)
                9 -> canDefaultInternal = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue discards the whole value, including any nested object or array, so
                    // unrecognised keys never stop the parse.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Absent nullable keys and explicit JSON nulls both arrive here as null and cannot be told
        // apart.
        return FundDTO(
            id = id ?: throw Util.missingProperty("id", "id", reader),
            isDefaultInternal = isDefaultInternal,
            name = name,
            description = description,
            canWithdrawInternal = canWithdrawInternal,
            fundTypeRaw = fundTypeRaw,
            canDeactivateInternal = canDeactivateInternal,
            isDeactivatedInternal = isDeactivatedInternal,
            attributes = attributes,
            canDefaultInternal = canDefaultInternal
        )
    }

    override fun toJson(writer: JsonWriter, value: FundDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        // Every key is written even when its value is null; whether a null entry actually appears
        // depends on the writer's serializeNulls setting.
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("default")
        nullableBooleanAdapter.toJson(writer, value.isDefaultInternal)
        writer.name("name")
        nullableStringAdapter.toJson(writer, value.name)
        writer.name("description")
        nullableStringAdapter.toJson(writer, value.description)
        writer.name("withdraw")
        nullableBooleanAdapter.toJson(writer, value.canWithdrawInternal)
        writer.name("type")
        nullableStringAdapter.toJson(writer, value.fundTypeRaw)
        writer.name("deactivate")
        nullableBooleanAdapter.toJson(writer, value.canDeactivateInternal)
        writer.name("deactivated")
        nullableBooleanAdapter.toJson(writer, value.isDeactivatedInternal)
        writer.name("attributes")
        nullableFundDTOAttributesAdapter.toJson(writer, value.attributes)
        writer.name("can_default")
        nullableBooleanAdapter.toJson(writer, value.canDefaultInternal)
        writer.endObject()
    }
}
