/*
 * Abstract value type pairing a "name" string with an integer "value", mapped to JSON keys of the
 * same names.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class LotteryDayDTO extends JumboCascadeDTO {

  @Json(name = "name")
  public abstract String getName();

  @Json(name = "value")
  public abstract Integer getValue();

}
