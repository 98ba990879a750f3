/*
 * Moshi adapter for ClientPlatformDTO as a two-key JSON object whose name and version must be
 * non-null strings when they are present.
 */
package com.solrenix.services.dto.event;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class ClientPlatformDTOJsonAdapter extends JsonAdapter<ClientPlatformDTO> {
  private final JsonAdapter<String> nameAdapter;

  private final JsonAdapter<String> versionAdapter;

  /**
   * Indices 0 and 1 here are the switch cases for name and version in fromJson.
   */
  private static final String[] NAMES = { "name", "version" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  public ClientPlatformDTOJsonAdapter(Moshi moshi) {

    // nonNull throws JsonDataException on a JSON null when reading and on a null getter result
    // when writing.
    this.nameAdapter = moshi.adapter(String.class).nonNull();

    this.versionAdapter = moshi.adapter(String.class).nonNull();
  }

  @Override
  public ClientPlatformDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String name = null;
    String version = null;
    while (reader.hasNext()) {
      // Unmatched keys return -1 and are skipped along with their values; an absent key leaves its
      // local null, and a repeated key keeps its last value.
      int selected = reader.selectName(OPTIONS);
      switch (selected) {
        case 0:
          name = this.nameAdapter.fromJson(reader);
          break;

        case 1:
          version = this.versionAdapter.fromJson(reader);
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
    return new AutoValue_ClientPlatformDTO(name, version);
  }

  @Override
  public void toJson(JsonWriter writer, ClientPlatformDTO value) throws IOException {
    writer.beginObject();
    // Both keys are always written, name before version.
    writer.name("name");
    this.nameAdapter.toJson(writer, value.getName());
    writer.name("version");
    this.versionAdapter.toJson(writer, value.getVersion());
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("ClientPlatformDTO").append(")").toString();
  }
}
