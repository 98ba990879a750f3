/*
 * Parses and writes OfferPriceDTO JSON objects in which "games" and "price" are both required.
 * fromJson gathers each entry into a nullable local and builds the DTO only after the object ends,
 * so key order does not matter.
 */
package com.solrenix.services.dto.productoffer.lottery

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.math.BigDecimal

class OfferPriceDTOJsonAdapter(
  moshi: Moshi
) : JsonAdapter<OfferPriceDTO>() {
  private val options: JsonReader.Options = JsonReader.Options.of("games", "price")

  private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "games")

  private val bigDecimalAdapter: JsonAdapter<BigDecimal> = moshi.adapter(BigDecimal::class.java,
      emptySet(), "price")

  override fun toString(): String = buildString(35) {
      append("GeneratedJsonAdapter(").append("OfferPriceDTO").append(')')
  }

  override fun fromJson(reader: JsonReader): OfferPriceDTO {
    var games: Int? = null
    var price: BigDecimal? = null
    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        // An explicit JSON null fails here at once, naming the field and the reader path; an
        // absent key is caught later instead.
        0 -> games = intAdapter.fromJson(reader) ?: throw Util.unexpectedNull("games", "games",
            reader)
        1 -> price = bigDecimalAdapter.fromJson(reader) ?: throw Util.unexpectedNull("price",
            "price", reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    // Absent keys are detected only here, so for {"games": 3} the missing price throws after
    // endObject.
    return OfferPriceDTO(
        games = games ?: throw Util.missingProperty("games", "games", reader),
        price = price ?: throw Util.missingProperty("price", "price", reader)
    )
  }

  /**
   * A null value throws, so fields that may hold a null of this type need the nullSafe wrapper
   * named in the message.
   */
  override fun toJson(writer: JsonWriter, value: OfferPriceDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("games")
    intAdapter.toJson(writer, value.games)
    writer.name("price")
    bigDecimalAdapter.toJson(writer, value.price)
    writer.endObject()
  }
}
