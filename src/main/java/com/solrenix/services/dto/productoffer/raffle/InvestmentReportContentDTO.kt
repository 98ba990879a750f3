/*
 * Carries a report's furnished flag, market value, rental potential and evaluation date, all
 * nullable because any of them may be absent from the JSON.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.MonetaryAmountDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Date

@JsonClass(generateAdapter = true)
data class InvestmentReportContentDTO(
  @Json(name = "furnished")
  val furnishedInternal: Boolean?,
  @Json(name = "market_value")
  val marketValue: MonetaryAmountDTO?,
  @Json(name = "rental_potential")
  val rentalPotential: RentalPotentialDTO?,
  @Json(name = "date_evaluated")
  val dateEvaluated: Date?
) : BaseContentDTO() {
  /**
   * Treats null as false, so only an explicit true gives true.
   */
  val isFurnishedInternal
    get() = furnishedInternal == true
}
