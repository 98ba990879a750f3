/*
 * Immutable holder for one number set's heat map. The constructor rejects a null name, map or
 * type, so equals, hashCode and toString can use those fields without null checks. Accessors
 * return the stored fields under the names that LotteryStatisticsDTO.HeatMap declares. Equality
 * goes through those accessors, so another HeatMap instance with equal values compares equal to
 * this one.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableMap;

abstract class $AutoValue_LotteryStatisticsDTO_HeatMap extends LotteryStatisticsDTO.HeatMap {
  private final boolean forMainNumberSet;

  private final String numberSetName;

  private final ImmutableMap<Integer, Float> heatMap;

  private final StatisticsType type;

  $AutoValue_LotteryStatisticsDTO_HeatMap(
      boolean forMainNumberSet,
      String numberSetName,
      ImmutableMap<Integer, Float> heatMap,
      StatisticsType type) {
    // The boolean needs no check. The three references are checked in argument order, so the first
    // null among them decides the exception message.
    this.forMainNumberSet = forMainNumberSet;
    if (numberSetName == null) {
      throw new NullPointerException("Null numberSetName");
    }
    this.numberSetName = numberSetName;
    if (heatMap == null) {
      throw new NullPointerException("Null heatMap");
    }
    this.heatMap = heatMap;
    if (type == null) {
      throw new NullPointerException("Null type");
    }
    this.type = type;
  }

  @Override
  public ImmutableMap<Integer, Float> getValues() {
    return heatMap;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LotteryStatisticsDTO.HeatMap) {
      LotteryStatisticsDTO.HeatMap that = (LotteryStatisticsDTO.HeatMap) o;
      // Reads the other side through its getters rather than its fields, because it may be a
      // different HeatMap implementation.
      return (this.forMainNumberSet == that.isMainNumbers())
           && (this.numberSetName.equals(that.getName2()))
           && (this.heatMap.equals(that.getValues()))
           && (this.type.equals(that.getType2()));
    }
    return false;
  }

  @Override
  public String getName2() {
    return numberSetName;
  }

  @Override
  public StatisticsType getType2() {
    return type;
  }

  @Override
  public int hashCode() {
    // Mixes the fields in the same order as equals, multiplying by 1000003 before each XOR. The
    // boolean contributes 1231 or 1237, the same constants Boolean.hashCode uses.
    int h = 1;
    h *= 1000003;
    h ^= forMainNumberSet ? 1231 : 1237;
    h *= 1000003;
    h ^= numberSetName.hashCode();
    h *= 1000003;
    h ^= heatMap.hashCode();
    h *= 1000003;
    h ^= type.hashCode();
    return h;
  }

  @Override
  public boolean isMainNumbers() {
    return forMainNumberSet;
  }

  @Override
  public String toString() {
    return "HeatMap{"
        + "forMainNumberSet=" + forMainNumberSet
        + ", numberSetName=" + numberSetName
        + ", heatMap=" + heatMap
        + ", type=" + type
        + "}";
  }

}
