/*
 * Implements the authentication value with three final fields that may never be null, and bases
 * equals, hashCode and toString on them.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_AuthenticationDTO extends AuthenticationDTO {

  private final String accessToken;
  private final String refreshToken;
  private final CustomerDTO customer;

  AutoValue_AuthenticationDTO(
      String accessToken,
      String refreshToken,
      CustomerDTO customer) {
    // The checks run in parameter order, so when several values are null the exception names the
    // first one: accessToken before refreshToken before customer.
    if (accessToken == null) {
      throw new NullPointerException("Null accessToken");
    }
    this.accessToken = accessToken;
    if (refreshToken == null) {
      throw new NullPointerException("Null refreshToken");
    }
    this.refreshToken = refreshToken;
    if (customer == null) {
      throw new NullPointerException("Null customer");
    }
    this.customer = customer;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AuthenticationDTO) {
      AuthenticationDTO that = (AuthenticationDTO) o;
      // No null guards are needed because the constructor guarantees all three fields are set.
      return (this.accessToken.equals(that.getAccessToken()))
           && (this.refreshToken.equals(that.getRefreshToken()))
           && (this.customer.equals(that.getCustomer()));
    }
    return false;
  }

  @Override
  @Json(name = "access_token")
  public String getAccessToken() {
    return accessToken;
  }

  @Override
  @Json(name = "customer")
  public CustomerDTO getCustomer() {
    return customer;
  }

  @Override
  @Json(name = "refresh_token")
  public String getRefreshToken() {
    return refreshToken;
  }

  @Override
  public int hashCode() {
    // Uses the same scheme as the other value types: starting from 1, it multiplies by 1000003 for
    // each field and then XORs in that field's hash.
    int h = 1;
    h *= 1000003;
    h ^= accessToken.hashCode();
    h *= 1000003;
    h ^= refreshToken.hashCode();
    h *= 1000003;
    h ^= customer.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "AuthenticationDTO{"
        + "accessToken=" + accessToken + ", "
        + "refreshToken=" + refreshToken + ", "
        + "customer=" + customer
        + "}";
  }

}
