/*
 * Immutable name/value pair, read from and written to JSON under the keys "name" and "value", with
 * equality based on those two values. The constructor rejects a null value but accepts a null
 * name, and equals, hashCode and toString all depend on that split.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_LotteryDayDTO extends LotteryDayDTO {

  private final String name;

  private final Integer value;

  AutoValue_LotteryDayDTO(String name, Integer value) {
    this.name = name;
    // Rejecting null here lets equals and hashCode call value.equals and value.hashCode without
    // their own null checks.
    if (value == null) {
      throw new NullPointerException("Null value");
    }
    this.value = value;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @Json(name = "value")
  @Override
  public Integer getValue() {
    return value;
  }

  @Override
  public String toString() {
    return "LotteryDayDTO{"
        + "name=" + name + ", "
        + "value=" + value
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LotteryDayDTO) {
      LotteryDayDTO that = (LotteryDayDTO) o;
      return ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
          && (this.value.equals(that.getValue()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= this.value.hashCode();
    return h;
  }

}
