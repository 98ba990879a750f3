/*
 * Converts SetPreCommitmentDTO to and from JSON using the keys limit_type and limit_value, with
 * LimitType and the string value each decoded by its own Moshi adapter fetched once at
 * construction.
 */
package com.solrenix.services.dto.limit

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class SetPreCommitmentDTOJsonAdapter(moshi: Moshi) : JsonAdapter<SetPreCommitmentDTO>() {
    /**
     * Index 0 maps to limit_type and 1 to limit_value in the when below, so reordering these keys
     * would swap the fields.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limit_type", "limit_value")
    private val nullableLimitTypeAdapter: JsonAdapter<LimitType?> =
            moshi.adapter(LimitType::class.java, emptySet(), "limitType")
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "limitValue")

    override fun fromJson(reader: JsonReader): SetPreCommitmentDTO {
        var limitType: LimitType? = null
        var limitValue: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> limitType = nullableLimitTypeAdapter.fromJson(reader)
                1 -> limitValue = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unrecognised keys are consumed name first, then value, so extra fields in
                    // the input are ignored.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return SetPreCommitmentDTO(
                limitType = limitType,
                limitValue = limitValue
        )
    }

    override fun toJson(writer: JsonWriter, value: SetPreCommitmentDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit_type")
        // Both keys are always named; a null value is handed to the nullable adapter, and whether
        // it appears as JSON null depends on the writer's serializeNulls setting.
        nullableLimitTypeAdapter.toJson(writer, value.limitType)
        writer.name("limit_value")
        nullableStringAdapter.toJson(writer, value.limitValue)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(41) { append("GeneratedJsonAdapter(").append("SetPreCommitmentDTO").append(')') }
    }
}
