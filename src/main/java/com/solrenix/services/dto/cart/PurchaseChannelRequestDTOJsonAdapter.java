/*
 * Reads and writes a PurchaseChannelRequestDTO as a JSON object with the single key channel_key.
 * fromJson walks the object's keys, keeps the last channel_key value and skips any other key
 * together with its value, then builds the AutoValue instance. toJson always writes the key.
 */
package com.solrenix.services.dto.cart;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class PurchaseChannelRequestDTOJsonAdapter extends JsonAdapter<PurchaseChannelRequestDTO> {
  /**
   * The position of each name here is the index that selectName returns, so index 0 in the
   * fromJson switch is channel_key.
   */
  private static final String[] NAMES = {"channel_key"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(
      NAMES
  );

  private final JsonAdapter<String> channelKeyAdapter;

  public PurchaseChannelRequestDTOJsonAdapter(Moshi adapterRegistry) {
    // nonNull makes a JSON null for channel_key throw on read, and makes a null getChannelKey()
    // throw on write.
    this.channelKeyAdapter = adapterRegistry.adapter(String.class).nonNull();
  }

  @Override
  public PurchaseChannelRequestDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // Stays null if the object has no channel_key key.
    String channelKey = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          channelKey = channelKeyAdapter.fromJson(reader);
          continue;
        }
        case -1: {
          reader.skipName();
          reader.skipValue();
        }
      }
    }
    reader.endObject();
    return new AutoValue_PurchaseChannelRequestDTO(
        channelKey
    );
  }

  @Override
  public void toJson(JsonWriter writer, PurchaseChannelRequestDTO value) throws IOException {
    writer.beginObject();
    writer.name("channel_key");
    channelKeyAdapter.toJson(writer, value.getChannelKey());
    writer.endObject();
  }

  @Override
  public String toString() {
    return new StringBuilder("JsonAdapter(").append("PurchaseChannelRequestDTO").append(")").toString();
  }
}
