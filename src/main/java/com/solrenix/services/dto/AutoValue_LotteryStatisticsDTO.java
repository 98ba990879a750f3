/*
 * Caches the heat-map list computed by the superclass so that it is built at most once per
 * instance, using double-checked locking on a volatile field.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;

final class AutoValue_LotteryStatisticsDTO extends $AutoValue_LotteryStatisticsDTO {

  AutoValue_LotteryStatisticsDTO(
      String id,
      String lotteryName,
      StatisticsType type,
      String name,
      ImmutableList<LotteryStatisticsNumberSetDTO> numberSetDTOs,
      String description) {
    super(id, lotteryName, type, name, numberSetDTOs, description);
  }

  private transient volatile ImmutableList<LotteryStatisticsDTO.HeatMap> heatMaps;

  @Override
  public ImmutableList<LotteryStatisticsDTO.HeatMap> buildHeatMaps() {
    if (heatMaps == null) {
      synchronized (this) {
        // This second check, made under the lock, covers another thread filling the cache while
        // this one waited. A null result throws and leaves the field null, so the next call
        // computes again.
        if (heatMaps == null) {
          heatMaps = super.buildHeatMaps();
          if (heatMaps == null) {
            throw new NullPointerException(
                "getHeatMaps() cannot return null");
          }
        }
      }
    }
    return heatMaps;
  }

}
