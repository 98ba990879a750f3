/*
 * Moshi adapter that reads a JSON object into a ChannelDTO field by field and writes one back
 * under the same three keys. The three per-field adapters are built once in the constructor and
 * reused on every call.
 */
package com.solrenix.services.dto.admin;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

public final class ChannelDTOJsonAdapter extends JsonAdapter<ChannelDTO> {
  private static final String[] NAMES = { "channel_name", "channel_key", "is_default" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> channelNameAdapter;

  private final JsonAdapter<String> channelKeyAdapter;

  private final JsonAdapter<Boolean> shouldUseAsDefaultInternalAdapter;

  public ChannelDTOJsonAdapter(Moshi moshi) {
    // The name and key adapters are nonNull, so an explicit JSON null for either key raises an
    // error, while is_default is nullSafe and accepts null.
    this.channelNameAdapter = moshi.adapter(String.class).nonNull();
    this.channelKeyAdapter = moshi.adapter(String.class).nonNull();
    this.shouldUseAsDefaultInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
  }

  @Override
  public ChannelDTO fromJson(JsonReader reader) throws java.io.IOException {
    String channelName = null;
    String channelKey = null;
    Boolean shouldUseAsDefaultInternal = null;
    reader.beginObject();
    while (reader.hasNext()) {
      
      // selectName returns an index into NAMES, so the case numbers must follow that array's
      // order: 0 is channel_name, 1 is channel_key and 2 is is_default.
      switch (reader.selectName(OPTIONS)) {
        case 0:
           channelName = channelNameAdapter.fromJson(reader);
          break;
        case 1:
           channelKey = channelKeyAdapter.fromJson(reader);
          break;
        case 2:
           shouldUseAsDefaultInternal = shouldUseAsDefaultInternalAdapter.fromJson(reader);
          break;
        // For unknown keys, both the name and its whole value are skipped, so extra fields in the
        // input are ignored.
        case -1:
           reader.skipName();
           reader.skipValue();
           break;
      }
    }
    reader.endObject();
    // Keys absent from the input stay at their initial null and are passed on as null; if a key
    // repeats, its last value is kept.
    return new AutoValue_ChannelDTO(
         channelName,
         channelKey,
         shouldUseAsDefaultInternal
    );
  }

  @Override
  public void toJson(JsonWriter writer, ChannelDTO value) throws java.io.IOException {
    writer.beginObject();
    writer.name("channel_name");
    channelNameAdapter.toJson(writer, value.getChannelName());
    writer.name("channel_key");
    channelKeyAdapter.toJson(writer, value.getChannelKey());
    // is_default is written only when set, so a value read without that key writes back without
    // it.
    Boolean shouldUseAsDefaultInternal = value.getShouldUseAsDefaultInternal();
    if (shouldUseAsDefaultInternal != null) {
      writer.name("is_default");
      shouldUseAsDefaultInternalAdapter.toJson(writer, shouldUseAsDefaultInternal);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(" + "ChannelDTO" + ")";
  }
}
