/*
 * Moshi adapter that converts ClientDeviceDTO to and from a JSON object with the keys class,
 * manufacturer and model. Reading walks the object key by key, matches each name against a fixed
 * option table and hands the value to that field's adapter. Writing emits only the fields that are
 * not null.
 */
package com.solrenix.services.dto.event;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class ClientDeviceDTOJsonAdapter extends JsonAdapter<ClientDeviceDTO> {
  private final JsonAdapter<DeviceClass> deviceClassAdapter;

  private final JsonAdapter<String> manufacturerAdapter;

  private final JsonAdapter<String> modelAdapter;

  /**
   * Order matters: selectName returns an index into this array, and the switch in fromJson relies
   * on 0, 1 and 2 meaning class, manufacturer and model.
   */
  private static final String[] NAMES = { "class", "manufacturer", "model" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  public ClientDeviceDTOJsonAdapter(Moshi moshi) {

    // nullSafe makes a JSON null read back as null and a null value write as JSON null, so each
    // field is optional.
    this.deviceClassAdapter = moshi.adapter(DeviceClass.class).nullSafe();

    this.manufacturerAdapter = moshi.adapter(String.class).nullSafe();

    this.modelAdapter = moshi.adapter(String.class).nullSafe();
  }

  @Override
  public ClientDeviceDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    DeviceClass deviceClass = null;
    String manufacturer = null;
    String model = null;
    // If a key repeats, the later value overwrites the earlier one; a key that never appears
    // leaves its local null.
    while (reader.hasNext()) {
      // selectName returns -1 for a key not in NAMES, and that key and its whole value, nested
      // objects included, are skipped.
      int selected = reader.selectName(OPTIONS);
      switch (selected) {
        case 0:
          deviceClass = this.deviceClassAdapter.fromJson(reader);
          break;

        case 1:
          manufacturer = this.manufacturerAdapter.fromJson(reader);
          break;

        case 2:
          model = this.modelAdapter.fromJson(reader);
          break;

        case -1:
          reader.skipName();
          reader.skipValue();
          break;

        default:
          break;
      }
    }
    reader.endObject();
    return new AutoValue_ClientDeviceDTO(deviceClass, manufacturer, model);
  }

  @Override
  public void toJson(JsonWriter writer, ClientDeviceDTO value) throws IOException {
    writer.beginObject();
    DeviceClass deviceClass = value.getDeviceClass();
    if (deviceClass != null) {
      writer.name("class");
      this.deviceClassAdapter.toJson(writer, deviceClass);
    }
    String manufacturer = value.getManufacturer();
    if (manufacturer != null) {
      writer.name("manufacturer");
      this.manufacturerAdapter.toJson(writer, manufacturer);
    }
    String model = value.getModel();
    if (model != null) {
      writer.name("model");
      this.modelAdapter.toJson(writer, model);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("ClientDeviceDTO").append(")").toString();
  }
}
