/*
 * Converts ProductConfigDTO values to and from JSON objects with four keys, none of which must be
 * present. Moshi supplies a null-safe delegate for each field. fromJson feeds whatever keys are
 * present into the ProductConfigDTO builder, and toJson writes back only the fields that are
 * non-null. Because every field may be null, ProductConfigDTO.getShareIncrements substitutes an
 * empty list when share_increments was absent or null.
 */
package com.solrenix.services.dto.social;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

/**
 * Generated for {@link ProductConfigDTO}.
 */
public final class ProductConfigDTOJsonAdapter extends JsonAdapter<ProductConfigDTO> {
  /**
   * This order, with share_increments last, differs from the getter order in ProductConfigDTO; the
   * case numbers in fromJson follow this array, not the class.
   */
  private static final String[] NAMES = new String[] {
    "offer_key",
    "min_price_per_share",
    "max_price_per_share",
    "share_increments",
  };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> offerKeyAdapter;
  private final JsonAdapter<MonetaryAmountDTO> minPricePerShareAdapter;
  private final JsonAdapter<MonetaryAmountDTO> maxPricePerShareAdapter;
  private final JsonAdapter<ImmutableList<ShareIncrementDTO>> serverShareIncrementsAdapter;

  public ProductConfigDTOJsonAdapter(Moshi moshi) {
    this.offerKeyAdapter = moshi.<String>adapter(String.class).nullSafe();
    this.minPricePerShareAdapter = moshi.<MonetaryAmountDTO>adapter(MonetaryAmountDTO.class).nullSafe();
    this.maxPricePerShareAdapter = moshi.<MonetaryAmountDTO>adapter(MonetaryAmountDTO.class).nullSafe();
    // The list type is built at runtime from ImmutableList and ShareIncrementDTO, and the Moshi
    // lookup throws here if no adapter can handle that parameterised type.
    this.serverShareIncrementsAdapter = moshi.<ImmutableList<ShareIncrementDTO>>adapter(Types.newParameterizedType(ImmutableList.class, ShareIncrementDTO.class)).nullSafe();
  }

  @Override
  public ProductConfigDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    ProductConfigDTO.Builder result = new $AutoValue_ProductConfigDTO.Builder();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          result.setOfferKey(offerKeyAdapter.fromJson(reader));
          break
;
        case 1:
          result.setMinPricePerShare(minPricePerShareAdapter.fromJson(reader));
          break
;
        case 2:
          result.setMaxPricePerShare(maxPricePerShareAdapter.fromJson(reader));
          break
;
        // A JSON null here stores null rather than an empty list, leaving getShareIncrements to
        // turn it into an empty list.
        case 3:
          result.setServerShareIncrements(serverShareIncrementsAdapter.fromJson(reader));
          break
;
        // selectName does not consume an unrecognised name, hence skipName before skipValue.
        case -1:
          reader.skipName();
          reader.skipValue();
          break
;
      }
    }
    reader.endObject();
    return result.build();
  }

  @Override
  public void toJson(JsonWriter writer, ProductConfigDTO object) throws IOException {
    // An object with every field null serialises as an empty JSON object.
    writer.beginObject();
    String offerKey = object.getOfferKey();
    if (offerKey != null) {
      writer.name("offer_key");
      offerKeyAdapter.toJson(writer, offerKey);
    }
    MonetaryAmountDTO minPricePerShare = object.getMinPricePerShare();
    if (minPricePerShare != null) {
      writer.name("min_price_per_share");
      minPricePerShareAdapter.toJson(writer, minPricePerShare);
    }
    MonetaryAmountDTO maxPricePerShare = object.getMaxPricePerShare();
    if (maxPricePerShare != null) {
      writer.name("max_price_per_share");
      maxPricePerShareAdapter.toJson(writer, maxPricePerShare);
    }
    ImmutableList<ShareIncrementDTO> serverShareIncrements = object.getServerShareIncrements();
    // An empty list is still written as an empty array; only null drops the key.
    if (serverShareIncrements != null) {
      writer.name("share_increments");
      serverShareIncrementsAdapter.toJson(writer, serverShareIncrements);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(ProductConfigDTO)";
  }
}
