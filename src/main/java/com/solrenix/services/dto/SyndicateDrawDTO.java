/*
 * Describes one lottery draw within a syndicate: identifiers, display names, draw and stop dates,
 * draw number and prize pool.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;

@JsonClass(generateAdapter = true)
public abstract class SyndicateDrawDTO extends JumboCascadeDTO {
  @Json(name = "id")
  public abstract String getDrawId();

  @Json(name = "lottery_key")
  public abstract String getLotteryKey();

  @Json(name = "lottery_name")
  public abstract String getLotteryName();

  @Json(name = "name")
  public abstract String getName();

  @Json(name = "date")
  public abstract Date getDate();

  @Json(name = "stop")
  public abstract Date getStopDate();

  /**
   * Boxed, so the draw number stays null when "draw_no" is absent.
   */
  @Json(name = "draw_no")
  public abstract Integer getDrawNumber();

  @Json(name = "prize_pool")
  public abstract MonetaryAmountDTO getPrizePool();
}
