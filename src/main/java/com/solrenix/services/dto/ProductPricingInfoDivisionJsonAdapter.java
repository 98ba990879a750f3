/*
 * Moshi adapter between JSON objects and ProductPricingInfoDivision. Title and description are
 * required and may not be JSON null. Odds may be absent or null, and it is left out on write when
 * null. Unknown names are skipped, and when a name repeats the last value wins.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

/**
 * A {@code JsonAdapter} for {@link ProductPricingInfoDivision}.
 */
public final class ProductPricingInfoDivisionJsonAdapter
        extends JsonAdapter<ProductPricingInfoDivision> {
  /**
   * Index order here sets the switch cases: 0 is title, 1 is description, 2 is odds.
   */
  private static final String[] NAMES = {"title", "description", "odds"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> titleAdapter;
  private final JsonAdapter<String> descriptionAdapter;
  private final JsonAdapter<String> oddsAdapter;

  public ProductPricingInfoDivisionJsonAdapter(Moshi moshi) {
    // nonNull throws JsonDataException on a JSON null, while the nullSafe odds adapter below turns
    // JSON null into Java null.
    this.titleAdapter = moshi.adapter(String.class).nonNull();
    this.descriptionAdapter = moshi.adapter(String.class).nonNull();
    this.oddsAdapter = moshi.adapter(String.class).nullSafe();
  }

  @Override
  public ProductPricingInfoDivision fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    String title = null;
    String description = null;
    String odds = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          title = titleAdapter.fromJson(reader);
          break;
        case 1:
          description = descriptionAdapter.fromJson(reader);
          break;
        case 2:
          odds = oddsAdapter.fromJson(reader);
          break;
        case -1:
          reader.skipName();
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    // If title or description never appeared, AutoValue's constructor throws NullPointerException
    // for the null argument.
    return new AutoValue_ProductPricingInfoDivision(
        title,
        description,
        odds);
  }

  @Override
  public void toJson(JsonWriter writer,
      ProductPricingInfoDivision value) throws java.io.IOException {
    writer.beginObject();
    writer.name("title");
    titleAdapter.toJson(writer, value.getTitle());
    writer.name("description");
    descriptionAdapter.toJson(writer, value.getDescription());
    // Odds is the only property that may be skipped when writing, matching its @Nullable getter.
    String odds = value.getOdds();
    if (odds != null) {
      writer.name("odds");
      oddsAdapter.toJson(writer, odds);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "ProductPricingInfoDivision" + ")";
  }
}
