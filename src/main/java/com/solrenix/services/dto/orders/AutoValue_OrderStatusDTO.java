/*
 * Holds an order status as an immutable value of a required raw key and an optional name and
 * description, each read through a Moshi-named accessor; equals, hashCode and toString cover all
 * three fields in the same order.
 */
package com.solrenix.services.dto.orders;

import com.squareup.moshi.Json;

final class AutoValue_OrderStatusDTO extends OrderStatusDTO {

  private final String keyRaw;

  private final String name;

  private final String description;

  AutoValue_OrderStatusDTO(
      String keyRaw,
      String name,
      String description) {
    // keyRaw is the one required field; rejecting null here lets equals and hashCode use it
    // without a guard.
    if (keyRaw == null) {
      throw new NullPointerException("Null keyRaw");
    }
    this.keyRaw = keyRaw;
    this.name = name;
    this.description = description;
  }

  /**
   * Return the raw key describing the status.
   */
  @Json(name = "key")
  @Override
  public String getKeyRaw() {
    return keyRaw;
  }

  /**
   * Return the user friendly string describing the status.
   */
  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  /**
   * Return the extra detailed information about the status, if available.
   */
  @Json(name = "desc")
  @Override
  public String getDescription() {
    return description;
  }

  @Override
  public String toString() {
    return "OrderStatusDTO{"
        + "keyRaw=" + keyRaw + ", "
        + "name=" + name + ", "
        + "description=" + description
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderStatusDTO) {
      OrderStatusDTO that = (OrderStatusDTO) o;
      // Compares any OrderStatusDTO through its accessors; two null names or descriptions match,
      // and null against a value does not.
      return (this.keyRaw.equals(that.getKeyRaw()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Per field, multiplies by 1000003 then XORs the field hash, with null giving 0, so the result
    // depends on field order.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= keyRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : this.name.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    return h$;
  }

}
