/*
 * Wraps the email address for a password recovery request as an immutable value; the constructor
 * rejects a null email, but an empty or malformed address is accepted as is.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;

final class AutoValue_PasswordRecoveryRequestDTO extends PasswordRecoveryRequestDTO {

  private final String email;

  AutoValue_PasswordRecoveryRequestDTO(
      String email) {
    if (email == null) {
      throw new NullPointerException("Null email");
    }
    this.email = email;
  }

  /**
   * The getter carries the "email" key, and toString prints the address in full.
   */
  @Json(name = "email")
  @Override
  public String getEmail() {
    return email;
  }

  @Override
  public String toString() {
    return "PasswordRecoveryRequestDTO{"
        + "email=" + email
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof PasswordRecoveryRequestDTO) {
      PasswordRecoveryRequestDTO that = (PasswordRecoveryRequestDTO) o;
      return this.email.equals(that.getEmail());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.email.hashCode();
    return h;
  }

}
