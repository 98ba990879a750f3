/*
 * Holds the single required init_token string, and a missing or null value fails parsing.
 */
package com.solrenix.services.dto.admin.paypalhere

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class PayPalHereInitTokenDTO(
  @Json(name = "init_token")
  public val initToken: String
)
