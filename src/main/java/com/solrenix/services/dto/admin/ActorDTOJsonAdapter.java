/*
 * Reads and writes ActorDTO as a JSON object with the keys access_token and refresh_token.
 * fromJson walks the object's keys, matches each against OPTIONS and hands its value to a String
 * adapter, then builds AutoValue_ActorDTO from the collected locals. toJson writes both keys in
 * that fixed order.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/** JSON adapter for {@link ActorDTO}. */
public final class ActorDTOJsonAdapter extends JsonAdapter<ActorDTO> {
  /**
   * Each name's position is the case number in fromJson, so reordering NAMES without renumbering
   * the switch would swap the two tokens.
   */
  private static final String[] NAMES = new String[] {"access_token", "refresh_token"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> accessTokenAdapter;
  private final JsonAdapter<String> refreshTokenAdapter;

  public ActorDTOJsonAdapter(Moshi moshi) {
    // Because of nonNull, a JSON null for either token throws instead of yielding null.
    accessTokenAdapter = moshi.adapter(String.class).nonNull();
    refreshTokenAdapter = moshi.adapter(String.class).nonNull();
  }

  @Override
  public ActorDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String accessToken = null;
    String refreshToken = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: accessToken = accessTokenAdapter.fromJson(reader); break;
        case 1: refreshToken = refreshTokenAdapter.fromJson(reader); break;
        // Unknown keys come back as -1 and are skipped along with their values; a repeated known
        // key overwrites the earlier value.
        case -1: reader.skipName(); reader.skipValue();
      }
    }
    reader.endObject();
    return new AutoValue_ActorDTO(
        accessToken,
        refreshToken);
  }

  @Override
  public void toJson(JsonWriter writer, ActorDTO value) throws IOException {
    writer.beginObject();
    writer.name("access_token");
    accessTokenAdapter.toJson(writer, value.getAccessToken());
    writer.name("refresh_token");
    refreshTokenAdapter.toJson(writer, value.getRefreshToken());
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder(30)  .append("JsonAdapter").append("(").append("ActorDTO").append(")").toString();
  }
}
