/*
 * Reads and writes RentalPotentialDTO as a JSON object with a required "value" amount and an
 * optional "frequency" string, delegating each field to an adapter taken from the Moshi instance.
 * fromJson accepts the keys in any order and skips unknown ones.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonDataException
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

/**
 * See [RentalPotentialDTO].
 */
public class RentalPotentialDTOJsonAdapter(moshi: Moshi) : JsonAdapter<RentalPotentialDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("value", "frequency")

  private val monetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO> =
      moshi.adapter(MonetaryAmountDTO::class.java, emptySet(), "value")
  private val nullableStringAdapter: JsonAdapter<String> =
      moshi.adapter(String::class.java, emptySet(), "frequencyInternal")

  @Suppress("ComplexMethod")
  override fun fromJson(reader: JsonReader): RentalPotentialDTO {
    var valueInternal: MonetaryAmountDTO? = null
    var frequencyInternal: String? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // A JSON null for value throws at once; a repeated key overwrites the earlier one.
        0 -> valueInternal = monetaryAmountDTOAdapter.fromJson(reader) ?:
            throw Util.unexpectedNull("value_", "value", reader)
        1 -> frequencyInternal = nullableStringAdapter.fromJson(reader)
        -1 -> {
              reader.skipName()
              reader.skipValue()
            }
      }
    }
    reader.endObject()
    // A missing value key is only detected here, after endObject, and throws; frequency may stay
    // null.
    return RentalPotentialDTO(valueInternal ?: throw
        Util.missingProperty("value_", "value", reader), frequencyInternal)
  }

  override fun toJson(writer: JsonWriter, value: RentalPotentialDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("value")
    monetaryAmountDTOAdapter.toJson(writer, value.value)
    writer.name("frequency")
    nullableStringAdapter.toJson(writer, value.frequencyInternal)
    writer.endObject()
  }

  /**
   * Capacity 40 is the exact length: 21 for the prefix, 18 for the class name and 1 for the
   * parenthesis.
   */
  override fun toString(): String = buildString(40) {
      append("GeneratedJsonAdapter(").append("RentalPotentialDTO").append(')')
}
}
