/*
 * Converts PreCommitmentsDTO to and from a JSON object with a single deposit_limit key, passing
 * the nested object to the PreCommitmentDTO adapter that Moshi supplies at construction.
 */
package com.solrenix.services.dto.limit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class PreCommitmentsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PreCommitmentsDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of("deposit_limit")
    private val nullablePreCommitmentDTOAdapter: JsonAdapter<PreCommitmentDTO?> =
            moshi.adapter(PreCommitmentDTO::class.java, emptySet(), "depositLimit")

    override fun fromJson(reader: JsonReader): PreCommitmentsDTO {
        var depositLimit: PreCommitmentDTO? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // Index 0 is deposit_limit; an absent key leaves depositLimit null, and a repeated key
            // keeps the last value.
            when (reader.selectName(options)) {
                0 -> depositLimit = nullablePreCommitmentDTOAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreCommitmentsDTO(
                depositLimit = depositLimit
        )
    }

    override fun toJson(writer: JsonWriter, value: PreCommitmentsDTO?) {
        // A null root value is rejected rather than written as JSON null, so callers that need
        // null output wrap this adapter with nullSafe().
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("deposit_limit")
        nullablePreCommitmentDTOAdapter.toJson(writer, value.depositLimit)
        writer.endObject()
    }

    override fun toString(): String {
        // Capacity 39 is the exact length: 21 for GeneratedJsonAdapter(, 17 for the type name and
        // 1 for the closing parenthesis.
        return buildString(39) { append("GeneratedJsonAdapter(").append("PreCommitmentsDTO").append(')') }
    }
}
