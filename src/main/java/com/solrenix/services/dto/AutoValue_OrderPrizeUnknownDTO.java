/*
 * Keeps a single required type string as an immutable value; construction fails on a null type,
 * and equality and hashing depend on that string alone.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_OrderPrizeUnknownDTO extends OrderPrizeUnknownDTO {

  private final String typeRaw;

  AutoValue_OrderPrizeUnknownDTO(
      String typeRaw) {
    if (typeRaw == null) {
      throw new NullPointerException("Null typeRaw");
    }
    this.typeRaw = typeRaw;
  }

  @Json(name = "type")
  @Override
  public String getTypeRaw() {
    return typeRaw;
  }

  @Override
  public String toString() {
    return "OrderPrizeUnknownDTO{"
        + "typeRaw=" + typeRaw
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any OrderPrizeUnknownDTO through its getter, so another subclass with the same type
    // string is equal too.
    if (o instanceof OrderPrizeUnknownDTO) {
      OrderPrizeUnknownDTO that = (OrderPrizeUnknownDTO) o;
      return this.typeRaw.equals(that.getTypeRaw());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.typeRaw.hashCode();
    return h;
  }

}
