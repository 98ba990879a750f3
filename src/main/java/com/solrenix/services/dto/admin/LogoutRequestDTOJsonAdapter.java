/*
 * Serializes LogoutRequestDTO to a JSON object with keys "customer_id" and "refresh_token" and
 * reads it back into AutoValue_LogoutRequestDTO. It uses two non-null String adapters from the
 * supplied Moshi instance.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class LogoutRequestDTOJsonAdapter extends JsonAdapter<LogoutRequestDTO> {

  private static final String[] NAMES = {"customer_id", "refresh_token"};
  /**
   * selectName returns a key's position in NAMES, and the case labels in fromJson rely on that
   * position.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(LogoutRequestDTOJsonAdapter.NAMES);

  private final JsonAdapter<String> customerIdAdapter;
  private final JsonAdapter<String> refreshTokenAdapter;

  public LogoutRequestDTOJsonAdapter(Moshi moshi) {
    this.customerIdAdapter = moshi.adapter(String.class).nonNull();
    // With nonNull, a JSON null for either key, or a null value when writing, raises an error
    // instead of passing through.
    this.refreshTokenAdapter = moshi.adapter(String.class).nonNull();
  }

  @Override
  public LogoutRequestDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String customerId = null;
    // A key missing from the input leaves its variable null. Unknown keys such as "device" are
    // skipped by the -1 case.
    String refreshToken = null;
    while (reader.hasNext()) {
      int index = reader.selectName(OPTIONS);
      switch (index) {
        case -1:
          reader.skipName();
          reader.skipValue();
          continue;
        case 0:
          customerId = this.customerIdAdapter.fromJson(reader);
          continue;
        case 1:
          refreshToken = this.refreshTokenAdapter.fromJson(reader);
          continue;
        default:
          continue;
      }
    }
    reader.endObject();
    return new AutoValue_LogoutRequestDTO(customerId, refreshToken);
  }

  @Override
  public void toJson(JsonWriter writer, LogoutRequestDTO instance) throws IOException {
    writer.beginObject();
    writer.name("customer_id");
    this.customerIdAdapter.toJson(writer, instance.getCustomerId());
    // Both keys are written on every call, customer_id first and refresh_token second.
    writer.name("refresh_token");
    this.refreshTokenAdapter.toJson(writer, instance.getRefreshToken());
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("LogoutRequestDTO").append(")")
        .toString();
  }
}
