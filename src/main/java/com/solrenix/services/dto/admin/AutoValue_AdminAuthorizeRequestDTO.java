/*
 * Immutable value holder for a username and password pair, exposed through getters that carry
 * Moshi JSON names. Equality and hashing combine both fields in declaration order, and equals
 * accepts any AdminAuthorizeRequestDTO, comparing through its getters.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.Json;

final class AutoValue_AdminAuthorizeRequestDTO extends AdminAuthorizeRequestDTO {

  private final String username;

  private final String password;

  AutoValue_AdminAuthorizeRequestDTO(
      String username,
      String password) {
    // Both fields are required, and a null fails fast with a NullPointerException naming the
    // field, so equals and hashCode can dereference them without checks.
    if (username == null) {
      throw new NullPointerException("Null username");
    }
    this.username = username;
    if (password == null) {
      throw new NullPointerException("Null password");
    }
    this.password = password;
  }

  @Override
  @Json(name = "password")
  public String getPassword() {
    return password;
  }

  @Override
  @Json(name = "username")
  public String getUsername() {
    return username;
  }

  @Override
  public String toString() {
    return "AdminAuthorizeRequestDTO{"
        + "username=" + username + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AdminAuthorizeRequestDTO) {
      AdminAuthorizeRequestDTO that = (AdminAuthorizeRequestDTO) o;
      return (this.username.equals(that.getUsername()))
           && (this.password.equals(that.getPassword()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h = 1;
    h *= 1000003;
    h ^= this.username.hashCode();
    h *= 1000003;
    h ^= this.password.hashCode();
    return h;
  }

}
