/*
 * Holds a URL and an optional thumbnail image for tour content; Moshi reads and writes it through
 * InteractiveTourContentDTOJsonAdapter.
 */
package com.solrenix.services.dto.productoffer.raffle

import com.solrenix.services.dto.ImageDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class InteractiveTourContentDTO(
  @Json(name = "url")
  val url: String?,
  @Json(name = "thumbnail")
  val thumbnail: ImageDTO?) :
  BaseContentDTO()
