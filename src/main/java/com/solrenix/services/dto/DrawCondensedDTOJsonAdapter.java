/*
 * Maps DrawCondensedDTO to and from a JSON object of ten keys with Moshi. id and lottery_key go
 * through nonNull adapters and are written on every toJson call, while the other eight are
 * nullSafe and left out of the output when null. fromJson reads keys in any order into locals,
 * skips unknown ones, and hands the values to AutoValue_DrawCondensedDTO.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.draw.JackpotInfoDTO;
import com.squareup.moshi.JsonReader;

import java.io.IOException;
import java.util.Date;

public final class DrawCondensedDTOJsonAdapter extends com.squareup.moshi.JsonAdapter<DrawCondensedDTO> {
  /**
   * Each key's index is its case number in fromJson, so this list and the switch must change
   * together.
   */
  private static final String[] NAMES = new String[]{
      "id",
      "lottery_key",
      "name",
      "lottery_name",
      "draw_no",
      "draw_date",
      "stop_date",
      "status",
      "prize_pool",
      "jackpot_info"
  };

  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final com.squareup.moshi.JsonAdapter<String> idAdapter;

  private final com.squareup.moshi.JsonAdapter<String> lotteryKeyAdapter;

  private final com.squareup.moshi.JsonAdapter<String> nameAdapter;

  private final com.squareup.moshi.JsonAdapter<String> lotteryNameAdapter;

  private final com.squareup.moshi.JsonAdapter<String> numberAdapter;

  private final com.squareup.moshi.JsonAdapter<Date> drawDateAdapter;

  private final com.squareup.moshi.JsonAdapter<Date> stopDateAdapter;

  private final com.squareup.moshi.JsonAdapter<DrawStatus> statusAdapter;

  private final com.squareup.moshi.JsonAdapter<MonetaryAmountDTO> prizePoolAdapter;

  private final com.squareup.moshi.JsonAdapter<JackpotInfoDTO> jackpotInfoAdapter;

  public DrawCondensedDTOJsonAdapter(com.squareup.moshi.Moshi moshi) {
    // A JSON null for id or lottery_key throws here; a key that is absent is not checked by the
    // adapter and leaves the local null.
    this.idAdapter = moshi.adapter(String.class).nonNull();
    this.lotteryKeyAdapter = moshi.adapter(String.class).nonNull();
    this.nameAdapter = moshi.adapter(String.class).nullSafe();
    this.lotteryNameAdapter = moshi.adapter(String.class).nullSafe();
    this.numberAdapter = moshi.adapter(String.class).nullSafe();
    // Date, DrawStatus and the nested DTO adapters are taken from the Moshi instance passed in, so
    // the text format of draw_date and stop_date depends on what that instance has registered.
    this.drawDateAdapter = moshi.adapter(Date.class).nullSafe();
    this.stopDateAdapter = moshi.adapter(Date.class).nullSafe();
    this.statusAdapter = moshi.adapter(DrawStatus.class).nullSafe();
    this.prizePoolAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    this.jackpotInfoAdapter = moshi.adapter(JackpotInfoDTO.class).nullSafe();
  }

  @Override
  public DrawCondensedDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String id = null;
    String lotteryKey = null;
    String name = null;
    String lotteryName = null;
    String number = null;
    Date drawDate = null;
    Date stopDate = null;
    DrawStatus status = null;
    MonetaryAmountDTO prizePool = null;
    JackpotInfoDTO jackpotInfo = null;
    // A repeated key overwrites the earlier value; the last one read wins.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          id = this.idAdapter.fromJson(reader);
          break;
        case 1:
          lotteryKey = this.lotteryKeyAdapter.fromJson(reader);
          break;
        case 2:
          name = this.nameAdapter.fromJson(reader);
          break;
        case 3:
          lotteryName = this.lotteryNameAdapter.fromJson(reader);
          break;
        case 4:
          number = this.numberAdapter.fromJson(reader);
          break;
        case 5:
          drawDate = this.drawDateAdapter.fromJson(reader);
          break;
        case 6:
          stopDate = this.stopDateAdapter.fromJson(reader);
          break;
        case 7:
          status = this.statusAdapter.fromJson(reader);
          break;
        case 8:
          prizePool = this.prizePoolAdapter.fromJson(reader);
          break;
        case 9:
          jackpotInfo = this.jackpotInfoAdapter.fromJson(reader);
          break;
        // selectName does not consume an unmatched name, so the name is skipped before its value
        // and the unknown key is dropped.
        case -1:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // Values go in by position; draw_date and stop_date are both Date, and name, lotteryName and
    // number are all String, so misordering them would still compile.
    return new AutoValue_DrawCondensedDTO(id, lotteryKey, name, lotteryName, number, drawDate, stopDate, status, prizePool, jackpotInfo);
  }

  @Override
  public void toJson(com.squareup.moshi.JsonWriter writer, DrawCondensedDTO dto) throws IOException {
    writer.beginObject();
    // Written without a null check: a null id or lottery key from the DTO makes the nonNull
    // adapter throw after the key name has been written.
    writer.name("id");
    this.idAdapter.toJson(writer, dto.getId());
    writer.name("lottery_key");
    this.lotteryKeyAdapter.toJson(writer, dto.getLotteryKey());
    // Optional values are omitted rather than written as JSON null, so reading the output back
    // gives null for them again.
    String name = dto.getName();
    if (name != null) {
      writer.name("name");
      this.nameAdapter.toJson(writer, name);
    }
    String lotteryName = dto.getLotteryName();
    if (lotteryName != null) {
      writer.name("lottery_name");
      this.lotteryNameAdapter.toJson(writer, lotteryName);
    }
    String number = dto.getNumber();
    if (number != null) {
      writer.name("draw_no");
      this.numberAdapter.toJson(writer, number);
    }
    Date drawDate = dto.getDrawDate();
    if (drawDate != null) {
      writer.name("draw_date");
      this.drawDateAdapter.toJson(writer, drawDate);
    }
    Date stopDate = dto.getStopDate();
    if (stopDate != null) {
      writer.name("stop_date");
      this.stopDateAdapter.toJson(writer, stopDate);
    }
    DrawStatus status = dto.getStatus();
    if (status != null) {
      writer.name("status");
      this.statusAdapter.toJson(writer, status);
    }
    MonetaryAmountDTO prizePool = dto.getPrizePool();
    if (prizePool != null) {
      writer.name("prize_pool");
      this.prizePoolAdapter.toJson(writer, prizePool);
    }
    JackpotInfoDTO jackpotInfo = dto.getJackpotInfo();
    if (jackpotInfo != null) {
      writer.name("jackpot_info");
      this.jackpotInfoAdapter.toJson(writer, jackpotInfo);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Returns JsonAdapter(DrawCondensedDTO); the capacity only presizes the buffer.
    StringBuilder builder = new StringBuilder(43);
    builder.append("JsonAdapter").append('(').append("DrawCondensedDTO").append(')');
    return builder.toString();
  }
}
