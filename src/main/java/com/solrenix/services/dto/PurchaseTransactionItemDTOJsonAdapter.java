/*
 * Moshi adapter between JSON objects and PurchaseTransactionItemDTO. Sku, name, category and price
 * are required strings, and price is kept as text so the value class can parse it later. Quantity
 * is an optional integer that is left out on write when null. Unknown names are skipped, and a
 * repeated name keeps its last value.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

/**
 * A {@code JsonAdapter} for {@link PurchaseTransactionItemDTO}.
 */
public final class PurchaseTransactionItemDTOJsonAdapter
        extends JsonAdapter<PurchaseTransactionItemDTO> {
  /**
   * Array order gives the switch cases 0 to 4; inserting a name shifts every later index, so the
   * cases must be renumbered to match.
   */
  private static final String[] NAMES = {"sku", "name", "category", "price", "quantity"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> skuAdapter;
  private final JsonAdapter<String> nameAdapter;
  private final JsonAdapter<String> categoryAdapter;
  /**
   * Moshi's String adapter also accepts a JSON number and returns its text, so both 12.5 and
   * "12.5" arrive here as the string "12.5".
   */
  private final JsonAdapter<String> priceRawAdapter;
  private final JsonAdapter<Integer> quantityInternalAdapter;

  public PurchaseTransactionItemDTOJsonAdapter(Moshi moshi) {
    this.skuAdapter = moshi.adapter(String.class).nonNull();
    this.nameAdapter = moshi.adapter(String.class).nonNull();
    this.categoryAdapter = moshi.adapter(String.class).nonNull();
    this.priceRawAdapter = moshi.adapter(String.class).nonNull();
    // nullSafe lets quantity be JSON null, which reads as null and becomes 0 through getQuantity.
    this.quantityInternalAdapter = moshi.adapter(Integer.class).nullSafe();
  }

  @Override
  public PurchaseTransactionItemDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    String sku = null;
    String name = null;
    String category = null;
    String priceRaw = null;
    Integer quantityInternal = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          sku = skuAdapter.fromJson(reader);
          break;
        case 1:
          name = nameAdapter.fromJson(reader);
          break;
        case 2:
          category = categoryAdapter.fromJson(reader);
          break;
        case 3:
          priceRaw = priceRawAdapter.fromJson(reader);
          break;
        case 4:
          quantityInternal = quantityInternalAdapter.fromJson(reader);
          break;
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // Any of the four required strings still null here makes AutoValue's constructor throw
    // NullPointerException.
    return new AutoValue_PurchaseTransactionItemDTO(
        sku,
        name,
        category,
        priceRaw,
        quantityInternal);
  }

  @Override
  public void toJson(JsonWriter writer,
      PurchaseTransactionItemDTO value) throws java.io.IOException {
    writer.beginObject();
    writer.name("sku");
    skuAdapter.toJson(writer, value.sku());
    writer.name("name");
    nameAdapter.toJson(writer, value.name());
    writer.name("category");
    categoryAdapter.toJson(writer, value.category());
    writer.name("price");
    // Price is always written back as a string holding the stored text, whether or not that text
    // parses as a number.
    priceRawAdapter.toJson(writer, value.priceRaw());
    Integer quantityInternal = value.quantityInternal();
    if (quantityInternal != null) {
      writer.name("quantity");
      quantityInternalAdapter.toJson(writer, quantityInternal);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "PurchaseTransactionItemDTO" + ")";
  }
}
