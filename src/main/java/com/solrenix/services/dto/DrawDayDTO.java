/*
 * Pairs a name with an Integer value, which Moshi maps from the JSON keys name and value.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class DrawDayDTO extends JumboCascadeDTO {

  @Json(name = "name")
  public abstract String getName();

  @Json(name = "value")
  public abstract Integer getValue();
}
