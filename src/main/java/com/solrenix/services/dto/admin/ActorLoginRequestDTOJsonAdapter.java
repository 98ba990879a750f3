/*
 * Converts ActorLoginRequestDTO to and from a JSON object keyed customer_id and refresh_token.
 * fromJson scans keys in any order, dispatches on the index OPTIONS returns, and passes the
 * collected values to AutoValue_ActorLoginRequestDTO. toJson always emits customer_id first, then
 * refresh_token.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/** JSON adapter for {@link ActorLoginRequestDTO}. */
public final class ActorLoginRequestDTOJsonAdapter extends JsonAdapter<ActorLoginRequestDTO> {
  /**
   * Each name's index is the case label that receives its value, so NAMES and the switch must
   * change together.
   */
  private static final String[] NAMES = new String[] {"customer_id", "refresh_token"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> customerIdAdapter;
  private final JsonAdapter<String> refreshTokenAdapter;

  public ActorLoginRequestDTOJsonAdapter(Moshi moshi) {
    // Both fields use nonNull adapters: an explicit JSON null fails on read, and a null getter
    // value fails on write.
    customerIdAdapter = moshi.adapter(String.class).nonNull();
    refreshTokenAdapter = moshi.adapter(String.class).nonNull();
  }

  @Override
  public ActorLoginRequestDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String customerId = null;
    String refreshToken = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: customerId = customerIdAdapter.fromJson(reader); break;
        case 1: refreshToken = refreshTokenAdapter.fromJson(reader); break;
        // An unrecognised key and its value, including a nested object or array, are consumed and
        // dropped.
        case -1: reader.skipName(); reader.skipValue();
      }
    }
    reader.endObject();
    return new AutoValue_ActorLoginRequestDTO(
        customerId,
        refreshToken);
  }

  @Override
  public void toJson(JsonWriter writer, ActorLoginRequestDTO value) throws IOException {
    writer.beginObject();
    writer.name("customer_id");
    customerIdAdapter.toJson(writer, value.getCustomerId());
    writer.name("refresh_token");
    refreshTokenAdapter.toJson(writer, value.getRefreshToken());
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder(45)  .append("JsonAdapter").append("(").append("ActorLoginRequestDTO").append(")").toString();
  }
}
