/*
 * Pairs a nullable land size with its unit string and supports Java serialisation.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.io.Serializable

@JsonClass(generateAdapter = true)
data class LandSizeDTO(
  @Json(name = "size")
  val size: Double?,
  @Json(name = "unit")
  val unit: String?
) : Serializable
