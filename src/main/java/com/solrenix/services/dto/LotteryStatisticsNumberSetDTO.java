/*
 * Pairs a set name with a map from each number to an integer count.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class LotteryStatisticsNumberSetDTO extends JumboCascadeDTO {

  @Json(name = "name")
  public abstract String getName();

  @Json(name = "numbers")
  public abstract ImmutableMap<Integer, Integer> getNumbers();

  /**
   * Matches "Main numbers" ignoring case; a null name gives false instead of throwing.
   */
  public boolean isMainNumbers() {
    return getName() != null && getName().equalsIgnoreCase("Main numbers");
  }
}
