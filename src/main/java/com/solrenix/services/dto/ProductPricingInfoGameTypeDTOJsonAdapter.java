/*
 * Moshi adapter between JSON objects and ProductPricingInfoGameTypeDTO, whose single "content"
 * list is required. Unknown names are skipped. The list is read and written through whichever
 * adapter the Moshi instance supplies for ImmutableList of ProductPricingInfoContentDTO.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

/**
 * A {@code JsonAdapter} for {@link ProductPricingInfoGameTypeDTO}.
 */
public final class ProductPricingInfoGameTypeDTOJsonAdapter
        extends JsonAdapter<ProductPricingInfoGameTypeDTO> {
  private static final String[] NAMES = {"content"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<ImmutableList<ProductPricingInfoContentDTO>> contentAdapter;

  public ProductPricingInfoGameTypeDTOJsonAdapter(Moshi moshi) {
    // Types.newParameterizedType builds the ImmutableList<ProductPricingInfoContentDTO> type at
    // run time, because a class literal cannot carry the element type. nonNull rejects an explicit
    // JSON null list.
    this.contentAdapter = moshi.<ImmutableList<ProductPricingInfoContentDTO>>adapter(Types.newParameterizedType(ImmutableList.class, ProductPricingInfoContentDTO.class)).nonNull();
  }

  @Override
  public ProductPricingInfoGameTypeDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    ImmutableList<ProductPricingInfoContentDTO> content = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          content = contentAdapter.fromJson(reader);
          break;
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // A missing "content" key leaves null here, and AutoValue's constructor then throws
    // NullPointerException.
    return new AutoValue_ProductPricingInfoGameTypeDTO(
        content);
  }

  @Override
  public void toJson(JsonWriter writer,
      ProductPricingInfoGameTypeDTO value) throws java.io.IOException {
    writer.beginObject();
    // The name is always written; a null list would make the nonNull adapter throw
    // JsonDataException.
    writer.name("content");
    contentAdapter.toJson(writer, value.getContent());
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "ProductPricingInfoGameTypeDTO" + ")";
  }
}
