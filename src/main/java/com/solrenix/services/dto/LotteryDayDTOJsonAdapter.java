/*
 * Reads and writes LotteryDayDTO through Moshi as a two-key JSON object, with a String adapter for
 * "name" and an Integer adapter for "value". fromJson collects both into locals that start null
 * and skips unknown keys; toJson omits a null name but always writes value.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class LotteryDayDTOJsonAdapter extends JsonAdapter<LotteryDayDTO> {

  private static final String[] NAMES = new String[]{"name", "value"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> nameAdapter;

  private final JsonAdapter<Integer> valueAdapter;

  public LotteryDayDTOJsonAdapter(Moshi moshi) {
    nameAdapter = moshi.adapter(String.class).nullSafe();
    // nonNull makes a JSON null for "value" fail with JsonDataException, and also makes toJson
    // throw when getValue() returns null.
    valueAdapter = moshi.adapter(Integer.class).nonNull();
  }

  @Override public LotteryDayDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String name = null;
    Integer value = null;
    while (reader.hasNext()) { 
      switch (reader.selectName(OPTIONS)) {
        case 0:
          name = nameAdapter.fromJson(reader);
          break;
        case 1:
          value = valueAdapter.fromJson(reader);
          break;
        case -1:
          // Unknown name, skip it.
          reader.skipName();
          reader.skipValue();
          break;
        default:
          break;
      }
    }
    reader.endObject();
    // An absent "value" key still reaches this point as null, because only an explicit null was
    // rejected.
    return new AutoValue_LotteryDayDTO(
        name,
        value);
  }

  @Override public void toJson(JsonWriter writer, LotteryDayDTO value) throws IOException {
    writer.beginObject();
    String name = value.getName();
    if (name != null) {
      writer.name("name");
      nameAdapter.toJson(writer, name);
    }
    // Written unconditionally, after the optional name, so every output object carries a "value"
    // key.
    writer.name("value");
    valueAdapter.toJson(writer, value.getValue());
    writer.endObject();
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder("JsonAdapter");
    builder.append('(').append("LotteryDayDTO").append(')');
    return builder.toString();
  }
}
