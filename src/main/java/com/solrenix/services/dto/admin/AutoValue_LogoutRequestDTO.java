/*
 * Immutable logout request pairing a customer ID with a refresh token, both required, serialized
 * as customer_id and refresh_token, with equality based on both values.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;

final class AutoValue_LogoutRequestDTO extends LogoutRequestDTO {

  private final String customerId;

  private final String refreshToken;

  AutoValue_LogoutRequestDTO(
      String customerId,
      String refreshToken) {
    // Checks run in parameter order, so if both values are null the exception names customerId.
    if (customerId == null) {
      throw new NullPointerException("Null customerId");
    }
    this.customerId = customerId;
    if (refreshToken == null) {
      throw new NullPointerException("Null refreshToken");
    }
    this.refreshToken = refreshToken;
  }

  @Json(name = "customer_id")
  @Override
  public String getCustomerId() {
    return customerId;
  }

  @Json(name = "refresh_token")
  @Override
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public String toString() {
    return "LogoutRequestDTO{"
        + "customerId=" + customerId + ", "
        + "refreshToken=" + refreshToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof LogoutRequestDTO) {
      LogoutRequestDTO that = (LogoutRequestDTO) o;
      // No null guard is needed, since the constructor rejects null for both fields.
      return this.customerId.equals(that.getCustomerId())
          && this.refreshToken.equals(that.getRefreshToken());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Computed as (1*1000003 ^ customerId hash) * 1000003 ^ refreshToken hash.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.customerId.hashCode();
    h$ *= 1000003;
    h$ ^= this.refreshToken.hashCode();
    return h$;
  }

}
