/*
 * Reads and writes a PreCommitmentDTO as a JSON object with the keys limit, last_updated, pending
 * and needs_setting, handing each value to a Moshi adapter obtained once in the constructor.
 * fromJson walks the object key by key, matches each key against the options table, keeps the
 * decoded value in a local and builds the DTO only after endObject; toJson writes the four keys in
 * a fixed order. Every field is nullable, so an absent key leaves that property null.
 */
package com.solrenix.services.dto.limit

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class PreCommitmentDTOJsonAdapter(moshi: Moshi) : JsonAdapter<PreCommitmentDTO>() {
    /**
     * The order of these keys fixes the indices that selectName returns, so positions 0 to 3 must
     * stay in step with the when branches in fromJson.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("limit", "last_updated", "pending",
            "needs_setting")
    private val nullableMonetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO?> =
            moshi.adapter(MonetaryAmountDTO::class.java, emptySet(), "limit")
    private val nullableDateAdapter: JsonAdapter<Date?> =
            moshi.adapter(Date::class.java, emptySet(), "lastUpdated")
    private val nullablePendingPreCommitmentDTOAdapter: JsonAdapter<PendingPreCommitmentDTO?> =
            moshi.adapter(PendingPreCommitmentDTO::class.java, emptySet(), "pending")
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> =
            moshi.adapter(Boolean::class.javaObjectType, emptySet(), "needsSettingNullable")

    override fun fromJson(reader: JsonReader): PreCommitmentDTO {
        var limit: MonetaryAmountDTO? = null
        var lastUpdated: Date? = null
        var pending: PendingPreCommitmentDTO? = null
        var needsSettingNullable: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, so the last one wins.
            when (reader.selectName(options)) {
                0 -> limit = nullableMonetaryAmountDTOAdapter.fromJson(reader)
                1 -> lastUpdated = nullableDateAdapter.fromJson(reader)
                2 -> pending = nullablePendingPreCommitmentDTOAdapter.fromJson(reader)
                3 -> needsSettingNullable = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // selectName returns -1 without consuming an unmatched name, so the name is
                    // skipped first and then its whole value, which lets unknown keys pass without
                    // breaking the read.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return PreCommitmentDTO(
                limit = limit,
                lastUpdated = lastUpdated,
                pending = pending,
                needsSettingNullable = needsSettingNullable
        )
    }

    override fun toJson(writer: JsonWriter, value: PreCommitmentDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("limit")
        nullableMonetaryAmountDTOAdapter.toJson(writer, value.limit)
        writer.name("last_updated")
        nullableDateAdapter.toJson(writer, value.lastUpdated)
        writer.name("pending")
        nullablePendingPreCommitmentDTOAdapter.toJson(writer, value.pending)
        writer.name("needs_setting")
        nullableBooleanAdapter.toJson(writer, value.needsSettingNullable)
        writer.endObject()
    }

    override fun toString(): String {
        return buildString(38) { append("GeneratedJsonAdapter(").append("PreCommitmentDTO").append(')') }
    }
}
