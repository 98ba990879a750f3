/*
 * Describes a syndicate ticket: its lottery, draw day, the IDs of the draws it covers and its game
 * counts.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class SyndicateTicketDTO extends JumboCascadeDTO {
  @Json(name = "name")
  public abstract String getName();

  @Json(name = "draw_day")
  public abstract DrawDayDTO getDrawDay();

  @Json(name = "lottery_key")
  public abstract String getLotteryKey();

  @Json(name = "draws")
  public abstract ImmutableList<String> getDrawIds();

  /**
   * Raw nullable count from "num_games". The public getter below turns null into 0, while the
   * adapter writes this value, so an absent count stays absent.
   */
  @Json(name = "num_games")
  @SuppressWarnings("WeakerAccess")
  abstract Integer getNumGamesInternal();

  public int getNumGames() {
    return getNumGamesInternal() != null ? getNumGamesInternal() : 0;
  }

  @Json(name = "num_standard_games")
  @SuppressWarnings("WeakerAccess")
  abstract Integer getNumStandardGamesInternal();

  public int getNumStandardGames() {
    return getNumStandardGamesInternal() != null ? getNumStandardGamesInternal() : 0;
  }
}
