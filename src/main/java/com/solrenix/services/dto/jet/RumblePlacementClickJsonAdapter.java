/*
 * Converts RumblePlacementClick to and from a JSON object with the short keys "c" for campaign ID
 * and "v" for version. Reading walks the object's keys in any order, matches each one by its
 * position in NAMES, stores the value in a local and builds the value object once the object
 * closes. Writing always emits both keys in that order.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * JsonAdapter for {@link RumblePlacementClick}.
 */
public final class RumblePlacementClickJsonAdapter extends JsonAdapter<RumblePlacementClick> {
  public RumblePlacementClickJsonAdapter(Moshi moshi) {
    // nonNull makes these adapters throw on a JSON null when reading and on a null value when
    // writing, rather than passing null through.
    this.campaignIdAdapter = moshi.adapter(String.class).nonNull();
    this.versionAdapter = moshi.adapter(int.class).nonNull();
  }

  /**
   * selectName returns the index of a key in this array, so the switch cases 0 and 1 depend on
   * this order.
   */
  private static final String[] NAMES = {"c","v",};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> campaignIdAdapter;

  private final JsonAdapter<Integer> versionAdapter;

  @Override
  public RumblePlacementClick fromJson(JsonReader reader) throws IOException {
    String campaignId = null;
    // A key missing from the input leaves its default: campaignId stays null and version stays 0.
    int version = 0;

    reader.beginObject();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          campaignId = campaignIdAdapter.fromJson(reader);
          break;
        case 1:
          version = versionAdapter.fromJson(reader);
          break;
        case -1:
          // Unknown name, skip it
          reader.skipName();
          // selectName returns -1 without consuming the key, so the key is skipped first and then
          // its value, including any nested object or array.
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return new AutoValue_RumblePlacementClick(
        campaignId,
        version);
  }

  @Override
  public void toJson(JsonWriter writer, RumblePlacementClick click) throws IOException {
    writer.beginObject();
    writer.name("c");
    campaignIdAdapter.toJson(writer, click.campaignId());
    writer.name("v");
    versionAdapter.toJson(writer, click.version());
    writer.endObject();
  }

  @Override
  public String toString() {
    // The result "JsonAdapter(RumblePlacementClick)" is 33 characters, within the initial capacity
    // of 34.
    return new StringBuilder(34)
        .append("JsonAdapter").append('(').append("RumblePlacementClick").append(')')
        .toString();
  }
}
