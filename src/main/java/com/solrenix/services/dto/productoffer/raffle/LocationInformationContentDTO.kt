/*
 * Holds address lines and coordinates and joins the lines into one string.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class LocationInformationContentDTO(
  @Json(name = "address_line_1")
  val addressLine1: String?,
  @Json(name = "address_line_2")
  val addressLine2: String?,
  @Json(name = "longitude")
  val longitude: Float?,
  @Json(name = "latitude")
  val latitude: Float?
) : BaseContentDTO() {
  /**
   * Adds a space only when both lines are non-null: "A" and "B" give "A B", one line alone gives
   * just that line, and neither gives an empty string.
   */
  fun getFullAddress(): String = buildString {
    if (addressLine1 != null) {
      append(addressLine1)
      if (addressLine2 != null) {
        append(" ")
      }
    }
    if (addressLine2 != null) {
      append(addressLine2)
    }
  }
}
