/*
 * Holds one statistics record for a lottery together with its number sets, and turns those sets
 * into HeatMap objects. Each number set maps a number to an integer count; HeatMap.fromNumberSets
 * scales each count into 0..1 against that set's own min and max, and flips the scale for
 * TimeSinceLastDrawn so that a smaller count scores higher. getSortedNumbers then ranks the
 * numbers of one heat map by that score.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;

@JsonClass(generateAdapter = true)
public abstract class LotteryStatisticsDTO extends JumboCascadeDTO {

  @Json(name = "id")
  public abstract String getId();

  @Json(name = "name")
  public abstract String getName();

  @Json(name = "type")
  public abstract StatisticsType getType();

  @Json(name = "lottery_id")
  public abstract String getLotteryId();

  @Json(name = "number_sets")
  public abstract ImmutableList<LotteryStatisticsNumberSetDTO> getNumberSets();

  @Json(name = "lottery")
  public abstract String getLottery();

  /**
   * A missing type returns an empty list instead of reaching the switch in fromNumberSets, where a
   * null enum would throw a NullPointerException.
   */
  public ImmutableList<HeatMap> buildHeatMaps() {
    if (getType() == null) {
      return ImmutableList.empty();
    } else {
      return HeatMap.fromNumberSets(getType(), getNumberSets());
    }
  }

  public abstract static class HeatMap implements Serializable {
    public abstract ImmutableMap<Integer, Float> getValues();

    public abstract boolean isMainNumbers();

    public abstract String getName2();

    public abstract StatisticsType getType2();

    private static HeatMap create(boolean isMainNumbers, String name, ImmutableMap<Integer, Float> values, StatisticsType type) {
      return new AutoValue_LotteryStatisticsDTO_HeatMap(isMainNumbers, name, values, type);
    }

    /**
     * Produces at most one HeatMap per input set, in input order; a set whose name or numbers map
     * is null is dropped.
     */
    public static ImmutableList<HeatMap> fromNumberSets(
        StatisticsType statType,
        ImmutableList<LotteryStatisticsNumberSetDTO> numberSets) {
      ArrayList<HeatMap> arrayList = new ArrayList<>(numberSets.size());
      for (LotteryStatisticsNumberSetDTO setDTO : numberSets) {
        ImmutableMap<Integer, Integer> numbers = setDTO.getNumbers();
        if (setDTO.getName() == null || numbers == null) {
          continue;
        }

        int[] minMax = getMinMax(setDTO);
        final LinkedHashMap<Integer, Float> colors = new LinkedHashMap<>();
        for (Integer key : numbers.keySet()) {
          Integer color = numbers.get(key);
          // A number whose count is null gets score 0 and is also ignored when getMinMax finds min
          // and max.
          if (color == null) {
            colors.put(key, 0f);
          } else {
            float heat = 0f;
            // A type matched by neither case leaves every non-null count at score 0.
            switch (statType) {
              case NumberFrequency:
                heat = normalize(color, minMax[0], minMax[1]);
                break;
              case TimeSinceLastDrawn:
                heat = normalize(color, minMax[0], minMax[1]);
                heat = invert(heat);
                break;
            }
            colors.put(key, heat);
          }
        }

        arrayList.add(create(setDTO.isMainNumbers(), setDTO.getName(), ImmutableMap.wrap(colors), statType));
      }
      return ImmutableList.copyOf(arrayList);
    }

    /**
     * Linear scaling to 0..1: val 6 with min 2 and max 10 gives (6-2)/(10-2) = 0.5. When every
     * count is equal, max equals min and each number gets 1, which also avoids dividing by zero.
     */
    private static float normalize(float val, float min, float max) {
      if (max == min) {
        return 1;
      }
      return (val - min) / (max - min);
    }

    private static float invert(float val) {
      // Used for TimeSinceLastDrawn, so with min 2 and max 10 a count of 10 scores 0 and a count
      // of 2 scores 1.
      return 1 - val;
    }

    private static int[] getMinMax(LotteryStatisticsNumberSetDTO setDTO) {
      if (setDTO.getNumbers() == null) {
        return new int[]{0, 0};
      }
      // -1 marks "not yet set"; if every count is null the result stays {-1, -1}, but
      // fromNumberSets never calls normalize in that case, because each count is null.
      int min = -1;
      int max = -1;
      for (Integer key : setDTO.getNumbers().keySet()) {
        Integer color = setDTO.getNumbers().get(key);
        if (color == null) {
          continue;
        }
        if (min == -1) {
          min = color;
        } else {
          min = Math.min(min, color);
        }
        if (max == -1) {
          max = color;
        } else {
          max = Math.max(max, color);
        }
      }
      return new int[]{min, max};
    }

    /**
     * Ranks numbers by score: values {1: 0.2, 2: 0.8, 3: 0.8} sort to [3, 2, 1]. Every key comes
     * from getValues(), whose values fromNumberSets fills with non-null floats, so the
     * comparator's lookups always find a value.
     */
    public ImmutableList<Integer> getSortedNumbers() {
      List<Integer> sortedNumbers = new ArrayList<>(getValues().keySet());
      // Highest value first; equal values fall back to the higher number first.
      Collections.sort(sortedNumbers, new Comparator<Integer>() {
        @Override
        public int compare(Integer o1,
            Integer o2) {
          final int sort1 = getValues().get(o1).compareTo(getValues().get(o2)) * -1;
          if (sort1 == 0) {
            return o1.compareTo(o2) * -1;
          }
          return sort1;
        }
      });

      return ImmutableList.copyOf(sortedNumbers);
    }
  }
}
