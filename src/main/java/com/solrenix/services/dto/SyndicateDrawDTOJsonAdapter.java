/*
 * Converts SyndicateDrawDTO to and from JSON with eight keys. fromJson holds each value in a local
 * initialised to null, fills it as matching keys arrive in any order, and after endObject passes
 * all eight to the AutoValue constructor. "id" and "lottery_key" use non-null delegates and are
 * written unconditionally. The other six are optional and are left out of the output when null, so
 * a round trip keeps them absent instead of writing JSON null.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.util.Date;

public final class SyndicateDrawDTOJsonAdapter extends JsonAdapter<SyndicateDrawDTO> {
  @Override
  public String toString() {
    return new StringBuilder().append("JsonAdapter(").append("SyndicateDrawDTO").append(")").toString();
  }

  /**
   * The index in this array is the case label in fromJson ("stop" is 4, "lottery_name" is 7). The
   * order differs from the getter order in SyndicateDrawDTO, so match cases by index here, not by
   * the DTO.
   */
  private static final String[] NAMES = new String[] { "id", "lottery_key", "name", "date", "stop", "draw_no", "prize_pool", "lottery_name" };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> drawIdAdapter;

  private final JsonAdapter<String> lotteryKeyAdapter;

  private final JsonAdapter<String> nameAdapter;

  private final JsonAdapter<Date> dateAdapter;

  private final JsonAdapter<Date> stopDateAdapter;

  private final JsonAdapter<Integer> drawNumberAdapter;

  private final JsonAdapter<MonetaryAmountDTO> prizePoolAdapter;

  private final JsonAdapter<String> lotteryNameAdapter;

  public SyndicateDrawDTOJsonAdapter(Moshi moshi) {
    // nonNull rejects an explicit JSON null for "id" with JsonDataException, but an object with no
    // "id" key still leaves drawId null, because fromJson does not check for absence.
    drawIdAdapter = moshi.adapter(String.class).nonNull();
    lotteryKeyAdapter = moshi.adapter(String.class).nonNull();
    nameAdapter = moshi.adapter(String.class).nullSafe();
    dateAdapter = moshi.adapter(Date.class).nullSafe();
    stopDateAdapter = moshi.adapter(Date.class).nullSafe();
    drawNumberAdapter = moshi.adapter(Integer.class).nullSafe();
    // Delegates to whatever adapter Moshi provides for MonetaryAmountDTO, so the prize pool's
    // nested object is decoded there, not in this class.
    prizePoolAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    lotteryNameAdapter = moshi.adapter(String.class).nullSafe();
  }

  @Override
  public SyndicateDrawDTO fromJson(JsonReader reader) throws java.io.IOException {
    reader.beginObject();
    String drawId = null;
    String lotteryKey = null;
    String name = null;
    Date date = null;
    Date stopDate = null;
    Integer drawNumber = null;
    MonetaryAmountDTO prizePool = null;
    String lotteryName = null;
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0: {
          drawId = drawIdAdapter.fromJson(reader);
          break;
        }
        case 1: {
          lotteryKey = lotteryKeyAdapter.fromJson(reader);
          break;
        }
        case 2: {
          name = nameAdapter.fromJson(reader);
          break;
        }
        case 3: {
          date = dateAdapter.fromJson(reader);
          break;
        }
        case 4: {
          stopDate = stopDateAdapter.fromJson(reader);
          break;
        }
        case 5: {
          drawNumber = drawNumberAdapter.fromJson(reader);
          break;
        }
        case 6: {
          prizePool = prizePoolAdapter.fromJson(reader);
          break;
        }
        case 7: {
          lotteryName = lotteryNameAdapter.fromJson(reader);
          break;
        }
        case -1: {
          reader.skipName();
          reader.skipValue();
          break;
        }
      }
    }
    reader.endObject();
    // Arguments follow the NAMES order, with lotteryName last. Several share the type String or
    // Date, so a swap against the constructor's parameter order would still compile and silently
    // mix up fields.
    return new AutoValue_SyndicateDrawDTO(
        drawId,
        lotteryKey,
        name,
        date,
        stopDate,
        drawNumber,
        prizePool,
        lotteryName);
  }

  @Override
  public void toJson(JsonWriter writer, SyndicateDrawDTO dto) throws java.io.IOException {
    writer.beginObject();
    // Written unconditionally: if getDrawId() or getLotteryKey() returns null, the nonNull
    // delegate throws instead of emitting null.
    writer.name("id");
    drawIdAdapter.toJson(writer, dto.getDrawId());
    writer.name("lottery_key");
    lotteryKeyAdapter.toJson(writer, dto.getLotteryKey());
    String name = dto.getName();
    if (name != null) {
      writer.name("name");
      nameAdapter.toJson(writer, name);
    }
    Date date = dto.getDate();
    if (date != null) {
      writer.name("date");
      dateAdapter.toJson(writer, date);
    }
    Date stopDate = dto.getStopDate();
    if (stopDate != null) {
      writer.name("stop");
      stopDateAdapter.toJson(writer, stopDate);
    }
    Integer drawNumber = dto.getDrawNumber();
    if (drawNumber != null) {
      writer.name("draw_no");
      drawNumberAdapter.toJson(writer, drawNumber);
    }
    MonetaryAmountDTO prizePool = dto.getPrizePool();
    if (prizePool != null) {
      writer.name("prize_pool");
      prizePoolAdapter.toJson(writer, prizePool);
    }
    String lotteryName = dto.getLotteryName();
    if (lotteryName != null) {
      writer.name("lottery_name");
      lotteryNameAdapter.toJson(writer, lotteryName);
    }
    writer.endObject();
  }
}
