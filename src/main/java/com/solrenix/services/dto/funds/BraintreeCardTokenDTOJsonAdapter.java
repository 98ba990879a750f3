/*
 * Moshi adapter that reads the "nonce" and "card_name" keys into an
 * AutoValue_BraintreeCardTokenDTO and writes both keys back in that order. Each value goes through
 * a String adapter that rejects JSON null. An absent key leaves its value null, so the constructor
 * throws.
 */
package com.solrenix.services.dto.funds;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/** JsonAdapter for {@link BraintreeCardTokenDTO}. */
public final class BraintreeCardTokenDTOJsonAdapter extends JsonAdapter<BraintreeCardTokenDTO> {
  /**
   * nonNull wrapping makes a JSON null for either key fail while reading, before the DTO is built.
   */
  public BraintreeCardTokenDTOJsonAdapter(Moshi moshi) {
    this.nonceAdapter = moshi.adapter(String.class).nonNull();
    this.cardholderNameAdapter = moshi.adapter(String.class).nonNull();
  }

    /**
     * Array positions 0 and 1 match the case labels in fromJson.
     */
    private static final String[] NAMES = {"nonce","card_name"};
    private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

    private final JsonAdapter<String> nonceAdapter;

    private final JsonAdapter<String> cardholderNameAdapter;

    @Override
  public BraintreeCardTokenDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String nonce = null;
    String cardholderName = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: nonce = nonceAdapter.fromJson(reader); break;
        case 1: cardholderName = cardholderNameAdapter.fromJson(reader); break;
        // Unknown keys return -1; the name and its value are both consumed so the loop can
        // continue.
        case -1: {
          reader.skipName();
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    // A missing "nonce" or "card_name" reaches here as null and causes a NullPointerException.
    return new AutoValue_BraintreeCardTokenDTO(nonce,cardholderName);
  }

  @Override
  public void toJson(JsonWriter writer, BraintreeCardTokenDTO value) throws IOException {
    writer.beginObject();
    writer.name("nonce");
    nonceAdapter.toJson(writer, value.getNonce());
    writer.name("card_name");
    cardholderNameAdapter.toJson(writer, value.getCardholderName());
    writer.endObject();
  }

  @Override public String toString() {
    return "JsonAdapter(" + "BraintreeCardTokenDTO" + ")";
  }
}
