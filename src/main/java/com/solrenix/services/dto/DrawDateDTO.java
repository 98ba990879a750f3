/*
 * Describes a draw date entry as an abstract value type whose getters Moshi maps to JSON keys. The
 * Java names differ from the keys in places: getDrawStopDate reads "stop" and getDrawDay reads
 * "day". Its status uses DrawCapStatus, and there is no logic beyond the getters.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;

@JsonClass(generateAdapter = true)
public abstract class DrawDateDTO extends JumboCascadeDTO {

  @Json(name = "draw_id")
  public abstract String getDrawId();

  @Json(name = "name")
  public abstract String getName();

  @Json(name = "date")
  public abstract Date getDate();

  @Json(name = "stop")
  public abstract Date getDrawStopDate();

  @Json(name = "draw_no")
  public abstract String getDrawNumber();

  @Json(name = "status")
  public abstract DrawCapStatus getStatus();

  @Json(name = "prize_pool")
  public abstract MonetaryAmountDTO getPrizePool();

  @Json(name = "prize_pool_suffix")
  public abstract String getPrizePoolSuffix();

  @Json(name = "jackpot_image")
  public abstract ImageDTO getJackpotImage();

  @Json(name = "day")
  public abstract Integer getDrawDay();
}
