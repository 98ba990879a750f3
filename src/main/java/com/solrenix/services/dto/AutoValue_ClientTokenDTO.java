/*
 * Wraps one nullable client token string as a value, with equals, hashCode and toString based on
 * it.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_ClientTokenDTO extends ClientTokenDTO {

  private final String clientToken;

  AutoValue_ClientTokenDTO(
      String clientToken) {
    this.clientToken = clientToken;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof ClientTokenDTO) {
      ClientTokenDTO that = (ClientTokenDTO) o;
      // The comparison is null-aware, so two instances without a token are equal.
      return (this.clientToken == null ? that.getClientToken() == null : this.clientToken.equals(that.getClientToken()));
    }
    return false;
  }

  @Override
  @Json(name = "client_token")
  public String getClientToken() {
    return clientToken;
  }

  @Override
  public int hashCode() {
    // With one field, the hash is 1 * 1000003 XOR the token's hash; with a null token the result
    // is 1000003.
    int h = 1;
    h *= 1000003;
    h ^= (clientToken == null) ? 0 : this.clientToken.hashCode();
    return h;
  }

  @Override
  public String toString() {
    return "ClientTokenDTO{"
        + "clientToken=" + clientToken
        + "}";
  }

}
