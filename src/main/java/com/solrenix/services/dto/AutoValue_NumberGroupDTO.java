/*
 * Immutable JSON value for a group of number sets with optional first and last values, read from
 * the keys "first", "last" and "sets". No field is required: the constructor stores nulls as
 * given, equals treats two nulls as equal, and hashCode counts a null as 0.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_NumberGroupDTO extends NumberGroupDTO {

  private final Integer firstInternal;

  private final Integer lastInternal;

  private final ImmutableList<NumberSetDTO> numberSetDTOs;

  /**
   * Package-private and unchecked, so any of the three arguments may be null.
   */
  AutoValue_NumberGroupDTO(
      Integer firstInternal,
      Integer lastInternal,
      ImmutableList<NumberSetDTO> numberSetDTOs) {
    this.firstInternal = firstInternal;
    this.lastInternal = lastInternal;
    this.numberSetDTOs = numberSetDTOs;
  }

  @Json(name = "first")
  @Override
  Integer getFirstInternal() {
    return firstInternal;
  }

  @Json(name = "last")
  @Override
  Integer getLastInternal() {
    return lastInternal;
  }

  @Json(name = "sets")
  @Override
  public ImmutableList<NumberSetDTO> getNumberSetDTOs() {
    return numberSetDTOs;
  }

  @Override
  public String toString() {
    return "NumberGroupDTO{"
        + "firstInternal=" + firstInternal + ", "
        + "lastInternal=" + lastInternal + ", "
        + "numberSetDTOs=" + numberSetDTOs
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof NumberGroupDTO) {
      NumberGroupDTO that = (NumberGroupDTO) o;
      // Fields are compared through the other object's getters, so any NumberGroupDTO with the
      // same three values matches, not only this class.
      return ((this.firstInternal == null) ? (that.getFirstInternal() == null) : this.firstInternal.equals(that.getFirstInternal()))
          && ((this.lastInternal == null) ? (that.getLastInternal() == null) : this.lastInternal.equals(that.getLastInternal()))
          && ((this.numberSetDTOs == null) ? (that.getNumberSetDTOs() == null) : this.numberSetDTOs.equals(that.getNumberSetDTOs()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Worked case: with all three fields null, h is 1000003 after the first step, and each later
    // step multiplies and XORs in 0.
    int h = 1;
    h *= 1000003;
    h ^= (firstInternal == null) ? 0 : this.firstInternal.hashCode();
    h *= 1000003;
    h ^= (lastInternal == null) ? 0 : this.lastInternal.hashCode();
    h *= 1000003;
    h ^= (numberSetDTOs == null) ? 0 : this.numberSetDTOs.hashCode();
    return h;
  }

}
