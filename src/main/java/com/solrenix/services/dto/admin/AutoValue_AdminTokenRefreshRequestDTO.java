/*
 * Immutable wrapper around a single non-null refresh token, exposed to Moshi under the JSON key
 * refresh_token, with value equality on that token.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;

final class AutoValue_AdminTokenRefreshRequestDTO extends AdminTokenRefreshRequestDTO {

  private final String refreshToken;

  AutoValue_AdminTokenRefreshRequestDTO(
      String refreshToken) {
    // Rejecting null here lets equals and hashCode call methods on refreshToken without checks.
    if (refreshToken == null) {
      throw new NullPointerException("Null refreshToken");
    }
    this.refreshToken = refreshToken;
  }

  @Override
  @Json(name = "refresh_token")
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public String toString() {
    return "AdminTokenRefreshRequestDTO{"
        + "refreshToken=" + refreshToken
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdminTokenRefreshRequestDTO) {
      AdminTokenRefreshRequestDTO that = (AdminTokenRefreshRequestDTO) o;
      return (this.refreshToken.equals(that.getRefreshToken()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Example: h = 1, times 1000003 gives 1000003, then XOR with the token's String hash gives the
    // result.
    int h = 1;
    h *= 1000003;
    h ^= this.refreshToken.hashCode();
    return h;
  }

}
