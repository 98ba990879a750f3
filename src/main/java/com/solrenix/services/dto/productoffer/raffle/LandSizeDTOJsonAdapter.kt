/*
 * Reads and writes LandSizeDTO as a JSON object with the keys "size" and "unit", using a nullable
 * Double adapter and a nullable String adapter taken from Moshi at construction. fromJson matches
 * keys in any order, keeps the last of any duplicate keys and leaves missing ones null. toJson
 * always writes both keys.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

class LandSizeDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<LandSizeDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("size", "unit")

  /**
   * The boxed Double type lets "size": null read as null instead of failing the way the primitive
   * double adapter would.
   */
  private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
      emptySet(), "size")

  private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
      emptySet(), "unit")

  override fun fromJson(reader: JsonReader): LandSizeDTO {
    var size: Double? = null
    var unit: String? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> size = nullableDoubleAdapter.fromJson(reader)
        1 -> unit = nullableStringAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          // Input such as {"size": 3, "unit": "ha", "note": "x"} therefore parses to size 3.0 and
          // unit "ha".
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return LandSizeDTO(
        size = size,
        unit = unit
    )
  }

  override fun toJson(writer: JsonWriter, value: LandSizeDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("size")
    nullableDoubleAdapter.toJson(writer, value.size)
    writer.name("unit")
    nullableStringAdapter.toJson(writer, value.unit)
    writer.endObject()
  }

  override fun toString(): String = buildString(33) {
    append("GeneratedJsonAdapter(").append("LandSizeDTO").append(')')
  }
}
