/*
 * Serializes AdminAuthorizeRequestDTO to a JSON object with username followed by password, and
 * parses such an object back. fromJson reads keys in any order into locals, ignores unknown keys,
 * and constructs AutoValue_AdminAuthorizeRequestDTO from whatever it found.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/** JSON adapter for {@link AdminAuthorizeRequestDTO}. */
public final class AdminAuthorizeRequestDTOJsonAdapter extends JsonAdapter<AdminAuthorizeRequestDTO> {
  /**
   * Array positions double as the switch cases in fromJson, so each name must stay at its index.
   */
  private static final String[] NAMES = new String[] {"username", "password"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> usernameAdapter;
  private final JsonAdapter<String> passwordAdapter;

  public AdminAuthorizeRequestDTOJsonAdapter(Moshi moshi) {
    usernameAdapter = moshi.adapter(String.class).nonNull();
    // Both adapters are nonNull, so a JSON null username or password throws on read, and a null
    // getter value throws on write.
    passwordAdapter = moshi.adapter(String.class).nonNull();
  }

  @Override
  public AdminAuthorizeRequestDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String username = null;
    String password = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: username = usernameAdapter.fromJson(reader); break;
        case 1: password = passwordAdapter.fromJson(reader); break;
        // -1 marks a key not in NAMES; skipName and skipValue discard it so the loop moves on to
        // the next key.
        case -1: reader.skipName(); reader.skipValue();
      }
    }
    reader.endObject();
    return new AutoValue_AdminAuthorizeRequestDTO(
        username,
        password);
  }

  @Override
  public void toJson(JsonWriter writer, AdminAuthorizeRequestDTO value) throws IOException {
    writer.beginObject();
    writer.name("username");
    usernameAdapter.toJson(writer, value.getUsername());
    writer.name("password");
    passwordAdapter.toJson(writer, value.getPassword());
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder(48)  .append("JsonAdapter").append("(").append("AdminAuthorizeRequestDTO").append(")").toString();
  }
}
