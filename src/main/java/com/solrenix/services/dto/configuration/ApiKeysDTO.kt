/*
 * Holds one optional string under the JSON key android, which is null when absent.
 */
package com.solrenix.services.dto.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class ApiKeysDTO(
  @Json(name = "android")
  public val android: String?
)
