/*
 * Abstract value type pairing a minimum jackpot amount with its key, read from the
 * minimum_jackpot_amount and minimum_jackpot_amount_key JSON fields.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class MinimumJackpotOptionDTO extends JumboCascadeDTO {
  @Json(name = "minimum_jackpot_amount")
  public abstract Integer getAmount();

  @Json(name = "minimum_jackpot_amount_key")
  public abstract Integer getKey();
}
