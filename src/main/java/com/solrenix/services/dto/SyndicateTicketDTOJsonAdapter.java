/*
 * Serialises SyndicateTicketDTO to and from a JSON object. fromJson gathers six values into
 * null-initialised locals as their keys appear, skips unknown keys, and passes the values to the
 * AutoValue constructor after endObject. toJson writes "lottery_key" unconditionally and every
 * other key only when it is non-null. The game counts go through the package-private Internal
 * getters, so a count missing on input is also missing on output instead of turning into the 0
 * that getNumGames() reports.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

public final class SyndicateTicketDTOJsonAdapter extends JsonAdapter<SyndicateTicketDTO> {
  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("SyndicateTicketDTO").append(")").toString();
  }

  /**
   * Case labels in fromJson are positions in this array: "num_games" is 2 and "draws" is 5.
   */
  private static final String[] NAMES = new String[] { "name", "lottery_key", "num_games", "num_standard_games", "draw_day", "draws" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> nameAdapter;

  private final JsonAdapter<String> lotteryKeyAdapter;

  private final JsonAdapter<Integer> numGamesInternalAdapter;

  private final JsonAdapter<Integer> numStandardGamesInternalAdapter;

  private final JsonAdapter<DrawDayDTO> drawDayAdapter;

  private final JsonAdapter<ImmutableList<String>> drawIdsAdapter;

  public SyndicateTicketDTOJsonAdapter(Moshi moshi) {
    nameAdapter = moshi.adapter(String.class).nullSafe();
    // Only lottery_key is non-null: a JSON null there throws JsonDataException when reading, and a
    // null getLotteryKey() throws when writing.
    lotteryKeyAdapter = moshi.adapter(String.class).nonNull();
    numGamesInternalAdapter = moshi.adapter(Integer.class).nullSafe();
    numStandardGamesInternalAdapter = moshi.adapter(Integer.class).nullSafe();
    drawDayAdapter = moshi.adapter(DrawDayDTO.class).nullSafe();
    // Decoded by whatever adapter the Moshi instance provides for the parameterized type
    // ImmutableList<String>; a JSON null gives a null list.
    drawIdsAdapter = moshi.<ImmutableList<String>>adapter(Types.newParameterizedType(ImmutableList.class, String.class)).nullSafe();
  }

  @Override
  public SyndicateTicketDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    String name = null;
    String lotteryKey = null;
    Integer numGames = null;
    Integer numStandardGames = null;
    DrawDayDTO drawDay = null;
    ImmutableList<String> drawIds = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          name = nameAdapter.fromJson(reader);
          break;
        }
        case 1: {
          lotteryKey = lotteryKeyAdapter.fromJson(reader);
          break;
        }
        case 2: {
          numGames = numGamesInternalAdapter.fromJson(reader);
          break;
        }
        case 3: {
          numStandardGames = numStandardGamesInternalAdapter.fromJson(reader);
          break;
        }
        case 4: {
          drawDay = drawDayAdapter.fromJson(reader);
          break;
        }
        case 5: {
          drawIds = drawIdsAdapter.fromJson(reader);
          break;
        }
        // selectName does not consume an unmatched name, so skipName must come before skipValue.
        case -1: {
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    // The two Integer counts sit next to each other, so swapping them against the constructor's
    // parameters would compile but mix up standard and total games.
    return new AutoValue_SyndicateTicketDTO(
        name,
        lotteryKey,
        numGames,
        numStandardGames,
        drawDay,
        drawIds);
  }

  @Override
  public void toJson(JsonWriter writer, SyndicateTicketDTO dto) throws java.io.IOException {
    writer.beginObject();
    String name = dto.getName();
    if (name != null) {
      writer.name("name");
      nameAdapter.toJson(writer, name);
    }
    writer.name("lottery_key");
    lotteryKeyAdapter.toJson(writer, dto.getLotteryKey());
    // Reading the internal getter keeps a null count out of the JSON, where the public getter
    // would write 0.
    Integer numGames = dto.getNumGamesInternal();
    if (numGames != null) {
      writer.name("num_games");
      numGamesInternalAdapter.toJson(writer, numGames);
    }
    Integer numStandardGames = dto.getNumStandardGamesInternal();
    if (numStandardGames != null) {
      writer.name("num_standard_games");
      numStandardGamesInternalAdapter.toJson(writer, numStandardGames);
    }
    DrawDayDTO drawDay = dto.getDrawDay();
    if (drawDay != null) {
      writer.name("draw_day");
      drawDayAdapter.toJson(writer, drawDay);
    }
    ImmutableList<String> drawIds = dto.getDrawIds();
    if (drawIds != null) {
      writer.name("draws");
      drawIdsAdapter.toJson(writer, drawIds);
    }
    writer.endObject();
  }
}
