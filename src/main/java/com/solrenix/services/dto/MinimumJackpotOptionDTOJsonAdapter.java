/*
 * Reads and writes MinimumJackpotOptionDTO with Moshi as a JSON object holding an integer key and
 * an optional integer amount. fromJson fills both locals from matching keys and skips any other
 * key; toJson always writes the key and writes the amount only when it is non-null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;

public final class MinimumJackpotOptionDTOJsonAdapter extends JsonAdapter<MinimumJackpotOptionDTO> {

  /**
   * The key name comes first, so selectName returns 0 for minimum_jackpot_amount_key and 1 for
   * minimum_jackpot_amount, matching the cases below.
   */
  private static final String[] NAMES = new String[]{"minimum_jackpot_amount_key", "minimum_jackpot_amount"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<Integer> keyAdapter;

  private final JsonAdapter<Integer> amountAdapter;

  public MinimumJackpotOptionDTOJsonAdapter(Moshi moshi) {
    // nonNull rejects a JSON null key when reading and a null getKey() when writing, in both cases
    // with JsonDataException.
    keyAdapter = moshi.adapter(Integer.class).nonNull();
    amountAdapter = moshi.adapter(Integer.class).nullSafe();
  }

  @Override public MinimumJackpotOptionDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    Integer key = null;
    Integer amount = null;
    while (reader.hasNext()) { 
      switch (reader.selectName(OPTIONS)) {
        case 0:
          key = keyAdapter.fromJson(reader);
          break;
        case 1:
          amount = amountAdapter.fromJson(reader);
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
    // A missing minimum_jackpot_amount_key leaves key null, since nonNull only checks values that
    // are present.
    return new AutoValue_MinimumJackpotOptionDTO(
        key,
        amount);
  }

  @Override public void toJson(JsonWriter writer, MinimumJackpotOptionDTO value) throws IOException {
    writer.beginObject();
    writer.name("minimum_jackpot_amount_key");
    keyAdapter.toJson(writer, value.getKey());
    Integer amount = value.getAmount();
    if (amount != null) {
      writer.name("minimum_jackpot_amount");
      amountAdapter.toJson(writer, amount);
    }
    writer.endObject();
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder("JsonAdapter");
    builder.append('(').append("MinimumJackpotOptionDTO").append(')');
    return builder.toString();
  }
}
