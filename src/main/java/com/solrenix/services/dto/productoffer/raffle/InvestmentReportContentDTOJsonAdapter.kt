/*
 * Maps InvestmentReportContentDTO to and from a JSON object with four snake_case keys, handing
 * each value to a nullable adapter that Moshi supplies when this adapter is constructed. fromJson
 * starts every property as null and assigns each one when its key is matched. It builds the DTO
 * after endObject, so omitted keys stay null. toJson writes all four keys in a fixed order and
 * passes null values through to each delegate.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

class InvestmentReportContentDTOJsonAdapter(
    moshi: Moshi
) : JsonAdapter<InvestmentReportContentDTO>() {
  /**
   * Positions 0 to 3 match the when branches in fromJson; the JSON name "furnished" feeds the
   * property furnishedInternal.
   */
  private val options: JsonReader.Options =
      JsonReader.Options.of("furnished", "market_value", "rental_potential", "date_evaluated")

  /**
   * javaObjectType requests the boxed java.lang.Boolean so that a JSON null can be read; the
   * primitive boolean type would not accept null.
   */
  private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
      emptySet(), "furnishedInternal")

  private val nullableMonetaryAmountDTOAdapter: JsonAdapter<MonetaryAmountDTO?> =
      moshi.adapter(MonetaryAmountDTO::class.java, emptySet(), "marketValue")

  private val nullableRentalPotentialDTOAdapter: JsonAdapter<RentalPotentialDTO?> =
      moshi.adapter(RentalPotentialDTO::class.java, emptySet(), "rentalPotential")

  /**
   * The date format depends on whatever Date adapter the given Moshi has registered; Moshi has
   * none for java.util.Date by default, so without one the lookup fails at construction.
   */
  private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
      "dateEvaluated")

  override fun fromJson(reader: JsonReader): InvestmentReportContentDTO {
    var furnishedInternal: Boolean? = null
    var marketValue: MonetaryAmountDTO? = null
    var rentalPotential: RentalPotentialDTO? = null
    var dateEvaluated: Date? = null

    reader.beginObject()
    while (reader.hasNext()) {
      when (reader.selectName(options)) {
        0 -> furnishedInternal = nullableBooleanAdapter.fromJson(reader)
        1 -> marketValue = nullableMonetaryAmountDTOAdapter.fromJson(reader)
        2 -> rentalPotential = nullableRentalPotentialDTOAdapter.fromJson(reader)
        3 -> dateEvaluated = nullableDateAdapter.fromJson(reader)
        -1 -> {
          // Unknown name, skip it.
          reader.skipName()
          reader.skipValue()
        }
      }
    }
    reader.endObject()
    return InvestmentReportContentDTO(
        furnishedInternal = furnishedInternal,
        marketValue = marketValue,
        rentalPotential = rentalPotential,
        dateEvaluated = dateEvaluated
    )
  }

  override fun toJson(writer: JsonWriter, value: InvestmentReportContentDTO?) {
    if (value == null) {
      throw NullPointerException("value was null! Wrap in .nullSafe() to write nullable values.")
    }
    writer.beginObject()
    writer.name("furnished")
    nullableBooleanAdapter.toJson(writer, value.furnishedInternal)
    writer.name("market_value")
    nullableMonetaryAmountDTOAdapter.toJson(writer, value.marketValue)
    writer.name("rental_potential")
    nullableRentalPotentialDTOAdapter.toJson(writer, value.rentalPotential)
    writer.name("date_evaluated")
    nullableDateAdapter.toJson(writer, value.dateEvaluated)
    writer.endObject()
  }

  override fun toString(): String = buildString(48) {
    append("GeneratedJsonAdapter(").append("InvestmentReportContentDTO").append(')')
  }
}
