/*
 * Converts DrawDTO values to and from JSON objects keyed by the names in NAMES. The constructor
 * asks Moshi for one delegate per field. fromJson matches each incoming key by index, decodes the
 * value with that field's delegate and passes it to the DrawDTO builder, and toJson emits the
 * fields back in NAMES order. Only id and lottery_key must be non-null in both directions; every
 * other field may be null on input and is dropped from the output when null.
 */
package com.solrenix.services.dto.social;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Date;

/**
 * Generated for {@link DrawDTO}.
 */
public final class DrawDTOJsonAdapter extends JsonAdapter<DrawDTO> {
  /**
   * Each entry's position is its case number in fromJson's switch; keep the two in step when
   * editing.
   */
  private static final String[] NAMES = new String[] {
    "id",
    "lottery_key",
    "name",
    "lottery_name",
    "draw_no",
    "draw_date",
    "stop_date",
    "status",
    "prize_pool",
  };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final JsonAdapter<String> idAdapter;
  private final JsonAdapter<String> lotteryKeyAdapter;
  private final JsonAdapter<String> nameAdapter;
  private final JsonAdapter<String> lotteryNameAdapter;
  private final JsonAdapter<String> numberAdapter;
  private final JsonAdapter<Date> drawDateAdapter;
  private final JsonAdapter<Date> stopDateAdapter;
  private final JsonAdapter<DrawDTO.DrawStatus> statusAdapter;
  private final JsonAdapter<MonetaryAmountDTO> prizePoolAdapter;

  public DrawDTOJsonAdapter(Moshi moshi) {
    // id and lottery_key use nonNull delegates, so a JSON null for either, or a null from the
    // getter when writing, throws a JsonDataException.
    this.idAdapter = moshi.<String>adapter(String.class).nonNull();
    this.lotteryKeyAdapter = moshi.<String>adapter(String.class).nonNull();
    // The remaining seven delegates are null-safe: a JSON null decodes to a null field, and toJson
    // never hands them a null because it checks first.
    this.nameAdapter = moshi.<String>adapter(String.class).nullSafe();
    this.lotteryNameAdapter = moshi.<String>adapter(String.class).nullSafe();
    this.numberAdapter = moshi.<String>adapter(String.class).nullSafe();
    // Both dates go through whatever adapter the Moshi instance returns for Date; this class fixes
    // no date format of its own.
    this.drawDateAdapter = moshi.<Date>adapter(Date.class).nullSafe();
    this.stopDateAdapter = moshi.<Date>adapter(Date.class).nullSafe();
    this.statusAdapter = moshi.<DrawDTO.DrawStatus>adapter(DrawDTO.DrawStatus.class).nullSafe();
    this.prizePoolAdapter = moshi.<MonetaryAmountDTO>adapter(MonetaryAmountDTO.class).nullSafe();
  }

  @Override
  public DrawDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    // Starts from an empty builder; keys missing from the input leave their setters uncalled, and
    // build() decides what an unset field becomes.
    DrawDTO.Builder result = new $$AutoValue_DrawDTO.DrawDTOBuilder();
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          result.setId(idAdapter.fromJson(reader));
          break
;
        case 1:
          result.setLotteryKey(lotteryKeyAdapter.fromJson(reader));
          break
;
        case 2:
          result.setName(nameAdapter.fromJson(reader));
          break
;
        case 3:
          result.setLotteryName(lotteryNameAdapter.fromJson(reader));
          break
;
        case 4:
          result.setNumber(numberAdapter.fromJson(reader));
          break
;
        case 5:
          result.setDrawDate(drawDateAdapter.fromJson(reader));
          break
;
        case 6:
          result.setStopDate(stopDateAdapter.fromJson(reader));
          break
;
        case 7:
          result.setStatus(statusAdapter.fromJson(reader));
          break
;
        case 8:
          result.setPrizePool(prizePoolAdapter.fromJson(reader));
          break
;
        // An unknown key is not consumed by selectName, so the name and then its whole value are
        // skipped to keep the reader aligned on the next key.
        case -1:
          reader.skipName();
          reader.skipValue();
          break
;
      }
    }
    reader.endObject();
    return result.build();
  }

  @Override
  public void toJson(JsonWriter writer, DrawDTO object) throws IOException {
    writer.beginObject();
    // Required keys are written without a null check, so an object holding a null id or lottery
    // key fails here instead of producing JSON null.
    writer.name("id");
    idAdapter.toJson(writer, object.getId());
    writer.name("lottery_key");
    lotteryKeyAdapter.toJson(writer, object.getLotteryKey());
    String name = object.getName();
    // Optional keys appear only when set; for example, a draw with no stop date serialises without
    // a stop_date key at all.
    if (name != null) {
      writer.name("name");
      nameAdapter.toJson(writer, name);
    }
    String lotteryName = object.getLotteryName();
    if (lotteryName != null) {
      writer.name("lottery_name");
      lotteryNameAdapter.toJson(writer, lotteryName);
    }
    String number = object.getNumber();
    if (number != null) {
      writer.name("draw_no");
      numberAdapter.toJson(writer, number);
    }
    Date drawDate = object.getDrawDate();
    if (drawDate != null) {
      writer.name("draw_date");
      drawDateAdapter.toJson(writer, drawDate);
    }
    Date stopDate = object.getStopDate();
    if (stopDate != null) {
      writer.name("stop_date");
      stopDateAdapter.toJson(writer, stopDate);
    }
    DrawDTO.DrawStatus status = object.getStatus();
    if (status != null) {
      writer.name("status");
      statusAdapter.toJson(writer, status);
    }
    MonetaryAmountDTO prizePool = object.getPrizePool();
    if (prizePool != null) {
      writer.name("prize_pool");
      prizePoolAdapter.toJson(writer, prizePool);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    return "JsonAdapter(DrawDTO)";
  }
}
