/*
 * Describes one subvariant under snake_case JSON keys. The id, long name, selectable flag and
 * segment name are non-null, while the short name, pricing names and branding region may be null.
 */
package com.solrenix.services.dto.configuration

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class SubvariantMappingDTO(
  @Json(name = "id")
  public val id: String,
  @Json(name = "short_name")
  public val shortName: String?,
  @Json(name = "long_name")
  public val longName: String,
  @Json(name = "selectable")
  public val selectable: Boolean,
  @Json(name = "segment_name")
  public val segmentName: String,
  @Json(name = "pricing_names")
  public val pricingNames: List<String>?,
  @Json(name = "branding_region")
  public val brandingRegion: String?
)
