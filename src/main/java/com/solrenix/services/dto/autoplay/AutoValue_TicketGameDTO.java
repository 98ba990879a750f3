/*
 * Wraps the list of number sets for one ticket game as a value object whose equality and hashing
 * depend only on that list, which may be null.
 */
package com.solrenix.services.dto.autoplay;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_TicketGameDTO extends TicketGameDTO {

  private final ImmutableList<TicketNumberSetDTO> numberSets;

  /**
   * No null check is made, so a null list is stored and counts as equal to another null list.
   */
  AutoValue_TicketGameDTO(
      ImmutableList<TicketNumberSetDTO> numberSets) {
    this.numberSets = numberSets;
  }

  @Override
  @Json(name = "number_sets")
  public ImmutableList<TicketNumberSetDTO> getNumberSets() {
    return numberSets;
  }

  @Override
  public String toString() {
    return "TicketGameDTO{"
         + "numberSets=" + numberSets
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof TicketGameDTO) {
      TicketGameDTO that = (TicketGameDTO) o;
      return (this.numberSets == null ? that.getNumberSets() == null : this.numberSets.equals(that.getNumberSets()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // With a null list the hash is 1 * 1000003 ^ 0 = 1000003.
    h$ ^= (numberSets == null) ? 0 : this.numberSets.hashCode();
    return h$;
  }

}
