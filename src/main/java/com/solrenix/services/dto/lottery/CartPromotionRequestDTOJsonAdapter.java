/*
 * Converts CartPromotionRequestDTO to and from a JSON object with the single key "promotion_code",
 * delegating the string itself to a String adapter taken from the given Moshi instance. Reading
 * matches keys against a prebuilt options table, skips any other key and builds the value with
 * AutoValue_CartPromotionRequestDTO.
 */
package com.solrenix.services.dto.lottery;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class CartPromotionRequestDTOJsonAdapter extends JsonAdapter<CartPromotionRequestDTO> {

  private static final String[] NAMES = new String[]{"promotion_code"};

  final private static JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> promotionCodeAdapter;

  public CartPromotionRequestDTOJsonAdapter(Moshi moshi) {
    // nonNull() makes an explicit JSON null for the code fail while reading instead of yielding
    // null.
    this.promotionCodeAdapter = moshi.adapter(String.class).nonNull();
  }

  @Override
  public CartPromotionRequestDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    String promotionCode = null;
    while (reader.hasNext()) {
      // Returns 0 for "promotion_code" and -1 for any other name. On -1 the name is left unread,
      // which is why skipName comes before skipValue.
      int index = reader.selectName(OPTIONS);
      switch (index) {
        case 0: {
          promotionCode = promotionCodeAdapter.fromJson(reader);
          break;
        }
        case -1: {
          // Unknown name: skip it together with its value
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    // If "promotion_code" was absent, promotionCode is still null and the constructor throws
    // NullPointerException. If the key appears twice, the last value wins.
    return new AutoValue_CartPromotionRequestDTO(
        promotionCode);
  }

  @Override
  public void toJson(JsonWriter writer, CartPromotionRequestDTO object) throws java.io.IOException {
    writer.beginObject();
    writer.name("promotion_code");
    promotionCodeAdapter.toJson(writer, object.getPromotionCode());
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "CartPromotionRequestDTO" + ")";
  }
}
