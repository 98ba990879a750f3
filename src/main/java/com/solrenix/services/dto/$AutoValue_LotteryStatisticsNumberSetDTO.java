/*
 * Holds a number-set name and an integer-to-integer map with no null checks, so either may be
 * null. The @Json names on the getters set the Moshi keys "name" and "numbers". equals treats a
 * null field as equal to null, and hashCode counts a null field as 0.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.Json;

abstract class $AutoValue_LotteryStatisticsNumberSetDTO extends LotteryStatisticsNumberSetDTO {
  private final String name;

  private final ImmutableMap<Integer, Integer> numbers;

  $AutoValue_LotteryStatisticsNumberSetDTO(
      String name,
      ImmutableMap<Integer, Integer> numbers) {
    this.name = name;
    this.numbers = numbers;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @Json(name = "numbers")
  @Override
  public ImmutableMap<Integer, Integer> getNumbers() {
    return numbers;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LotteryStatisticsNumberSetDTO) {
      LotteryStatisticsNumberSetDTO that = (LotteryStatisticsNumberSetDTO) o;
      // A null field matches only a null value from the other object; otherwise equals on the
      // value decides. Both fields must match.
      return (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
           && (this.numbers == null ? that.getNumbers() == null : this.numbers.equals(that.getNumbers()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : name.hashCode();
    h *= 1000003;
    h ^= (numbers == null) ? 0 : numbers.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "LotteryStatisticsNumberSetDTO{"
        + "name=" + name
        + ", numbers=" + numbers
        + "}";
  }
}
