/*
 * Handles JSON for RumblePlacementView using the keys "c" for campaign ID and "v" for version. On
 * read it consumes one object, matches each key by its index in NAMES, passes over keys it does
 * not know and then creates the value object. On write it always emits "c" followed by "v".
 */
package com.solrenix.services.dto.jet;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

/**
 * JsonAdapter for {@link RumblePlacementView}.
 */
public final class RumblePlacementViewJsonAdapter extends JsonAdapter<RumblePlacementView> {
  public RumblePlacementViewJsonAdapter(Moshi moshi) {
    // Both adapters are nonNull, so a JSON null value, or a null campaign ID when writing, throws
    // an exception.
    this.campaignIdAdapter = moshi.adapter(String.class).nonNull();
    this.versionAdapter = moshi.adapter(int.class).nonNull();
  }

  /**
   * Cases 0 and 1 in fromJson refer to these positions, so reordering the array changes which
   * field each key fills.
   */
  private static final String[] NAMES = {"c","v",};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> campaignIdAdapter;

  private final JsonAdapter<Integer> versionAdapter;

  @Override
  public RumblePlacementView fromJson(JsonReader reader) throws IOException {
    String campaignId = null;
    // Missing keys keep these defaults: a null campaign ID and version 0.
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
          // The name is still unread when selectName returns -1, so both the name and then the
          // value are skipped to keep the reader in step.
          reader.skipValue();
          break;
      }
    }
    reader.endObject();
    return new AutoValue_RumblePlacementView(
        campaignId,
        version);
  }

  @Override
  public void toJson(JsonWriter writer, RumblePlacementView view) throws IOException {
    writer.beginObject();
    writer.name("c");
    campaignIdAdapter.toJson(writer, view.campaignId());
    writer.name("v");
    versionAdapter.toJson(writer, view.version());
    writer.endObject();
  }

  @Override
  public String toString() {
    // "JsonAdapter(RumblePlacementView)" is 32 characters, within the initial capacity of 38.
    return new StringBuilder(38)
        .append("JsonAdapter").append('(').append("RumblePlacementView").append(')')
        .toString();
  }
}
