/*
 * Serializes RumblePlacementQuickpick as a JSON object with "c" for campaign ID, "s" for size and
 * "v" for version. fromJson loops over the keys in any order, routes each key through the switch
 * by its index in NAMES, and builds the value object only after endObject. toJson writes all three
 * keys in a fixed order.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * JsonAdapter for {@link RumblePlacementQuickpick}.
 */
public final class RumblePlacementQuickpickJsonAdapter extends JsonAdapter<RumblePlacementQuickpick> {
  public RumblePlacementQuickpickJsonAdapter(Moshi moshi) {
    // nonNull turns a JSON null for any of the three keys into an exception on read, and a null
    // campaign ID into one on write.
    this.campaignIdAdapter = moshi.adapter(String.class).nonNull();
    this.sizeAdapter = moshi.adapter(int.class).nonNull();
    this.versionAdapter = moshi.adapter(int.class).nonNull();
  }

  /**
   * Index order drives the switch: 0 is "c", 1 is "s" and 2 is "v".
   */
  private static final String[] NAMES = {"c","s","v",};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> campaignIdAdapter;

  private final JsonAdapter<Integer> sizeAdapter;

  private final JsonAdapter<Integer> versionAdapter;

  @Override
  public RumblePlacementQuickpick fromJson(JsonReader reader) throws IOException {
    String campaignId = null;
    int size = 0;
    // For example, {"v":1,"x":[2],"c":"a"} hits case 2, then -1 and then 0, giving campaignId "a"
    // and version 1, while size keeps its default of 0.
    int version = 0;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          campaignId = campaignIdAdapter.fromJson(reader);
          break;
        case 1:
          size = sizeAdapter.fromJson(reader);
          break;
        case 2:
          version = versionAdapter.fromJson(reader);
          break;
        case -1:
          // Unknown name, skip it
          reader.skipName();
          // A -1 result leaves the unknown key unread, so it is skipped before its value, whatever
          // shape that value has.
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return new AutoValue_RumblePlacementQuickpick(
        campaignId,
        size,
        version);
  }

  @Override
  public void toJson(JsonWriter writer, RumblePlacementQuickpick quickpick) throws IOException {
    // Key order on output is always c, s, v, whatever order the keys were read in.
    writer.beginObject();
    writer.name("c");
    campaignIdAdapter.toJson(writer, quickpick.campaignId());
    writer.name("s");
    sizeAdapter.toJson(writer, quickpick.size());
    writer.name("v");
    versionAdapter.toJson(writer, quickpick.version());
    writer.endObject();
  }

  @Override
  public String toString() {
    // "JsonAdapter(RumblePlacementQuickpick)" has 37 characters, within the capacity of 42.
    return new StringBuilder(42)
        .append("JsonAdapter").append('(').append("RumblePlacementQuickpick").append(')')
        .toString();
  }
}
