/*
 * Holds one free-game prize as an immutable value: a required type string plus an optional
 * free-game count, translated description and free ticket id. The constructor rejects only a null
 * type. The getters expose the four values under the keys named in their @Json annotations, and
 * equals and hashCode cover all four, with null matching null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_OrderFreeGamePrizeDTO extends OrderFreeGamePrizeDTO {

  private final String typeRaw;

  private final Integer freeGameCountInternal;

  private final String freeGameDescription;

  private final String freeTicketId;

  AutoValue_OrderFreeGamePrizeDTO(
      String typeRaw,
      Integer freeGameCountInternal,
      String freeGameDescription,
      String freeTicketId) {
    // Only the type is required; a null count, description or ticket id is stored as is, so equals
    // and hashCode must guard those three.
    if (typeRaw == null) {
      throw new NullPointerException("Null typeRaw");
    }
    this.typeRaw = typeRaw;
    this.freeGameCountInternal = freeGameCountInternal;
    this.freeGameDescription = freeGameDescription;
    this.freeTicketId = freeTicketId;
  }

  @Json(name = "type")
  @Override
  public String getTypeRaw() {
    return typeRaw;
  }

  @Json(name = "free_games")
  @Override
  public Integer getFreeGameCountInternal() {
    return freeGameCountInternal;
  }

  @Json(name = "free_games_translated")
  @Override
  public String getFreeGameDescription() {
    return freeGameDescription;
  }

  @Json(name = "free_ticket_id")
  @Override
  public String getFreeTicketId() {
    return freeTicketId;
  }

  @Override
  public String toString() {
    return "OrderFreeGamePrizeDTO{"
        + "typeRaw=" + typeRaw + ", "
        + "freeGameCountInternal=" + freeGameCountInternal + ", "
        + "freeGameDescription=" + freeGameDescription + ", "
        + "freeTicketId=" + freeTicketId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any OrderFreeGamePrizeDTO and reads the other side through its getters, so another
    // subclass holding the same four values compares equal.
    if (o instanceof OrderFreeGamePrizeDTO) {
      OrderFreeGamePrizeDTO that = (OrderFreeGamePrizeDTO) o;
      return this.typeRaw.equals(that.getTypeRaw())
          && (this.freeGameCountInternal == null ? that.getFreeGameCountInternal() == null : this.freeGameCountInternal.equals(that.getFreeGameCountInternal()))
          && (this.freeGameDescription == null ? that.getFreeGameDescription() == null : this.freeGameDescription.equals(that.getFreeGameDescription()))
          && (this.freeTicketId == null ? that.getFreeTicketId() == null : this.freeTicketId.equals(that.getFreeTicketId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Seed 1, then for each field multiply by 1000003 and XOR in its hash (0 when null); int
    // overflow simply wraps.
    int h = 1;
    h *= 1000003;
    h ^= this.typeRaw.hashCode();
    h *= 1000003;
    h ^= (freeGameCountInternal == null) ? 0 : this.freeGameCountInternal.hashCode();
    h *= 1000003;
    h ^= (freeGameDescription == null) ? 0 : this.freeGameDescription.hashCode();
    h *= 1000003;
    h ^= (freeTicketId == null) ? 0 : this.freeTicketId.hashCode();
    return h;
  }

}
