/*
 * Moshi adapter between JSON objects and ProductPricingInfoContentDTO. Reading accepts fields in
 * any order, skips unknown names, and lets either field be absent or JSON null. Writing leaves out
 * a field whose value is null instead of emitting null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

/**
 * A {@code JsonAdapter} for {@link ProductPricingInfoContentDTO}.
 */
public final class ProductPricingInfoContentDTOJsonAdapter
        extends JsonAdapter<ProductPricingInfoContentDTO> {
  /**
   * selectName returns an index into this array, so case 0 is title and case 1 is description;
   * reordering the array means renumbering the cases.
   */
  private static final String[] NAMES = {"title", "description"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> titleAdapter;
  private final JsonAdapter<String> descriptionAdapter;

  public ProductPricingInfoContentDTOJsonAdapter(Moshi moshi) {
    // nullSafe turns a JSON null into Java null, so neither field is required.
    this.titleAdapter = moshi.adapter(String.class).nullSafe();
    this.descriptionAdapter = moshi.adapter(String.class).nullSafe();
  }

  @Override
  public ProductPricingInfoContentDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    String title = null;
    String description = null;
    while (reader.hasNext()) {
      // A repeated name overwrites the earlier value, so the last occurrence wins.
      switch (reader.selectName(OPTIONS)) {
        case 0:
          title = titleAdapter.fromJson(reader);
          break;
        case 1:
          description = descriptionAdapter.fromJson(reader);
          break;
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return new AutoValue_ProductPricingInfoContentDTO(
        title,
        description);
  }

  @Override
  public void toJson(JsonWriter writer,
      ProductPricingInfoContentDTO value) throws java.io.IOException {
    writer.beginObject();
    String title = value.getTitle();
    if (title != null) {
      writer.name("title");
      titleAdapter.toJson(writer, title);
    }
    String description = value.getDescription();
    if (description != null) {
      writer.name("description");
      descriptionAdapter.toJson(writer, description);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "ProductPricingInfoContentDTO" + ")";
  }
}
