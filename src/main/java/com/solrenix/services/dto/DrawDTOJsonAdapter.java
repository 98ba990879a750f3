/*
 * Reads and writes DrawDTO JSON with Moshi: the constructor gets one delegate adapter per field
 * type from the given Moshi instance, fromJson walks the object key by key into locals and then
 * builds the value, and toJson writes the fields back in a fixed order. The id, status and lottery
 * fields use nonNull delegates, so a JSON null for them is rejected on read and a null getter
 * value is rejected on write. Every other field uses a nullSafe delegate and is omitted from the
 * output when null.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.draw.JackpotInfoDTO;
import com.solrenix.services.dto.draw.SubDrawDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;
import java.util.Date;

public final class DrawDTOJsonAdapter extends JsonAdapter<DrawDTO> {
  private final JsonReader.Options options;

  /**
   * Used for id only; because it is nonNull, a JSON null or a null getter value raises an error
   * instead of passing through.
   */
  private final JsonAdapter<String> stringAdapter;

  /**
   * Shared by name, draw_no, play_url and lottery_key; nullSafe reads a JSON null as null.
   */
  private final JsonAdapter<String> nullableStringAdapter;

  private final JsonAdapter<Date> nullableDateAdapter;

  private final JsonAdapter<DrawStatus> drawStatusAdapter;

  /**
   * Shared by prize_pool and total_prizes.
   */
  private final JsonAdapter<MonetaryAmountDTO> nullableMonetaryAmountDTOAdapter;

  private final JsonAdapter<Integer> nullableIntAdapter;

  private final JsonAdapter<JackpotInfoDTO> nullableJackpotInfoDTOAdapter;

  /**
   * The element type is DrawDTO itself, so each add-on is parsed as a full draw.
   */
  private final JsonAdapter<ImmutableList<DrawDTO>> nullableImmutableListOfDrawDTOAdapter;

  private final JsonAdapter<ImmutableList<NumberSetDTO>> nullableImmutableListOfNumberSetDTOAdapter;

  /**
   * A nonNull delegate for the lottery object, which toJson writes on every call.
   */
  private final JsonAdapter<LotteryDTO> lotteryDTOAdapter;

  private final JsonAdapter<ImmutableList<DivisionDTO>> nullableImmutableListOfDivisionDTOAdapter;

  private final JsonAdapter<DrawCustomerDataDTO> nullableDrawCustomerDataDTOAdapter;

  private final JsonAdapter<ImmutableList<SubDrawDTO>> nullableImmutableListOfSubDrawDTOAdapter;

  public DrawDTOJsonAdapter(Moshi moshi) {
    // The index of each name in this list is the case number selectName returns in fromJson; for
    // example, "status" sits at index 5. Reordering or inserting a name here means renumbering the
    // switch to match.
    this.options = JsonReader.Options.of("id", "name", "draw_no", "draw_date", "stop_date", "status", "prize_pool", "total_winners", "total_prizes", "jackpot_info", "play_url", "addons", "number_sets", "lottery_key", "lottery", "divisions", "customer_data", "sub_draws");
    this.stringAdapter = moshi.adapter(String.class).nonNull();
    this.nullableStringAdapter = moshi.adapter(String.class).nullSafe();
    this.nullableDateAdapter = moshi.adapter(Date.class).nullSafe();
    this.drawStatusAdapter = moshi.adapter(DrawStatus.class).nonNull();
    this.nullableMonetaryAmountDTOAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    this.nullableIntAdapter = moshi.adapter(Integer.class).nullSafe();
    this.nullableJackpotInfoDTOAdapter = moshi.adapter(JackpotInfoDTO.class).nullSafe();
    // Types.newParameterizedType builds the ImmutableList<DrawDTO> type at runtime, because a
    // class literal cannot carry a generic element type.
    this.nullableImmutableListOfDrawDTOAdapter = moshi.<ImmutableList<DrawDTO>>adapter(Types.newParameterizedType(ImmutableList.class, DrawDTO.class)).nullSafe();
    this.nullableImmutableListOfNumberSetDTOAdapter = moshi.<ImmutableList<NumberSetDTO>>adapter(Types.newParameterizedType(ImmutableList.class, NumberSetDTO.class)).nullSafe();
    this.lotteryDTOAdapter = moshi.adapter(LotteryDTO.class).nonNull();
    this.nullableImmutableListOfDivisionDTOAdapter = moshi.<ImmutableList<DivisionDTO>>adapter(Types.newParameterizedType(ImmutableList.class, DivisionDTO.class)).nullSafe();
    this.nullableDrawCustomerDataDTOAdapter = moshi.adapter(DrawCustomerDataDTO.class).nullSafe();
    this.nullableImmutableListOfSubDrawDTOAdapter = moshi.<ImmutableList<SubDrawDTO>>adapter(Types.newParameterizedType(ImmutableList.class, SubDrawDTO.class)).nullSafe();
  }

  @Override
  public DrawDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String id = null;
    String name = null;
    String number = null;
    Date drawDate = null;
    Date stopDate = null;
    DrawStatus status = null;
    MonetaryAmountDTO prizePool = null;
    Integer totalWinners = null;
    MonetaryAmountDTO totalPrizes = null;
    JackpotInfoDTO jackpotInfo = null;
    String playURL = null;
    ImmutableList<DrawDTO> addOns = null;
    ImmutableList<NumberSetDTO> numberSets = null;
    String lotteryKey = null;
    LotteryDTO lotteryDTO = null;
    ImmutableList<DivisionDTO> divisions = null;
    DrawCustomerDataDTO customerData = null;
    ImmutableList<SubDrawDTO> subDraws = null;
    while (reader.hasNext()) {
      switch (reader.selectName(this.options)) {
        case -1:
          // Unknown name: skip it together with its value
          reader.skipName();
          reader.skipValue();
          break;
        case 0:
          // Because this delegate is nonNull, a JSON null here throws JsonDataException rather
          // than storing null.
          id = this.stringAdapter.fromJson(reader);
          break;
        case 1:
          name = this.nullableStringAdapter.fromJson(reader);
          break;
        case 2:
          number = this.nullableStringAdapter.fromJson(reader);
          break;
        case 3:
          drawDate = this.nullableDateAdapter.fromJson(reader);
          break;
        case 4:
          stopDate = this.nullableDateAdapter.fromJson(reader);
          break;
        case 5:
          // status, and lottery in case 14, follow the same nonNull rule as id.
          status = this.drawStatusAdapter.fromJson(reader);
          break;
        case 6:
          prizePool = this.nullableMonetaryAmountDTOAdapter.fromJson(reader);
          break;
        case 7:
          totalWinners = this.nullableIntAdapter.fromJson(reader);
          break;
        case 8:
          totalPrizes = this.nullableMonetaryAmountDTOAdapter.fromJson(reader);
          break;
        case 9:
          jackpotInfo = this.nullableJackpotInfoDTOAdapter.fromJson(reader);
          break;
        case 10:
          playURL = this.nullableStringAdapter.fromJson(reader);
          break;
        case 11:
          addOns = this.nullableImmutableListOfDrawDTOAdapter.fromJson(reader);
          break;
        case 12:
          numberSets = this.nullableImmutableListOfNumberSetDTOAdapter.fromJson(reader);
          break;
        case 13:
          lotteryKey = this.nullableStringAdapter.fromJson(reader);
          break;
        case 14:
          lotteryDTO = this.lotteryDTOAdapter.fromJson(reader);
          break;
        case 15:
          divisions = this.nullableImmutableListOfDivisionDTOAdapter.fromJson(reader);
          break;
        case 16:
          customerData = this.nullableDrawCustomerDataDTOAdapter.fromJson(reader);
          break;
        case 17:
          subDraws = this.nullableImmutableListOfSubDrawDTOAdapter.fromJson(reader);
          break;
        // selectName returns only -1 or an index into options, so this branch is not reached with
        // the 18 names registered.
        default:
          break;
      }
    }
    reader.endObject();
    // Arguments are passed in the declaration order of the DrawDTO getters. A new field therefore
    // needs an options entry, a local, a case and a slot here.
    return new AutoValue_DrawDTO(id, name, number, drawDate, stopDate, status, prizePool, totalWinners, totalPrizes,
        jackpotInfo, playURL, addOns, numberSets, lotteryKey, lotteryDTO, divisions, customerData, subDraws);
  }

  @Override
  public void toJson(JsonWriter writer, DrawDTO value) throws IOException {
    // Output keys follow the order of options. id, status and lottery are written unconditionally,
    // and every other field is skipped entirely when its getter returns null, so no JSON null is
    // emitted for those fields.
    writer.beginObject();
    writer.name("id");
    // No null check precedes this write; the nonNull delegate throws if getId() returns null.
    this.stringAdapter.toJson(writer, value.getId());
    String name = value.getName();
    if (name != null) {
      writer.name("name");
      this.nullableStringAdapter.toJson(writer, name);
    }
    String number = value.getNumber();
    if (number != null) {
      writer.name("draw_no");
      this.nullableStringAdapter.toJson(writer, number);
    }
    Date drawDate = value.getDrawDate();
    if (drawDate != null) {
      writer.name("draw_date");
      this.nullableDateAdapter.toJson(writer, drawDate);
    }
    Date stopDate = value.getStopDate();
    if (stopDate != null) {
      writer.name("stop_date");
      this.nullableDateAdapter.toJson(writer, stopDate);
    }
    writer.name("status");
    this.drawStatusAdapter.toJson(writer, value.getStatus());
    MonetaryAmountDTO prizePool = value.getPrizePool();
    if (prizePool != null) {
      writer.name("prize_pool");
      this.nullableMonetaryAmountDTOAdapter.toJson(writer, prizePool);
    }
    Integer totalWinners = value.getTotalWinners();
    if (totalWinners != null) {
      writer.name("total_winners");
      this.nullableIntAdapter.toJson(writer, totalWinners);
    }
    MonetaryAmountDTO totalPrizes = value.getTotalPrizes();
    if (totalPrizes != null) {
      writer.name("total_prizes");
      this.nullableMonetaryAmountDTOAdapter.toJson(writer, totalPrizes);
    }
    JackpotInfoDTO jackpotInfo = value.getJackpotInfo();
    if (jackpotInfo != null) {
      writer.name("jackpot_info");
      this.nullableJackpotInfoDTOAdapter.toJson(writer, jackpotInfo);
    }
    String playURL = value.getPlayURL();
    if (playURL != null) {
      writer.name("play_url");
      this.nullableStringAdapter.toJson(writer, playURL);
    }
    ImmutableList<DrawDTO> addOns = value.getAddOns();
    if (addOns != null) {
      writer.name("addons");
      this.nullableImmutableListOfDrawDTOAdapter.toJson(writer, addOns);
    }
    ImmutableList<NumberSetDTO> numberSets = value.getNumberSets();
    if (numberSets != null) {
      writer.name("number_sets");
      this.nullableImmutableListOfNumberSetDTOAdapter.toJson(writer, numberSets);
    }
    String lotteryKey = value.getLotteryKey();
    if (lotteryKey != null) {
      writer.name("lottery_key");
      this.nullableStringAdapter.toJson(writer, lotteryKey);
    }
    writer.name("lottery");
    // lottery is also written unconditionally; a null getLotteryDTO() makes its nonNull delegate
    // throw.
    this.lotteryDTOAdapter.toJson(writer, value.getLotteryDTO());
    ImmutableList<DivisionDTO> divisions = value.getDivisions();
    if (divisions != null) {
      writer.name("divisions");
      this.nullableImmutableListOfDivisionDTOAdapter.toJson(writer, divisions);
    }
    DrawCustomerDataDTO customerData = value.getCustomerData();
    if (customerData != null) {
      writer.name("customer_data");
      this.nullableDrawCustomerDataDTOAdapter.toJson(writer, customerData);
    }
    ImmutableList<SubDrawDTO> subDraws = value.getSubDraws();
    if (subDraws != null) {
      writer.name("sub_draws");
      this.nullableImmutableListOfSubDrawDTOAdapter.toJson(writer, subDraws);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Identifies the adapter by its target type when it is printed.
    return new StringBuilder().append("JsonAdapter(").append("DrawDTO").append(")").toString();
  }
}
