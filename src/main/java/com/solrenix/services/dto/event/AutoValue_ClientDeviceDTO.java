/*
 * Stores a device's class, manufacturer and model as an immutable value with no required field, so
 * every comparison and hash step guards against null; deviceClass is exposed under the JSON key
 * "class".
 */
package com.solrenix.services.dto.event;

import com.squareup.moshi.Json;

final class AutoValue_ClientDeviceDTO extends ClientDeviceDTO {

  private final DeviceClass deviceClass;

  private final String manufacturer;

  private final String model;

  /**
   * Nothing is checked here, so any of the three arguments may be null.
   */
  AutoValue_ClientDeviceDTO(
      DeviceClass deviceClass,
      String manufacturer,
      String model) {
    this.deviceClass = deviceClass;
    this.manufacturer = manufacturer;
    this.model = model;
  }

  @Json(name = "class")
  @Override
  public DeviceClass getDeviceClass() {
    return deviceClass;
  }

  @Json(name = "manufacturer")
  @Override
  public String getManufacturer() {
    return manufacturer;
  }

  @Json(name = "model")
  @Override
  public String getModel() {
    return model;
  }

  @Override
  public String toString() {
    return "ClientDeviceDTO{"
        + "deviceClass=" + deviceClass + ", "
        + "manufacturer=" + manufacturer + ", "
        + "model=" + model
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any ClientDeviceDTO through its getters, and two nulls in the same field count as
    // equal.
    if (o instanceof ClientDeviceDTO) {
      ClientDeviceDTO that = (ClientDeviceDTO) o;
      return ((this.deviceClass == null) ? (that.getDeviceClass() == null) : this.deviceClass.equals(that.getDeviceClass()))
          && ((this.manufacturer == null) ? (that.getManufacturer() == null) : this.manufacturer.equals(that.getManufacturer()))
          && ((this.model == null) ? (that.getModel() == null) : this.model.equals(that.getModel()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each null field contributes 0 to the XOR, so a device with all three fields null hashes only
    // the repeated multiplications.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= (deviceClass == null) ? 0 : this.deviceClass.hashCode();
    h$ *= 1000003;
    h$ ^= (manufacturer == null) ? 0 : this.manufacturer.hashCode();
    h$ *= 1000003;
    h$ ^= (model == null) ? 0 : this.model.hashCode();
    return h$;
  }

}
