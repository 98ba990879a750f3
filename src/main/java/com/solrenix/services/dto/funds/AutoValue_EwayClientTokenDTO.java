/*
 * Immutable pair of a required public key and an optional environment string, mapped to the JSON
 * keys "public_key" and "environment". equals and hashCode treat a null environment as a real
 * value that matches only null.
 */
package com.solrenix.services.dto.funds;

import com.squareup.moshi.Json;

final class AutoValue_EwayClientTokenDTO extends EwayClientTokenDTO {

  private final String publicKey;

  private final String environment;

  AutoValue_EwayClientTokenDTO(
      String publicKey,
      String environment) {
    if (publicKey == null) {
      throw new NullPointerException("Null publicKey");
    }
    this.publicKey = publicKey;
    // Unlike publicKey, environment is stored without a null check.
    this.environment = environment;
  }

  @Json(name = "public_key")
  @Override
  public String getPublicKey() {
    return publicKey;
  }

  @Json(name = "environment")
  @Override
  public String getEnvironment() {
    return environment;
  }

  @Override
  public String toString() {
    return "EwayClientTokenDTO{"
        + "publicKey=" + publicKey + ", "
        + "environment=" + environment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof EwayClientTokenDTO) {
      EwayClientTokenDTO that = (EwayClientTokenDTO) o;
      // A null environment equals only a null environment on the other side.
      return this.publicKey.equals(that.getPublicKey())
          && (this.environment == null ? that.getEnvironment() == null : this.environment.equals(that.getEnvironment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.publicKey.hashCode();
    h$ *= 1000003;
    // A null environment contributes 0, so two objects that equals accepts also hash alike.
    h$ ^= (environment == null) ? 0 : this.environment.hashCode();
    return h$;
  }

}
