/*
 * Reads and writes RumblePlacementDismissed as a JSON object keyed "c" and "v". fromJson accepts
 * the keys in any order, ignores extra keys and builds the value object after the closing brace.
 * toJson always writes "c" and then "v", reading them through getCampaignId and getVersion.
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * JsonAdapter for {@link RumblePlacementDismissed}.
 */
public final class RumblePlacementDismissedJsonAdapter extends JsonAdapter<RumblePlacementDismissed> {
  public RumblePlacementDismissedJsonAdapter(Moshi moshi) {
    // With nonNull, a JSON null for either key, or a null campaign ID when writing, throws instead
    // of becoming null.
    this.campaignIdAdapter = moshi.adapter(String.class).nonNull();
    this.versionAdapter = moshi.adapter(int.class).nonNull();
  }

  /**
   * The switch cases match these positions: 0 is "c" and 1 is "v".
   */
  private static final String[] NAMES = {"c","v",};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> campaignIdAdapter;

  private final JsonAdapter<Integer> versionAdapter;

  @Override
  public RumblePlacementDismissed fromJson(JsonReader reader) throws IOException {
    String campaignId = null;
    // If "v" is absent, version stays 0, and if "c" is absent, campaignId stays null.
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
          // After selectName returns -1 the unknown key is still pending, so skipName must run
          // before skipValue discards the value.
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return new AutoValue_RumblePlacementDismissed(
        campaignId,
        version);
  }

  @Override
  public void toJson(JsonWriter writer, RumblePlacementDismissed dismissed) throws IOException {
    writer.beginObject();
    writer.name("c");
    campaignIdAdapter.toJson(writer, dismissed.getCampaignId());
    writer.name("v");
    versionAdapter.toJson(writer, dismissed.getVersion());
    writer.endObject();
  }

  @Override
  public String toString() {
    // The text "JsonAdapter(RumblePlacementDismissed)" is 37 characters, so the capacity of 41
    // holds it without growing.
    return new StringBuilder(41)
        .append("JsonAdapter").append('(').append("RumblePlacementDismissed").append(')')
        .toString();
  }
}
