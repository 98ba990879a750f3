/*
 * Moshi adapter for ClientInformationDTO that nests the ClientPlatformDTO, ClientDeviceDTO and
 * ClientEnvironmentDTO adapters obtained from the same Moshi instance. Reading matches each key
 * against a fixed table and hands the value to that field's adapter, so nested objects are parsed
 * recursively. Writing always emits the first four keys, and emits client_device and
 * client_environment only when they are set.
 */
package com.solrenix.services.dto.event;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class ClientInformationDTOJsonAdapter extends JsonAdapter<ClientInformationDTO> {
  private final JsonAdapter<String> nameAdapter;

  private final JsonAdapter<String> versionAdapter;

  private final JsonAdapter<BuildType> buildAdapter;

  private final JsonAdapter<ClientPlatformDTO> clientPlatformAdapter;

  private final JsonAdapter<ClientDeviceDTO> clientDeviceAdapter;

  private final JsonAdapter<ClientEnvironmentDTO> clientEnvironmentAdapter;

  /**
   * Each name's position is the switch case that handles it in fromJson, so reordering this array
   * needs matching case changes.
   */
  private static final String[] NAMES = { "name", "version", "build", "client_platform", "client_device", "client_environment" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  public ClientInformationDTOJsonAdapter(Moshi moshi) {

    // nonNull makes these adapters throw JsonDataException on a JSON null while reading, or on a
    // null value while writing, for name, version, build and client_platform.
    this.nameAdapter = moshi.adapter(String.class).nonNull();

    this.versionAdapter = moshi.adapter(String.class).nonNull();

    this.buildAdapter = moshi.adapter(BuildType.class).nonNull();

    this.clientPlatformAdapter = moshi.adapter(ClientPlatformDTO.class).nonNull();

    // Device and environment use nullSafe instead, so an explicit JSON null reads as null and a
    // null is not written.
    this.clientDeviceAdapter = moshi.adapter(ClientDeviceDTO.class).nullSafe();

    this.clientEnvironmentAdapter = moshi.adapter(ClientEnvironmentDTO.class).nullSafe();
  }

  @Override
  public ClientInformationDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String name = null;
    String version = null;
    BuildType build = null;
    ClientPlatformDTO clientPlatform = null;
    ClientDeviceDTO clientDevice = null;
    ClientEnvironmentDTO clientEnvironment = null;
    // Only a key present with a null value is rejected here; an absent key leaves its local null
    // when the constructor is called. Unknown keys go to case -1 and are skipped along with their
    // values, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      int selected = reader.selectName(OPTIONS);
      switch (selected) {
        case 0:
          name = this.nameAdapter.fromJson(reader);
          break;

        case 1:
          version = this.versionAdapter.fromJson(reader);
          break;

        case 2:
          build = this.buildAdapter.fromJson(reader);
          break;

        case 3:
          clientPlatform = this.clientPlatformAdapter.fromJson(reader);
          break;

        case 4:
          clientDevice = this.clientDeviceAdapter.fromJson(reader);
          break;

        case 5:
          clientEnvironment = this.clientEnvironmentAdapter.fromJson(reader);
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
    return new AutoValue_ClientInformationDTO(name, version, build, clientPlatform, clientDevice, clientEnvironment);
  }

  @Override
  public void toJson(JsonWriter writer, ClientInformationDTO value) throws IOException {
    writer.beginObject();
    // The required fields are written without a null check, so a null in any of them makes the
    // nonNull adapter throw partway through the object, after the earlier names are already
    // written.
    writer.name("name");
    this.nameAdapter.toJson(writer, value.getName());
    writer.name("version");
    this.versionAdapter.toJson(writer, value.getVersion());
    writer.name("build");
    this.buildAdapter.toJson(writer, value.getBuild());
    writer.name("client_platform");
    this.clientPlatformAdapter.toJson(writer, value.getClientPlatform());
    ClientDeviceDTO clientDevice = value.getClientDevice();
    if (clientDevice != null) {
      writer.name("client_device");
      this.clientDeviceAdapter.toJson(writer, clientDevice);
    }
    ClientEnvironmentDTO clientEnvironment = value.getClientEnvironment();
    if (clientEnvironment != null) {
      writer.name("client_environment");
      this.clientEnvironmentAdapter.toJson(writer, clientEnvironment);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("ClientInformationDTO").append(")").toString();
  }
}
