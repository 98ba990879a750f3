/*
 * Converts a CustomerDetailsDTO to and from a JSON object with ten string keys, all of them
 * optional. fromJson matches each key by its index in the options list, reads the value through
 * one shared nullable string adapter, and builds the DTO after the closing brace. toJson writes
 * all ten keys back in the same order. No key is required, so an empty object {} produces a DTO
 * with every field null.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

public class CustomerDetailsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<CustomerDetailsDTO>() {
    /**
     * The order of these names fixes the branch indices in fromJson; for example, "postcode" at
     * position 7 is handled by branch 7. Changing the order means renumbering the branches to
     * match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("email", "address",
            "address_unit", "address_number", "address_street", "suburb", "state", "postcode",
            "country", "phone")
    /**
     * All ten fields are strings, so this single adapter instance serves every key in both
     * directions. A JSON null reads as a null field.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "email")

    /**
     * A key that appears more than once keeps its last value. Names that are not in options are
     * skipped, and a key that is absent leaves its field null.
     */
    override fun fromJson(reader: JsonReader): CustomerDetailsDTO {
        var email: String? = null
        var address: String? = null
        var addressUnit: String? = null
        var addressNumber: String? = null
        var addressStreet: String? = null
        var suburb: String? = null
        var state: String? = null
        var postcode: String? = null
        var country: String? = null
        var phone: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> email = nullableStringAdapter.fromJson(reader)
                1 -> address = nullableStringAdapter.fromJson(reader)
                2 -> addressUnit = nullableStringAdapter.fromJson(reader)
                3 -> addressNumber = nullableStringAdapter.fromJson(reader)
                4 -> addressStreet = nullableStringAdapter.fromJson(reader)
                5 -> suburb = nullableStringAdapter.fromJson(reader)
                6 -> state = nullableStringAdapter.fromJson(reader)
                7 -> postcode = nullableStringAdapter.fromJson(reader)
                8 -> country = nullableStringAdapter.fromJson(reader)
                9 -> phone = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Discards the entire value, nested structures included, so unknown keys do
                    // not disturb the read position for the keys that follow.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return CustomerDetailsDTO(
                email = email,
                address = address,
                addressUnit = addressUnit,
                addressNumber = addressNumber,
                addressStreet = addressStreet,
                suburb = suburb,
                state = state,
                postcode = postcode,
                country = country,
                phone = phone
        )
    }

    /**
     * A null value throws here instead of writing null; callers must wrap the adapter with
     * nullSafe to allow null.
     */
    override fun toJson(writer: JsonWriter, value: CustomerDetailsDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("email")
        nullableStringAdapter.toJson(writer, value.email)
        writer.name("address")
        nullableStringAdapter.toJson(writer, value.address)
        writer.name("address_unit")
        nullableStringAdapter.toJson(writer, value.addressUnit)
        writer.name("address_number")
        nullableStringAdapter.toJson(writer, value.addressNumber)
        writer.name("address_street")
        nullableStringAdapter.toJson(writer, value.addressStreet)
        writer.name("suburb")
        nullableStringAdapter.toJson(writer, value.suburb)
        writer.name("state")
        nullableStringAdapter.toJson(writer, value.state)
        writer.name("postcode")
        nullableStringAdapter.toJson(writer, value.postcode)
        writer.name("country")
        nullableStringAdapter.toJson(writer, value.country)
        writer.name("phone")
        nullableStringAdapter.toJson(writer, value.phone)
        writer.endObject()
    }

    /**
     * The capacity of 40 equals the result's length: 21 characters for "GeneratedJsonAdapter(", 18
     * for "CustomerDetailsDTO", and 1 for ")".
     */
    override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("CustomerDetailsDTO").append(')')
    }
}
