/*
 * Reads and writes ClientTokenDTO as a JSON object with one optional client_token key. Parsing
 * ignores every other key and leaves the token null when it is missing. Writing omits the key when
 * the token is null, so an empty object round-trips to a null token.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class ClientTokenDTOJsonAdapter extends JsonAdapter<ClientTokenDTO> {
  private static final String[] NAMES = new String[] {"client_token"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> clientTokenAdapter;

  public ClientTokenDTOJsonAdapter(Moshi moshi) {
    this.clientTokenAdapter = moshi.adapter(String.class).nullSafe();
  }

  @Override
  public ClientTokenDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String clientToken = null;
    while (reader.hasNext()) {
      int _index_ = reader.selectName(OPTIONS);
      if (_index_ != -1) {
        switch(_index_) {
          case 0:
          clientToken = clientTokenAdapter.fromJson(reader);
          break;
        }
      } else {
        // selectName does not consume an unknown name, so the name and its value are skipped
        // explicitly before the next pass of the loop.
        reader.skipName();
        reader.skipValue();
      }
    }
    reader.endObject();
    return new AutoValue_ClientTokenDTO(clientToken);
  }

  @Override
  public void toJson(JsonWriter writer, ClientTokenDTO value) throws IOException {
    writer.beginObject();
    String clientToken_ = value.getClientToken();
    if (clientToken_ != null) {
      writer.name("client_token");
      clientTokenAdapter.toJson(writer, clientToken_);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("ClientTokenDTO").append(")").toString();
  }
}
