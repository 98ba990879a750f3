/*
 * Memoizes the superclass's sorted number list per instance. The first call computes it under a
 * lock on this object, and later calls read the volatile field without locking.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;

final class AutoValue_LotteryStatisticsDTO_HeatMap extends $AutoValue_LotteryStatisticsDTO_HeatMap {

  AutoValue_LotteryStatisticsDTO_HeatMap(
      boolean inverted,
      String groupName,
      ImmutableMap<Integer, Float> numbers,
      StatisticsType type) {
    super(inverted, groupName, numbers, type);
  }

  private transient volatile ImmutableList<Integer> hotToCold;

  @Override
  public ImmutableList<Integer> getSortedNumbers() {
    if (hotToCold == null) {
      synchronized (this) {
        if (hotToCold == null) {
          hotToCold = super.getSortedNumbers();
          // A null result throws and is not kept, because the field is still null afterwards.
          if (hotToCold == null) {
            throw new NullPointerException("getHotToCold() cannot return null");
          }
        }
      }
    }
    return hotToCold;
  }

}
