/*
 * Describes the client app as an immutable value: name, version and build, plus nested platform,
 * device and environment objects. The constructor requires the first four and leaves device and
 * environment optional. equals, hashCode and toString recurse into the nested values, so their own
 * equals, hashCode and toString shape the results here.
 */
package com.solrenix.services.dto.event;

import com.squareup.moshi.Json;

final class AutoValue_ClientInformationDTO extends ClientInformationDTO {

  private final String name;

  private final String version;

  private final BuildType build;

  private final ClientPlatformDTO clientPlatform;

  private final ClientDeviceDTO clientDevice;

  private final ClientEnvironmentDTO clientEnvironment;

  /**
   * Arguments are checked in the order name, version, build, clientPlatform; the first null throws
   * a NullPointerException naming it, and nothing after it is checked.
   */
  AutoValue_ClientInformationDTO(
      String name,
      String version,
      BuildType build,
      ClientPlatformDTO clientPlatform,
      ClientDeviceDTO clientDevice,
      ClientEnvironmentDTO clientEnvironment) {
    if (name == null) {
      throw new NullPointerException("Null name");
    }
    this.name = name;
    if (version == null) {
      throw new NullPointerException("Null version");
    }
    this.version = version;
    if (build == null) {
      throw new NullPointerException("Null build");
    }
    this.build = build;
    if (clientPlatform == null) {
      throw new NullPointerException("Null clientPlatform");
    }
    this.clientPlatform = clientPlatform;
    this.clientDevice = clientDevice;
    this.clientEnvironment = clientEnvironment;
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

  @Json(name = "build")
  @Override
  public BuildType getBuild() {
    return build;
  }

  @Json(name = "client_platform")
  @Override
  public ClientPlatformDTO getClientPlatform() {
    return clientPlatform;
  }

  @Json(name = "client_device")
  @Override
  public ClientDeviceDTO getClientDevice() {
    return clientDevice;
  }

  @Json(name = "client_environment")
  @Override
  public ClientEnvironmentDTO getClientEnvironment() {
    return clientEnvironment;
  }

  @Override
  public String toString() {
    // The nested objects print through their own toString.
    return "ClientInformationDTO{"
        + "name=" + name + ", "
        + "version=" + version + ", "
        + "build=" + build + ", "
        + "clientPlatform=" + clientPlatform + ", "
        + "clientDevice=" + clientDevice + ", "
        + "clientEnvironment=" + clientEnvironment
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any ClientInformationDTO; the four required fields are compared directly and the two
    // optional ones with a null guard.
    if (o instanceof ClientInformationDTO) {
      ClientInformationDTO that = (ClientInformationDTO) o;
      return (this.name.equals(that.getName()))
          && (this.version.equals(that.getVersion()))
          && (this.build.equals(that.getBuild()))
          && (this.clientPlatform.equals(that.getClientPlatform()))
          && ((this.clientDevice == null) ? (that.getClientDevice() == null) : this.clientDevice.equals(that.getClientDevice()))
          && ((this.clientEnvironment == null) ? (that.getClientEnvironment() == null) : this.clientEnvironment.equals(that.getClientEnvironment()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.name.hashCode();
    h$ *= 1000003;
    h$ ^= this.version.hashCode();
    h$ *= 1000003;
    // build is a BuildType enum, whose hashCode is identity-based, so this hash can differ between
    // JVM runs and should not be stored.
    h$ ^= this.build.hashCode();
    h$ *= 1000003;
    h$ ^= this.clientPlatform.hashCode();
    h$ *= 1000003;
    // An absent device or environment contributes 0.
    h$ ^= (clientDevice == null) ? 0 : this.clientDevice.hashCode();
    h$ *= 1000003;
    h$ ^= (clientEnvironment == null) ? 0 : this.clientEnvironment.hashCode();
    return h$;
  }

}
