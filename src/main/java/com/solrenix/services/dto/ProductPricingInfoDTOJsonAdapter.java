/*
 * Moshi adapter between JSON objects and ProductPricingInfoDTO, with both "key" and
 * "lottery_ticket" required. Unknown names are skipped. The nested object is read through
 * whichever adapter the Moshi instance supplies for ProductPricingLotteryInfoDTO.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

/**
 * A {@code JsonAdapter} for {@link ProductPricingInfoDTO}.
 */
public final class ProductPricingInfoDTOJsonAdapter extends JsonAdapter<ProductPricingInfoDTO> {
  private static final String[] NAMES = {"key", "lottery_ticket"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> keyAdapter;

  private final JsonAdapter<ProductPricingLotteryInfoDTO> lotteryTicketInfoAdapter;

  public ProductPricingInfoDTOJsonAdapter(Moshi moshi) {
    // nonNull makes an explicit JSON null for either field fail with JsonDataException instead of
    // reaching the value.
    this.keyAdapter = moshi.adapter(String.class).nonNull();
    this.lotteryTicketInfoAdapter = moshi.adapter(ProductPricingLotteryInfoDTO.class).nonNull();
  }

  @Override
  public ProductPricingInfoDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    String key = null;
    ProductPricingLotteryInfoDTO lotteryTicketInfo = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          key = keyAdapter.fromJson(reader);
          break;
        case 1:
          lotteryTicketInfo = lotteryTicketInfoAdapter.fromJson(reader);
          break;
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // A field that never appeared is still null here, and AutoValue's constructor throws
    // NullPointerException for it, so both keys must be present.
    return new AutoValue_ProductPricingInfoDTO(
        key,
        lotteryTicketInfo);
  }

  @Override
  public void toJson(JsonWriter writer, ProductPricingInfoDTO value) throws java.io.IOException {
    writer.beginObject();
    // Both names are always written; a null property would make the nonNull adapter throw
    // JsonDataException.
    writer.name("key");
    keyAdapter.toJson(writer, value.getKey());
    writer.name("lottery_ticket");
    lotteryTicketInfoAdapter.toJson(writer, value.getLotteryTicketInfo());
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "ProductPricingInfoDTO" + ")";
  }
}
