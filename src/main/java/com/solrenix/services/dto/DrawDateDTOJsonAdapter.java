/*
 * Converts DrawDateDTO to and from JSON: the constructor gets nullSafe delegates from Moshi for
 * each field type, fromJson reads the object key by key into locals and builds the value, and
 * toJson writes each non-null field in the order of options. Unlike DrawDTOJsonAdapter, every
 * field here is optional, so a JSON null or a missing key yields null, and a null getter value is
 * simply left out of the output.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;

import java.io.IOException;
import java.util.Date;

public final class DrawDateDTOJsonAdapter extends JsonAdapter<DrawDateDTO> {
  private final JsonReader.Options options;

  /**
   * Shared by draw_id, name, draw_no and prize_pool_suffix.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Date> nullableDateAdapter;

  private final JsonAdapter<DrawCapStatus> nullableDrawCapStatusAdapter;

  private final JsonAdapter<MonetaryAmountDTO> nullableMonetaryAmountDTOAdapter;

  private final JsonAdapter<ImageDTO> nullableImageDTOAdapter;

  /**
   * Reads day as a boxed Integer, so a JSON null or a missing day stays null rather than becoming
   * 0.
   */
  private final JsonAdapter<Integer> nullableIntAdapter;

  public DrawDateDTOJsonAdapter(Moshi moshi) {
    // The position of each name in this list is its case label in fromJson; for example, "stop" at
    // index 3 feeds drawStopDate, and "day" at index 9 feeds drawDay.
    this.options = JsonReader.Options.of("draw_id", "name", "date", "stop", "draw_no", "status", "prize_pool", "prize_pool_suffix", "jackpot_image", "day");
    this.nullableStringAdapter = moshi.adapter(String.class).nullSafe();
    this.nullableDateAdapter = moshi.adapter(Date.class).nullSafe();
    this.nullableDrawCapStatusAdapter = moshi.adapter(DrawCapStatus.class).nullSafe();
    this.nullableMonetaryAmountDTOAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    this.nullableImageDTOAdapter = moshi.adapter(ImageDTO.class).nullSafe();
    this.nullableIntAdapter = moshi.adapter(Integer.class).nullSafe();
  }

  @Override
  public DrawDateDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String drawId = null;
    String name = null;
    Date date = null;
    Date drawStopDate = null;
    String drawNumber = null;
    DrawCapStatus status = null;
    MonetaryAmountDTO prizePool = null;
    String prizePoolSuffix = null;
    ImageDTO jackpotImage = null;
    Integer drawDay = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // Unknown name: skip it together with its value
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          drawId = this.nullableStringAdapter.fromJson(reader);
          break;
        case 1:
          name = this.nullableStringAdapter.fromJson(reader);
          break;
        case 2:
          date = this.nullableDateAdapter.fromJson(reader);
          break;
        case 3:
          drawStopDate = this.nullableDateAdapter.fromJson(reader);
          break;
        case 4:
          drawNumber = this.nullableStringAdapter.fromJson(reader);
          break;
        case 5:
          // A JSON null status yields null rather than an error, because this delegate is
          // nullSafe.
          status = this.nullableDrawCapStatusAdapter.fromJson(reader);
          break;
        case 6:
          prizePool = this.nullableMonetaryAmountDTOAdapter.fromJson(reader);
          break;
        case 7:
          prizePoolSuffix = this.nullableStringAdapter.fromJson(reader);
          break;
        case 8:
          jackpotImage = this.nullableImageDTOAdapter.fromJson(reader);
          break;
        case 9:
          drawDay = this.nullableIntAdapter.fromJson(reader);
          break;
        // Not reached, since selectName returns only -1 or an index below the 10 registered names.
        default:
          break;
      }
    }
    reader.endObject();
    // Arguments are passed in the declaration order of the DrawDateDTO getters.
    return new AutoValue_DrawDateDTO(drawId, name, date, drawStopDate, drawNumber, status, prizePool, prizePoolSuffix,
        jackpotImage, drawDay);
  }

  @Override
  public void toJson(JsonWriter writer, DrawDateDTO value) throws IOException {
    // Every field is written only when non-null, so an instance with all fields null serializes as
    // an empty object.
    writer.beginObject();
    String drawId = value.getDrawId();
    if (drawId != null) {
      writer.name("draw_id");
      this.nullableStringAdapter.toJson(writer, drawId);
    }
    String name = value.getName();
    if (name != null) {
      writer.name("name");
      this.nullableStringAdapter.toJson(writer, name);
    }
    Date date = value.getDate();
    if (date != null) {
      writer.name("date");
      this.nullableDateAdapter.toJson(writer, date);
    }
    Date drawStopDate = value.getDrawStopDate();
    if (drawStopDate != null) {
      writer.name("stop");
      this.nullableDateAdapter.toJson(writer, drawStopDate);
    }
    String drawNumber = value.getDrawNumber();
    if (drawNumber != null) {
      writer.name("draw_no");
      this.nullableStringAdapter.toJson(writer, drawNumber);
    }
    DrawCapStatus status = value.getStatus();
    if (status != null) {
      writer.name("status");
      this.nullableDrawCapStatusAdapter.toJson(writer, status);
    }
    MonetaryAmountDTO prizePool = value.getPrizePool();
    if (prizePool != null) {
      writer.name("prize_pool");
      this.nullableMonetaryAmountDTOAdapter.toJson(writer, prizePool);
    }
    String prizePoolSuffix = value.getPrizePoolSuffix();
    if (prizePoolSuffix != null) {
      writer.name("prize_pool_suffix");
      this.nullableStringAdapter.toJson(writer, prizePoolSuffix);
    }
    ImageDTO jackpotImage = value.getJackpotImage();
    if (jackpotImage != null) {
      writer.name("jackpot_image");
      this.nullableImageDTOAdapter.toJson(writer, jackpotImage);
    }
    Integer drawDay = value.getDrawDay();
    if (drawDay != null) {
      writer.name("day");
      this.nullableIntAdapter.toJson(writer, drawDay);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Returns JsonAdapter(DrawDateDTO), so a printed adapter shows which type it handles.
    return new StringBuilder().append("JsonAdapter(").append("DrawDateDTO").append(")").toString();
  }
}
