/*
 * Reads and writes authentication responses as JSON through Moshi, holding a non-null delegate for
 * each of the three properties. fromJson gathers the values into locals and hands them to the
 * value constructor, which rejects any that stayed null. toJson writes all three keys
 * unconditionally.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonReader;
import java.io.IOException;

public final class AuthenticationDTOJsonAdapter extends com.squareup.moshi.JsonAdapter<AuthenticationDTO> {
  private static final String[] NAMES = new String[] {"access_token", "refresh_token", "customer"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final com.squareup.moshi.JsonAdapter<String> accessTokenAdapter;

  private final com.squareup.moshi.JsonAdapter<String> refreshTokenAdapter;

  private final com.squareup.moshi.JsonAdapter<CustomerDTO> customerAdapter;

  public AuthenticationDTOJsonAdapter(com.squareup.moshi.Moshi moshi) {
    // nonNull makes an explicit JSON null fail in the delegate with a JsonDataException, before
    // the constructor check is reached.
    this.accessTokenAdapter = moshi.adapter(String.class).nonNull();
    this.refreshTokenAdapter = moshi.adapter(String.class).nonNull();
    this.customerAdapter = moshi.adapter(CustomerDTO.class).nonNull();
  }

  @Override
  public AuthenticationDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String accessToken = null;
    String refreshToken = null;
    CustomerDTO customer = null;
    // Keys not in NAMES are skipped, and a repeated key keeps its last value.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
            accessToken = accessTokenAdapter.fromJson(reader);
            break;
        }
        case 1: {
            refreshToken = refreshTokenAdapter.fromJson(reader);
            break;
        }
        case 2: {
            customer = customerAdapter.fromJson(reader);
            break;
        }
        case -1: {
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    // A missing key leaves its local null, so a body lacking only refresh_token throws
    // NullPointerException("Null refreshToken") here.
    return new AutoValue_AuthenticationDTO(
        accessToken,
        refreshToken,
        customer);
  }

  @Override
  public void toJson(com.squareup.moshi.JsonWriter writer, AuthenticationDTO value) throws IOException {
    writer.beginObject();
    writer.name("access_token");
    // No null checks are needed for instances of AutoValue_AuthenticationDTO, since its
    // constructor guarantees all three values.
    accessTokenAdapter.toJson(writer, value.getAccessToken());
    writer.name("refresh_token");
    refreshTokenAdapter.toJson(writer, value.getRefreshToken());
    writer.name("customer");
    customerAdapter.toJson(writer, value.getCustomer());
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder("JsonAdapter(").append("AuthenticationDTO").append(")").toString();
  }
}
