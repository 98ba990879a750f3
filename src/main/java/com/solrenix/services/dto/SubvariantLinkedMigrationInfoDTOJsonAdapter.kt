/*
 * Reads and writes SubvariantLinkedMigrationInfoDTO as a JSON object with the keys
 * affected_subvariants and play_migration_info. Each value goes to a nested adapter taken from the
 * supplied Moshi instance, and that adapter is resolved once when this adapter is built. fromJson
 * keeps each field null until its key is seen and ignores any other key. It then passes the raw
 * list to the DTO, which turns null into an empty list. toJson always writes both names in a fixed
 * order.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types

class SubvariantLinkedMigrationInfoDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<SubvariantLinkedMigrationInfoDTO>() {
  /**
   * The index that selectName returns follows this order: 0 is affected_subvariants and 1 is
   * play_migration_info. The when branches below depend on it.
   */
  private val options: JsonReader.Options = JsonReader.Options.of("affected_subvariants",
      "play_migration_info")

  /**
   * The final argument names the property and is only used when Moshi reports errors.
   */
  private val nullableListOfStringAdapter: JsonAdapter<List<String>?> =
      moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java), emptySet(),
      "internalAffectedSubvariants")

  private val nullablePlayMigrationInfoDTOAdapter: JsonAdapter<PlayMigrationInfoDTO?> =
      moshi.adapter(PlayMigrationInfoDTO::class.java, emptySet(), "playMigrationInfo")

  override fun fromJson(reader: JsonReader): SubvariantLinkedMigrationInfoDTO {
    reader.beginObject()
    var internalAffectedSubvariants: List<String>? = null
    var playMigrationInfo: PlayMigrationInfoDTO? = null
    while (reader.hasNext()) {
      // If a key appears twice, the later value replaces the earlier one.
      when (reader.selectName(options)) {
        0 -> internalAffectedSubvariants = nullableListOfStringAdapter.fromJson(reader)
        1 -> playMigrationInfo = nullablePlayMigrationInfoDTOAdapter.fromJson(reader)
        -1 -> {
          // An unknown key returns -1 and must be skipped along with its value. Otherwise the
          // reader would stay on it and the loop could not reach endObject.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return SubvariantLinkedMigrationInfoDTO(
        internalAffectedSubvariants = internalAffectedSubvariants,
        playMigrationInfo = playMigrationInfo
    )
  }

  override fun toJson(writer: JsonWriter, value: SubvariantLinkedMigrationInfoDTO?) {
    // Unlike the lookup adapters, this one refuses a null object at the top level, so nullable
    // slots need the nullSafe wrapper the message names.
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("affected_subvariants")
    // The raw nullable list is written, not affectedSubvariants, so a null list stays null on
    // output and does not become an empty array.
    nullableListOfStringAdapter.toJson(writer, value.internalAffectedSubvariants)
    writer.name("play_migration_info")
    nullablePlayMigrationInfoDTOAdapter.toJson(writer, value.playMigrationInfo)
    writer.endObject()
  }

  override fun toString(): String = buildString(54) {
      append("GeneratedJsonAdapter(").append("SubvariantLinkedMigrationInfoDTO").append(')') }
}
