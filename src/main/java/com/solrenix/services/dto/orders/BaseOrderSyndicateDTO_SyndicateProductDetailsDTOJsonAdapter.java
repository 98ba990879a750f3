/*
 * Reads and writes the syndicate product-details JSON object, whose only known key is
 * "sub_products". The list itself is handled by a Moshi adapter for ImmutableList of BaseOrderDTO.
 * Unknown keys are skipped when reading, and a null list is left out when writing.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.orders.BaseOrderSyndicateDTO.SyndicateProductDetailsDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

/**
 * {@link JsonAdapter} for {@link SyndicateProductDetailsDTO}.
 */
public final class BaseOrderSyndicateDTO_SyndicateProductDetailsDTOJsonAdapter extends JsonAdapter<SyndicateProductDetailsDTO> {
  /**
   * An entry's position in this array is the index selectName returns, so "sub_products" is case 0
   * below.
   */
  private static final String[] NAMES = {"sub_products"};

  private static final JsonReader.Options OPTIONS =
      JsonReader.Options.of(NAMES);

  private final JsonAdapter<ImmutableList<BaseOrderDTO>> subProductsAdapter;

  public BaseOrderSyndicateDTO_SyndicateProductDetailsDTOJsonAdapter(Moshi moshi) {
    // nullSafe makes a JSON null decode to null, and a null list encode as null, without reaching
    // the list adapter.
    this.subProductsAdapter = moshi.<ImmutableList<BaseOrderDTO>>adapter(Types.newParameterizedType(ImmutableList.class, BaseOrderDTO.class)).nullSafe();
  }

  @Override
  public SyndicateProductDetailsDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    ImmutableList<BaseOrderDTO> subProducts = null;
    // If the key appears twice the last value wins; if it never appears, subProducts stays null.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          subProducts = subProductsAdapter.fromJson(reader);
          break;

        // Keys not in NAMES give -1, and both the name and its value are skipped so that extra
        // fields do not break parsing.
        case -1:
          reader.skipName();
          reader.skipValue();
          break;

        default:
          break;
      }
    }
    reader.endObject();
    return new AutoValue_BaseOrderSyndicateDTO_SyndicateProductDetailsDTO(subProducts);
  }

  @Override
  public void toJson(JsonWriter writer, SyndicateProductDetailsDTO value) throws IOException {
    writer.beginObject();
    ImmutableList<BaseOrderDTO> subProducts = value.getSubProducts();
    // A null list writes no "sub_products" key at all, rather than a JSON null.
    if (subProducts != null) {
      writer.name("sub_products");
      subProductsAdapter.toJson(writer, subProducts);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "BaseOrderSyndicateDTO.SyndicateProductDetailsDTO" + ")";
  }
}
