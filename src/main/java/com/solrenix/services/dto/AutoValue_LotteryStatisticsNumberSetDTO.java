/*
 * Computes the superclass's isMainNumbers answer once per instance and caches it in two volatile
 * flags.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableMap;

final class AutoValue_LotteryStatisticsNumberSetDTO extends $AutoValue_LotteryStatisticsNumberSetDTO {

  AutoValue_LotteryStatisticsNumberSetDTO(
      String name,
      ImmutableMap<Integer, Integer> numberCounts) {
    super(name, numberCounts);
  }

  private transient volatile boolean completeComputed;

  private transient volatile boolean complete;

  @Override
  public boolean isMainNumbers() {
    if (!completeComputed) {
      synchronized (this) {
        if (!completeComputed) {
          complete = super.isMainNumbers();
          // The done flag is written after the result, so volatile ordering guarantees that a
          // thread seeing the flag true also sees the stored result.
          completeComputed = true;
        }
      }
    }
    return complete;
  }

}
