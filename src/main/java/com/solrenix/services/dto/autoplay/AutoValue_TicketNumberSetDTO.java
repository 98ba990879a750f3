/*
 * Holds one named set of ticket numbers, kept as strings and read from the JSON key "numbers",
 * with equality and hashing over both the name and the list.
 */
package com.solrenix.services.dto.autoplay;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_TicketNumberSetDTO extends TicketNumberSetDTO {

  private final String name;

  private final ImmutableList<String> number;

  /**
   * Neither argument is checked, so either may be null; equals treats two nulls in the same field
   * as matching.
   */
  AutoValue_TicketNumberSetDTO(
      String name,
      ImmutableList<String> number) {
    this.name = name;
    this.number = number;
  }

  @Override
  @Json(name = "name")
  public String getName() {
    return name;
  }

  @Override
  @Json(name = "numbers")
  public ImmutableList<String> getNumber() {
    return number;
  }

  @Override
  public String toString() {
    return "TicketNumberSetDTO{"
         + "name=" + name + ", "
         + "number=" + number
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TicketNumberSetDTO) {
      TicketNumberSetDTO that = (TicketNumberSetDTO) o;
      return (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.number == null ? that.getNumber() == null : this.number.equals(that.getNumber()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null, 1000003 * 1000003 overflows int and wraps to -721379959, which is
    // then the hash since both XORs add 0.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (number == null) ? 0 : this.number.hashCode();
    return h$;
  }

}
