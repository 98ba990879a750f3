/*
 * Reads and writes LotteryStatisticsNumberSetDTO with Moshi as a JSON object with an optional
 * "name" string and an optional "numbers" map. Both delegate adapters are nullSafe, so either key
 * may be absent or null when reading, and toJson omits whichever getter returns null.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableMap;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class LotteryStatisticsNumberSetDTOJsonAdapter extends JsonAdapter<LotteryStatisticsNumberSetDTO> {

  private static final String[] NAMES = new String[]{"name", "numbers"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> nameAdapter;

  private final JsonAdapter<ImmutableMap<Integer, Integer>> numbersAdapter;

  public LotteryStatisticsNumberSetDTOJsonAdapter(Moshi moshi) {
    nameAdapter = moshi.adapter(String.class).nullSafe();
    // Types.newParameterizedType asks Moshi for an ImmutableMap<Integer, Integer> adapter, so
    // converting keys and values is left to whatever adapter is registered for that type.
    numbersAdapter = moshi.<ImmutableMap<Integer, Integer>>adapter(Types.newParameterizedType(ImmutableMap.class, Integer.class, Integer.class)).nullSafe();
  }

  @Override public LotteryStatisticsNumberSetDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String name = null;
    ImmutableMap<Integer, Integer> numbers = null;
    while (reader.hasNext()) { 
      switch (reader.selectName(OPTIONS)) {
        case 0:
          name = nameAdapter.fromJson(reader);
          break;
        case 1:
          numbers = numbersAdapter.fromJson(reader);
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
    // Neither field is required: an empty JSON object {} yields name and numbers both null, which
    // later makes HeatMap.fromNumberSets skip the set.
    return new AutoValue_LotteryStatisticsNumberSetDTO(
        name,
        numbers);
  }

  @Override public void toJson(JsonWriter writer, LotteryStatisticsNumberSetDTO value) throws IOException {
    writer.beginObject();
    String name = value.getName();
    if (name != null) {
      writer.name("name");
      nameAdapter.toJson(writer, name);
    }
    ImmutableMap<Integer, Integer> numbers = value.getNumbers();
    if (numbers != null) {
      writer.name("numbers");
      numbersAdapter.toJson(writer, numbers);
    }
    writer.endObject();
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder("JsonAdapter");
    builder.append('(').append("LotteryStatisticsNumberSetDTO").append(')');
    return builder.toString();
  }
}
