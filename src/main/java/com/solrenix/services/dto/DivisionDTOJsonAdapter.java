/*
 * Reads and writes DivisionDTO as a JSON object of thirteen keys through Moshi. The constructor
 * fetches one adapter per key from the given Moshi instance, and each is wrapped with nullSafe, so
 * any key may be absent or null. fromJson collects values into locals and builds
 * AutoValue_DivisionDTO from them. toJson walks the same properties and writes only those that are
 * non-null. The key table and the case numbers tie the two directions together.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonReader;

import java.io.IOException;

public final class DivisionDTOJsonAdapter extends com.squareup.moshi.JsonAdapter<DivisionDTO> {
  /**
   * Order matters to the switch in fromJson: each string's index is the case number that handles
   * it, so prize_type is case 4 here though it is declared first on DivisionDTO.
   */
  private static final String[] NAMES = new String[]{
      "name",
      "rank",
      "desc",
      "avg_prize",
      "prize_type",
      "has_fixed_prize_amount",
      "dividend",
      "total_winners",
      "prize_pool",
      "prize_pool_suffix",
      "winner_info",
      "number_sets",
      "free_game_count"
  };

  /**
   * Options encodes the key list once so every read can match names against it through selectName.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(NAMES);

  private final com.squareup.moshi.JsonAdapter<String> nameAdapter;

  private final com.squareup.moshi.JsonAdapter<Integer> rankInternalAdapter;

  private final com.squareup.moshi.JsonAdapter<String> descriptionAdapter;

  private final com.squareup.moshi.JsonAdapter<MonetaryAmountDTO> averagePrizeAdapter;

  private final com.squareup.moshi.JsonAdapter<String> prizeTypeAdapter;

  private final com.squareup.moshi.JsonAdapter<Boolean> hasFixedPrizeAmountInternalAdapter;

  private final com.squareup.moshi.JsonAdapter<MonetaryAmountDTO> dividendAdapter;

  private final com.squareup.moshi.JsonAdapter<Integer> totalWinnersInternalAdapter;

  private final com.squareup.moshi.JsonAdapter<MonetaryAmountDTO> prizePoolAdapter;

  private final com.squareup.moshi.JsonAdapter<String> suffixAdapter;

  private final com.squareup.moshi.JsonAdapter<String> winnerInfoAdapter;

  private final com.squareup.moshi.JsonAdapter<ImmutableList<NumberSetDTO>> numberSetDTOListAdapter;

  private final com.squareup.moshi.JsonAdapter<Integer> freeGameCountInternalAdapter;

  /**
   * Every adapter is nullSafe, so a JSON null for any key reads as null instead of failing, and no
   * key is required.
   */
  public DivisionDTOJsonAdapter(com.squareup.moshi.Moshi moshi) {
    this.nameAdapter = moshi.adapter(String.class).nullSafe();
    this.rankInternalAdapter = moshi.adapter(Integer.class).nullSafe();
    this.descriptionAdapter = moshi.adapter(String.class).nullSafe();
    // Nested amounts are handed to whatever MonetaryAmountDTO adapter the Moshi instance holds, so
    // their JSON shape is decided there.
    this.averagePrizeAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    this.prizeTypeAdapter = moshi.adapter(String.class).nullSafe();
    this.hasFixedPrizeAmountInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    this.dividendAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    this.totalWinnersInternalAdapter = moshi.adapter(Integer.class).nullSafe();
    this.prizePoolAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    this.suffixAdapter = moshi.adapter(String.class).nullSafe();
    this.winnerInfoAdapter = moshi.adapter(String.class).nullSafe();
    // Lists need a parameterized type so Moshi can find an adapter for ImmutableList of
    // NumberSetDTO; that list adapter comes from the Moshi instance passed in.
    this.numberSetDTOListAdapter = moshi.<ImmutableList<NumberSetDTO>>adapter(
        com.squareup.moshi.Types.newParameterizedType(ImmutableList.class, NumberSetDTO.class)).nullSafe();
    this.freeGameCountInternalAdapter = moshi.adapter(Integer.class).nullSafe();
  }

  @Override
  public DivisionDTO fromJson(JsonReader reader) throws IOException {
    // beginObject fails unless the next token starts a JSON object, so a JSON null in place of the
    // whole division is not accepted by this method.
    reader.beginObject();
    String name = null;
    Integer rankInternal = null;
    String description = null;
    MonetaryAmountDTO averagePrize = null;
    String prizeType = null;
    Boolean hasFixedPrizeAmountInternal = null;
    MonetaryAmountDTO dividend = null;
    Integer totalWinnersInternal = null;
    MonetaryAmountDTO prizePool = null;
    String suffix = null;
    String winnerInfo = null;
    ImmutableList<NumberSetDTO> numberSetDTOList = null;
    Integer freeGameCountInternal = null;
    // Keys are accepted in any order; a repeated key keeps the last value and a missing one leaves
    // its local null, which the int getters on DivisionDTO later read as 0 or false.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          name = this.nameAdapter.fromJson(reader);
          break;
        case 1:
          rankInternal = this.rankInternalAdapter.fromJson(reader);
          break;
        case 2:
          description = this.descriptionAdapter.fromJson(reader);
          break;
        case 3:
          averagePrize = this.averagePrizeAdapter.fromJson(reader);
          break;
        case 4:
          prizeType = this.prizeTypeAdapter.fromJson(reader);
          break;
        case 5:
          hasFixedPrizeAmountInternal = this.hasFixedPrizeAmountInternalAdapter.fromJson(reader);
          break;
        case 6:
          dividend = this.dividendAdapter.fromJson(reader);
          break;
        case 7:
          totalWinnersInternal = this.totalWinnersInternalAdapter.fromJson(reader);
          break;
        case 8:
          prizePool = this.prizePoolAdapter.fromJson(reader);
          break;
        case 9:
          suffix = this.suffixAdapter.fromJson(reader);
          break;
        case 10:
          winnerInfo = this.winnerInfoAdapter.fromJson(reader);
          break;
        case 11:
          numberSetDTOList = this.numberSetDTOListAdapter.fromJson(reader);
          break;
        case 12:
          freeGameCountInternal = this.freeGameCountInternalAdapter.fromJson(reader);
          break;
        // Unmatched names are not consumed by selectName, so the name is skipped before the value;
        // this ignores extra keys, including ones holding nested objects or arrays.
        case -1:
          reader.skipName();
          reader.skipValue();
      }
    }
    reader.endObject();
    // Arguments are passed by position, so swapping two of the same type, such as name and
    // description or dividend and prizePool, would still compile but store values under the wrong
    // properties.
    return new AutoValue_DivisionDTO(name, rankInternal, description, averagePrize, prizeType,
        hasFixedPrizeAmountInternal, dividend, totalWinnersInternal, prizePool, suffix, winnerInfo,
        numberSetDTOList, freeGameCountInternal);
  }

  @Override
  public void toJson(com.squareup.moshi.JsonWriter writer, DivisionDTO dto) throws IOException {
    writer.beginObject();
    // Each property is written only when non-null, so a null becomes a missing key rather than
    // JSON null; reading the result back gives the same null.
    String name = dto.getName();
    if (name != null) {
      writer.name("name");
      this.nameAdapter.toJson(writer, name);
    }
    // The Internal getter is used instead of getRank, so a missing rank stays missing on output
    // instead of being written as 0; the same holds for the other boxed fields.
    Integer rankInternal = dto.getRankInternal();
    if (rankInternal != null) {
      writer.name("rank");
      this.rankInternalAdapter.toJson(writer, rankInternal);
    }
    String description = dto.getDescription();
    if (description != null) {
      writer.name("desc");
      this.descriptionAdapter.toJson(writer, description);
    }
    MonetaryAmountDTO averagePrize = dto.getAveragePrize();
    if (averagePrize != null) {
      writer.name("avg_prize");
      this.averagePrizeAdapter.toJson(writer, averagePrize);
    }
    String prizeType = dto.getPrizeType();
    if (prizeType != null) {
      writer.name("prize_type");
      this.prizeTypeAdapter.toJson(writer, prizeType);
    }
    Boolean hasFixedPrizeAmountInternal = dto.getHasFixedPrizeAmountInternal();
    if (hasFixedPrizeAmountInternal != null) {
      writer.name("has_fixed_prize_amount");
      this.hasFixedPrizeAmountInternalAdapter.toJson(writer, hasFixedPrizeAmountInternal);
    }
    MonetaryAmountDTO dividend = dto.getDividend();
    if (dividend != null) {
      writer.name("dividend");
      this.dividendAdapter.toJson(writer, dividend);
    }
    Integer totalWinnersInternal = dto.getTotalWinnersInternal();
    if (totalWinnersInternal != null) {
      writer.name("total_winners");
      this.totalWinnersInternalAdapter.toJson(writer, totalWinnersInternal);
    }
    MonetaryAmountDTO prizePool = dto.getPrizePool();
    if (prizePool != null) {
      writer.name("prize_pool");
      this.prizePoolAdapter.toJson(writer, prizePool);
    }
    String suffix = dto.getSuffix();
    if (suffix != null) {
      writer.name("prize_pool_suffix");
      this.suffixAdapter.toJson(writer, suffix);
    }
    String winnerInfo = dto.getWinnerInfo();
    if (winnerInfo != null) {
      writer.name("winner_info");
      this.winnerInfoAdapter.toJson(writer, winnerInfo);
    }
    ImmutableList<NumberSetDTO> numberSetDTOList = dto.getNumberSetDTOList();
    if (numberSetDTOList != null) {
      writer.name("number_sets");
      this.numberSetDTOListAdapter.toJson(writer, numberSetDTOList);
    }
    Integer freeGameCountInternal = dto.getFreeGameCountInternal();
    if (freeGameCountInternal != null) {
      writer.name("free_game_count");
      this.freeGameCountInternalAdapter.toJson(writer, freeGameCountInternal);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Yields JsonAdapter(DivisionDTO); the builder's capacity only presizes its buffer.
    StringBuilder builder = new StringBuilder(41);
    builder.append("JsonAdapter").append('(').append("DivisionDTO").append(')');
    return builder.toString();
  }
}
