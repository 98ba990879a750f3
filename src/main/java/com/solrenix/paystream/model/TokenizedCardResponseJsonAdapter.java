/*
 * Reads and writes TokenizedCardResponse as a JSON object with the keys token, r and v, and builds
 * instances through the null-checking value class. Reading matches each key by its index in NAMES,
 * skips unknown keys, and requires token and v to be present.
 */
package com.solrenix.paystream.model;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class TokenizedCardResponseJsonAdapter extends JsonAdapter<TokenizedCardResponse> {
  /**
   * The order matters: selectName returns the position of a matched key, and the switch in
   * fromJson relies on token=0, r=1 and v=2.
   */
  private static final String[] NAMES = new String[] {"token", "r", "v"};
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> tokenAdapter;

  private final JsonAdapter<Integer> responseCodeAdapter;

  private final JsonAdapter<String> verificationAdapter;

  public TokenizedCardResponseJsonAdapter(Moshi moshi) {
    // With nonNull, each adapter throws a JsonDataException on an explicit JSON null instead of
    // returning null.
    this.tokenAdapter = moshi.adapter(String.class).nonNull();
    this.responseCodeAdapter = moshi.adapter(int.class).nonNull();
    this.verificationAdapter = moshi.adapter(String.class).nonNull();
  }

  @Override public TokenizedCardResponse fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    String token = null;
    // A missing r leaves responseCode at 0, which isSuccessful reports as false; a missing token
    // or v stays null, and the constructor then throws NullPointerException.
    int responseCode = 0;
    String verification = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          token = tokenAdapter.fromJson(reader);
        break;
        case 1:
          responseCode = responseCodeAdapter.fromJson(reader);
        break;
        case 2:
          verification = verificationAdapter.fromJson(reader);
        break;
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
        break;
      }
    }
    reader.endObject();
    return new AutoValue_TokenizedCardResponse(token, responseCode, verification);
  }

  @Override public void toJson(JsonWriter writer, TokenizedCardResponse value) throws java.io.IOException {
    writer.beginObject();
    writer.name("token");
    tokenAdapter.toJson(writer, value.getToken());
    writer.name("r");
    responseCodeAdapter.toJson(writer, value.getResponseCode());
    writer.name("v");
    verificationAdapter.toJson(writer, value.getVerification());
    writer.endObject();
  }

  @Override public String toString() {
    return "JsonAdapter(" + "TokenizedCardResponse" + ")";
  }
}
