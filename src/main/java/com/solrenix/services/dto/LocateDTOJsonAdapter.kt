/*
 * Converts LocateDTO to and from a JSON object with the keys country, pricing_name and subvariant.
 * Each value is read and written through one nullable String adapter taken from the Moshi
 * instance. Reading matches each key against a prebuilt options table and branches on its index.
 * Writing emits all three keys in a fixed order, and null fields are written as JSON null.
 */
package com.solrenix.services.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

/**
 * [JsonAdapter] for adapting [LocateDTO].
 */
public class LocateDTOJsonAdapter(
  moshi: Moshi,
) : JsonAdapter<LocateDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("country", "pricing_name", "subvariant")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(), "country")

  override fun fromJson(reader: JsonReader): LocateDTO {
    var country: String? = null
    var pricingName: String? = null
    var subvariant: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      // selectName returns the key's index in options, so branches 0 to 2 must follow that order.
      // A repeated key keeps its last value, and a missing key leaves the field null.
      when (reader.selectName(options)) {
        0 -> country = nullableStringAdapter.fromJson(reader)
        1 -> pricingName = nullableStringAdapter.fromJson(reader)
        2 -> subvariant = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LocateDTO(
        country = country,
        pricingName = pricingName,
        subvariant = subvariant,
    )
  }

  override fun toJson(writer: JsonWriter, value: LocateDTO?) {
    // Only a null DTO is rejected; callers needing null output must use nullSafe().
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("country")
    nullableStringAdapter.toJson(writer, value.country)
    writer.name("pricing_name")
    nullableStringAdapter.toJson(writer, value.pricingName)
    writer.name("subvariant")
    nullableStringAdapter.toJson(writer, value.subvariant)
    writer.endObject()
  }

  override fun toString(): String = buildString(31) {
    append("GeneratedJsonAdapter(").append("LocateDTO").append(')')
  }
}
