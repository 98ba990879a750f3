/*
 * Holds one lottery statistics record: an id, name, type, lottery id, a list of number sets and a
 * lottery string, each mapped from a Moshi @Json key. The constructor requires id and numberSets
 * to be non-null. equals and hashCode call those two directly and null-test the other four.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

@SuppressWarnings("ConstantConditions")
abstract class $AutoValue_LotteryStatisticsDTO extends LotteryStatisticsDTO {

  private final String id;

  private final String name;

  private final StatisticsType type;

  /**
   * lotteryId and lottery are separate optional strings read from lottery_id and lottery. Both
   * take part in equals and hashCode.
   */
  private final String lotteryId;

  private final ImmutableList<LotteryStatisticsNumberSetDTO> numberSets;

  private final String lottery;

  $AutoValue_LotteryStatisticsDTO(
      String id,
      String name,
      StatisticsType type,
      String lotteryId,
      ImmutableList<LotteryStatisticsNumberSetDTO> numberSets,
      String lottery) {
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    this.name = name;
    this.type = type;
    this.lotteryId = lotteryId;
    // Only null is rejected here, so an empty list of number sets is accepted. The exception
    // message is "Null numberSets".
    if (numberSets == null) {
      throw new NullPointerException("Null numberSets");
    }
    this.numberSets = numberSets;
    this.lottery = lottery;
  }

  @Json(name = "id")
  @Override
  public String getId() {
    return id;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @Json(name = "type")
  @Override
  public StatisticsType getType() {
    return type;
  }

  @Json(name = "lottery_id")
  @Override
  public String getLotteryId() {
    return lotteryId;
  }

  @Json(name = "number_sets")
  @Override
  public ImmutableList<LotteryStatisticsNumberSetDTO> getNumberSets() {
    return numberSets;
  }

  @Json(name = "lottery")
  @Override
  public String getLottery() {
    return lottery;
  }

  @Override
  public String toString() {
    return "LotteryStatisticsDTO{"
        + "id=" + id + ", "
        + "name=" + name + ", "
        + "type=" + type + ", "
        + "lotteryId=" + lotteryId + ", "
        + "numberSets=" + numberSets + ", "
        + "lottery=" + lottery
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LotteryStatisticsDTO) {
      LotteryStatisticsDTO that = (LotteryStatisticsDTO) o;
      // The two required fields are compared without a null test. Each of the four optional ones
      // matches only when both sides are null or equal.
      return (this.id.equals(that.getId()))
           && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
           && (this.type == null ? that.getType() == null : this.type.equals(that.getType()))
           && (this.lotteryId == null ? that.getLotteryId() == null : this.lotteryId.equals(that.getLotteryId()))
           && (this.numberSets.equals(that.getNumberSets()))
           && (this.lottery == null ? that.getLottery() == null : this.lottery.equals(that.getLottery()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The same fold as the other types is used: h is multiplied by 1000003, then xored with each
    // field's hash, or with 0 for null, in declaration order.
    int h = 1;
    h *= 1000003;
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (this.type == null) ? 0 : this.type.hashCode();
    h *= 1000003;
    h ^= (this.lotteryId == null) ? 0 : this.lotteryId.hashCode();
    h *= 1000003;
    h ^= this.numberSets.hashCode();
    h *= 1000003;
    h ^= (this.lottery == null) ? 0 : this.lottery.hashCode();
    return h;
  }

}
