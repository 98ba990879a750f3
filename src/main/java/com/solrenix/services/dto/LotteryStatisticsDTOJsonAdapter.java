/*
 * Converts LotteryStatisticsDTO to and from JSON with Moshi, using a separate delegate adapter,
 * built in the constructor, for each of the six keys. fromJson fills locals that start null as
 * keys appear, skips unrecognised keys and passes all six to the AutoValue constructor. toJson
 * writes "id" and "number_sets" unconditionally and every other key only when it is non-null.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class LotteryStatisticsDTOJsonAdapter extends JsonAdapter<LotteryStatisticsDTO> {

  /**
   * Index order must match the cases in fromJson: 0 id, 1 name, 2 type, 3 lottery_id, 4
   * number_sets, 5 lottery.
   */
  private static final String[] NAMES = new String[]{"id", "name", "type", "lottery_id", "number_sets", "lottery"};

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> idAdapter;

  private final JsonAdapter<String> nameAdapter;

  private final JsonAdapter<StatisticsType> typeAdapter;

  private final JsonAdapter<String> lotteryIdAdapter;

  private final JsonAdapter<ImmutableList<LotteryStatisticsNumberSetDTO>> numberSetsAdapter;

  private final JsonAdapter<String> lotteryAdapter;

  public LotteryStatisticsDTOJsonAdapter(Moshi moshi) {
    // id and number_sets use the two nonNull adapters: an explicit JSON null for either fails with
    // JsonDataException, and so does a null getter value in toJson.
    idAdapter = moshi.adapter(String.class).nonNull();
    nameAdapter = moshi.adapter(String.class).nullSafe();
    typeAdapter = moshi.adapter(StatisticsType.class).nullSafe();
    lotteryIdAdapter = moshi.adapter(String.class).nullSafe();
    // Types.newParameterizedType builds the full ImmutableList<LotteryStatisticsNumberSetDTO>
    // type, so Moshi looks up an adapter that knows the element type rather than one for a raw
    // list.
    numberSetsAdapter = moshi.<ImmutableList<LotteryStatisticsNumberSetDTO>>adapter(Types.newParameterizedType(ImmutableList.class, LotteryStatisticsNumberSetDTO.class)).nonNull();
    lotteryAdapter = moshi.adapter(String.class).nullSafe();
  }

  @Override public LotteryStatisticsDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String id = null;
    String name = null;
    StatisticsType type = null;
    String lotteryId = null;
    ImmutableList<LotteryStatisticsNumberSetDTO> numberSets = null;
    String lottery = null;
    while (reader.hasNext()) { 
      switch (reader.selectName(OPTIONS)) {
        case 0:
          id = idAdapter.fromJson(reader);
          break;
        case 1:
          name = nameAdapter.fromJson(reader);
          break;
        case 2:
          type = typeAdapter.fromJson(reader);
          break;
        case 3:
          lotteryId = lotteryIdAdapter.fromJson(reader);
          break;
        case 4:
          numberSets = numberSetsAdapter.fromJson(reader);
          break;
        case 5:
          lottery = lotteryAdapter.fromJson(reader);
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
    // A key absent from the input leaves its argument null, id and number_sets included.
    return new AutoValue_LotteryStatisticsDTO(
        id,
        name,
        type,
        lotteryId,
        numberSets,
        lottery);
  }

  @Override public void toJson(JsonWriter writer, LotteryStatisticsDTO value) throws IOException {
    writer.beginObject();
    writer.name("id");
    idAdapter.toJson(writer, value.getId());
    String name = value.getName();
    if (name != null) {
      writer.name("name");
      nameAdapter.toJson(writer, name);
    }
    StatisticsType type = value.getType();
    // Passed through the StatisticsType adapter that Moshi supplies, so the JSON form of type
    // depends on that adapter.
    if (type != null) {
      writer.name("type");
      typeAdapter.toJson(writer, type);
    }
    String lotteryId = value.getLotteryId();
    if (lotteryId != null) {
      writer.name("lottery_id");
      lotteryIdAdapter.toJson(writer, lotteryId);
    }
    // Written even when the optional keys around it are skipped, so the key order stays fixed
    // while optional keys can be missing.
    writer.name("number_sets");
    numberSetsAdapter.toJson(writer, value.getNumberSets());
    String lottery = value.getLottery();
    if (lottery != null) {
      writer.name("lottery");
      lotteryAdapter.toJson(writer, lottery);
    }
    writer.endObject();
  }

  @Override public String toString() {
    StringBuilder builder = new StringBuilder("JsonAdapter");
    builder.append('(').append("LotteryStatisticsDTO").append(')');
    return builder.toString();
  }
}
