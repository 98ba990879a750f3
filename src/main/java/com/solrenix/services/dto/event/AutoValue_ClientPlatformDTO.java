/*
 * Holds the client platform's name and version as an immutable pair of strings; both are required,
 * so equals and hashCode use them without null checks.
 */
package com.solrenix.services.dto.event;

import com.squareup.moshi.Json;

final class AutoValue_ClientPlatformDTO extends ClientPlatformDTO {

  private final String name;

  private final String version;

  /**
   * name is checked first, so if both are null the message is "Null name".
   */
  AutoValue_ClientPlatformDTO(
      String name,
      String version) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @Json(name = "version")
  @Override
  public String getVersion() {
    return version;
  }

  @Override
  public String toString() {
    return "ClientPlatformDTO{"
        + "name=" + name + ", "
        + "version=" + version
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Compares against any ClientPlatformDTO through its getters.
    if (o instanceof ClientPlatformDTO) {
      ClientPlatformDTO that = (ClientPlatformDTO) o;
      return (this.name.equals(that.getName()))
          && (this.version.equals(that.getVersion()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The result is (1000003 ^ name hash) * 1000003 ^ version hash, with int overflow wrapping.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.name.hashCode();
    h$ *= 1000003;
    h$ ^= this.version.hashCode();
    return h$;
  }

}
