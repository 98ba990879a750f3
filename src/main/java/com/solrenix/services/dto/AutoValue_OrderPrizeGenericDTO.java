/*
 * Wraps a single required type string as an immutable value; equality and hashing depend on that
 * string alone, and any OrderPrizeGenericDTO reporting the same type compares equal.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_OrderPrizeGenericDTO extends OrderPrizeGenericDTO {

  private final String typeRaw;

  AutoValue_OrderPrizeGenericDTO(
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
    return "OrderPrizeGenericDTO{"
        + "typeRaw=" + typeRaw
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderPrizeGenericDTO) {
      OrderPrizeGenericDTO that = (OrderPrizeGenericDTO) o;
      return this.typeRaw.equals(that.getTypeRaw());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With one field the result is 1000003 XOR the type's hash, so for the type "a" (hash 97) it
    // is 999970.
    int h = 1;
    h *= 1000003;
    h ^= this.typeRaw.hashCode();
    return h;
  }

}
