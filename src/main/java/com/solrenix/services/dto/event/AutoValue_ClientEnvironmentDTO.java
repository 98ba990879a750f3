/*
 * Keeps a client's timezone and locale strings as an immutable value; neither is required, so
 * equals and hashCode treat null as a value of its own.
 */
package com.solrenix.services.dto.event;

import com.squareup.moshi.Json;

final class AutoValue_ClientEnvironmentDTO extends ClientEnvironmentDTO {

  private final String timezone;

  private final String locale;

  /**
   * Both arguments are stored as given, null included.
   */
  AutoValue_ClientEnvironmentDTO(
      String timezone,
      String locale) {
    this.timezone = timezone;
    this.locale = locale;
  }

  @Json(name = "timezone")
  @Override
  public String getTimezone() {
    return timezone;
  }

  @Json(name = "locale")
  @Override
  public String getLocale() {
    return locale;
  }

  @Override
  public String toString() {
    return "ClientEnvironmentDTO{"
        + "timezone=" + timezone + ", "
        + "locale=" + locale
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares through the getters against any ClientEnvironmentDTO.
    if (o instanceof ClientEnvironmentDTO) {
      ClientEnvironmentDTO that = (ClientEnvironmentDTO) o;
      return ((this.timezone == null) ? (that.getTimezone() == null) : this.timezone.equals(that.getTimezone()))
          && ((this.locale == null) ? (that.getLocale() == null) : this.locale.equals(that.getLocale()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // With both fields null the result is 1 * 1000003 * 1000003 in wrapping int arithmetic, which
    // is -721379959.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (timezone == null) ? 0 : this.timezone.hashCode();
    h$ *= 1000003;
    h$ ^= (locale == null) ? 0 : this.locale.hashCode();
    return h$;
  }

}
