/*
 * Immutable holder for one non-null customer id, mapped by Moshi to the JSON key customer_id, with
 * equality and hashing on that id alone.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;

final class AutoValue_CreateCustomerDTO extends CreateCustomerDTO {

  private final String customerId;

  AutoValue_CreateCustomerDTO(
      String customerId) {
    // A null id fails here with a NullPointerException naming customerId, so equals and hashCode
    // can dereference it.
    if (customerId == null) {
      throw new NullPointerException("Null customerId");
    }
    this.customerId = customerId;
  }

  @Override
  @Json(name = "customer_id")
  public String getCustomerId() {
    return customerId;
  }

  @Override
  public String toString() {
    return "CreateCustomerDTO{"
        + "customerId=" + customerId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any CreateCustomerDTO with the same id is equal, whatever its concrete class.
    if (o instanceof CreateCustomerDTO) {
      CreateCustomerDTO that = (CreateCustomerDTO) o;
      return (this.customerId.equals(that.getCustomerId()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.customerId.hashCode();
    return h;
  }

}
