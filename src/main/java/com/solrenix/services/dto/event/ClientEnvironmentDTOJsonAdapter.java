/*
 * Moshi adapter mapping ClientEnvironmentDTO to a JSON object with optional timezone and locale
 * keys. Reading fills whichever of the two keys appear and skips all others, and writing leaves
 * out fields that are null.
 */
package com.solrenix.services.dto.event;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class ClientEnvironmentDTOJsonAdapter extends JsonAdapter<ClientEnvironmentDTO> {
  private final JsonAdapter<String> timezoneAdapter;

  private final JsonAdapter<String> localeAdapter;

  /**
   * Index order here is what switch cases 0 and 1 in fromJson expect, so reordering needs matching
   * case changes.
   */
  private static final String[] NAMES = { "timezone", "locale" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  public ClientEnvironmentDTOJsonAdapter(Moshi moshi) {

    // nullSafe lets an explicit JSON null read as null instead of failing.
    this.timezoneAdapter = moshi.adapter(String.class).nullSafe();

    this.localeAdapter = moshi.adapter(String.class).nullSafe();
  }

  @Override
  public ClientEnvironmentDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String timezone = null;
    String locale = null;
    while (reader.hasNext()) {
      // selectName gives -1 for any other key, whose name and value are then skipped; a repeated
      // key keeps its last value.
      int selected = reader.selectName(OPTIONS);
      switch (selected) {
        case 0:
          timezone = this.timezoneAdapter.fromJson(reader);
          break;

        case 1:
          locale = this.localeAdapter.fromJson(reader);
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
    return new AutoValue_ClientEnvironmentDTO(timezone, locale);
  }

  @Override
  public void toJson(JsonWriter writer, ClientEnvironmentDTO value) throws IOException {
    writer.beginObject();
    // A null field is left out entirely rather than written as null, and fromJson reads the absent
    // key back as null.
    String timezone = value.getTimezone();
    if (timezone != null) {
      writer.name("timezone");
      this.timezoneAdapter.toJson(writer, timezone);
    }
    String locale = value.getLocale();
    if (locale != null) {
      writer.name("locale");
      this.localeAdapter.toJson(writer, locale);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("ClientEnvironmentDTO").append(")").toString();
  }
}
