/*
 * Reads and writes AvailablePlayMigrationsDTO as a JSON object with the single key
 * available_migrations. The list itself is handed to a Moshi adapter for
 * List<SubvariantLinkedMigrationInfoDTO>. Unlike the required fields of other DTOs, the list may
 * be null or absent, and in both cases the DTO gets null. Any other key is skipped.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class AvailablePlayMigrationsDTOJsonAdapter(moshi: Moshi) : JsonAdapter<AvailablePlayMigrationsDTO>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "available_migrations"
    )

    /**
     * newParameterizedType supplies the element type, so Moshi decodes each entry with the
     * SubvariantLinkedMigrationInfoDTO adapter.
     */
    private val nullableListOfSubvariantLinkedMigrationInfoDTOAdapter:
            JsonAdapter<List<SubvariantLinkedMigrationInfoDTO>?> =
        moshi.adapter<List<SubvariantLinkedMigrationInfoDTO>?>(Types.newParameterizedType(
            List::class.java, SubvariantLinkedMigrationInfoDTO::class.java),
            emptySet(), "availablePlayMigrations")

    override fun fromJson(reader: JsonReader): AvailablePlayMigrationsDTO {
        var availablePlayMigrations: List<SubvariantLinkedMigrationInfoDTO>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // There is no null check here, so {"available_migrations": null} and {} both
                // produce a DTO whose list is null.
                0 ->
                        availablePlayMigrations =
                                nullableListOfSubvariantLinkedMigrationInfoDTOAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return AvailablePlayMigrationsDTO(
            availablePlayMigrations = availablePlayMigrations
        )
    }

    /**
     * A null DTO throws, but a null list inside it is passed unchanged to the list adapter.
     */
    override fun toJson(writer: JsonWriter, value: AvailablePlayMigrationsDTO?) {
        if (value == null) {
            throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("available_migrations")
        nullableListOfSubvariantLinkedMigrationInfoDTOAdapter.toJson(writer, value.availablePlayMigrations)
        writer.endObject()
    }

    override fun toString(): String = StringBuilder(48)
        .append("GeneratedJsonAdapter(").append("AvailablePlayMigrationsDTO").append(')')
        .toString()
}
