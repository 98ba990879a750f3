/*
 * Reads and writes FavouriteLotteryItemDTO as a flat JSON object of fifteen keys, covering both
 * the FavouriteDTO properties and the lottery-specific ones. fromJson matches each key by its
 * index in OPTIONS, stores the value in a local, skips unknown keys, and passes all fifteen locals
 * to AutoValue_FavouriteLotteryItemDTO after the object closes. Five keys, autoplay_id,
 * lottery_id, game_offer, game_type and number_of_games, use nonNull delegates and are always
 * written; the other ten are nullSafe and are omitted from output when null.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.cart.LotteryCartItemEntryDTO;
import com.solrenix.services.dto.cart.LotteryCartItemGameDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.JsonAdapter;
import com.squareup.moshi.JsonReader;
import com.squareup.moshi.JsonWriter;
import com.squareup.moshi.Moshi;
import com.squareup.moshi.Types;

import java.io.IOException;

public final class FavouriteLotteryItemDTOJsonAdapter extends
    JsonAdapter<FavouriteLotteryItemDTO> {
  /**
   * Index i of this array is the value selectName returns for that key and must equal the case
   * label in fromJson; inserting or reordering a name shifts every later case.
   */
  private static final String[] NAMES = new String[] { "autoplay_id", "lottery_id", "product_type", "lottery_name", "price", "name", "can_replay", "game_offer", "game_offer_name", "game_offer_description", "game_type", "game_type_description", "number_of_games", "games", "entries" };

  /**
   * Built once from NAMES so every fromJson call shares the same prepared key table.
   */
  private static final JsonReader.Options OPTIONS = JsonReader.Options.of(FavouriteLotteryItemDTOJsonAdapter.NAMES);

  private final JsonAdapter<String> getFavouriteIdAdapter;

  private final JsonAdapter<String> getLotteryIdAdapter;

  private final JsonAdapter<String> getProductTypeRawAdapter;

  private final JsonAdapter<String> getLotteryNameAdapter;

  private final JsonAdapter<MonetaryAmountDTO> getPriceAdapter;

  private final JsonAdapter<String> getNameAdapter;

  private final JsonAdapter<Boolean> canReplayInternalAdapter;

  private final JsonAdapter<String> getGameOfferAdapter;

  private final JsonAdapter<String> getGameOfferNameAdapter;

  private final JsonAdapter<String> getGameOfferDescriptionAdapter;

  private final JsonAdapter<String> getGameTypeAdapter;

  private final JsonAdapter<String> getGameTypeDescriptionAdapter;

  private final JsonAdapter<Integer> getNumberOfGamesInternalAdapter;

  private final JsonAdapter<ImmutableList<LotteryCartItemGameDTO>> getGamesAdapter;

  private final JsonAdapter<ImmutableList<ImmutableList<LotteryCartItemEntryDTO>>> getEntriesAdapter;

  public FavouriteLotteryItemDTOJsonAdapter(Moshi moshi) {
    // nonNull makes a JSON null for autoplay_id fail with JsonDataException on read, and a null
    // getFavouriteId fail the same way on write.
    this.getFavouriteIdAdapter = moshi.adapter(String.class).nonNull();
    this.getLotteryIdAdapter = moshi.adapter(String.class).nonNull();
    // product_type is read as a plain string here; choosing this subtype from it happens in
    // FavouriteDTO.polymorphicFactory.
    this.getProductTypeRawAdapter = moshi.adapter(String.class).nullSafe();
    this.getLotteryNameAdapter = moshi.adapter(String.class).nullSafe();
    // price is decoded by whatever adapter the Moshi instance has for MonetaryAmountDTO.
    this.getPriceAdapter = moshi.adapter(MonetaryAmountDTO.class).nullSafe();
    this.getNameAdapter = moshi.adapter(String.class).nullSafe();
    this.canReplayInternalAdapter = moshi.adapter(Boolean.class).nullSafe();
    this.getGameOfferAdapter = moshi.adapter(String.class).nonNull();
    this.getGameOfferNameAdapter = moshi.adapter(String.class).nullSafe();
    this.getGameOfferDescriptionAdapter = moshi.adapter(String.class).nullSafe();
    this.getGameTypeAdapter = moshi.adapter(String.class).nonNull();
    this.getGameTypeDescriptionAdapter = moshi.adapter(String.class).nullSafe();
    // number_of_games is boxed but nonNull: a JSON null fails, while an absent key still leaves
    // the local null.
    this.getNumberOfGamesInternalAdapter = moshi.adapter(Integer.class).nonNull();
    this.getGamesAdapter = moshi.<ImmutableList<LotteryCartItemGameDTO>>adapter(Types.newParameterizedType(ImmutableList.class, LotteryCartItemGameDTO.class)).nullSafe();
    // The type is built from the inside out: first the inner ImmutableList of entries, then the
    // outer list of those lists, matching the nested JSON arrays.
    this.getEntriesAdapter = moshi.<ImmutableList<ImmutableList<LotteryCartItemEntryDTO>>>adapter(Types.newParameterizedType(ImmutableList.class, Types.newParameterizedType(ImmutableList.class, LotteryCartItemEntryDTO.class))).nullSafe();
  }

  @Override
  public FavouriteLotteryItemDTO fromJson(JsonReader reader) throws IOException {
    reader.beginObject();
    String getFavouriteId = null;
    String getLotteryId = null;
    String getProductTypeRaw = null;
    String getLotteryName = null;
    MonetaryAmountDTO getPrice = null;
    String getName = null;
    Boolean canReplayInternal = null;
    String getGameOffer = null;
    String getGameOfferName = null;
    String getGameOfferDescription = null;
    String getGameType = null;
    String getGameTypeDescription = null;
    Integer getNumberOfGamesInternal = null;
    ImmutableList<LotteryCartItemGameDTO> getGames = null;
    ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> getEntries = null;
    // Example: {"autoplay_id":"F1","lottery_id":"L","extra":{}} fills cases 0 and 1, skips extra
    // with its whole object, and leaves the other thirteen locals null; a repeated key keeps its
    // last value.
    while (reader.hasNext()) {
      switch (reader.selectName(OPTIONS)) {
        case 0:
          getFavouriteId = getFavouriteIdAdapter.fromJson(reader);
          continue;
        case 1:
          getLotteryId = getLotteryIdAdapter.fromJson(reader);
          continue;
        case 2:
          getProductTypeRaw = getProductTypeRawAdapter.fromJson(reader);
          continue;
        case 3:
          getLotteryName = getLotteryNameAdapter.fromJson(reader);
          continue;
        case 4:
          getPrice = getPriceAdapter.fromJson(reader);
          continue;
        case 5:
          getName = getNameAdapter.fromJson(reader);
          continue;
        case 6:
          canReplayInternal = canReplayInternalAdapter.fromJson(reader);
          continue;
        case 7:
          getGameOffer = getGameOfferAdapter.fromJson(reader);
          continue;
        case 8:
          getGameOfferName = getGameOfferNameAdapter.fromJson(reader);
          continue;
        case 9:
          getGameOfferDescription = getGameOfferDescriptionAdapter.fromJson(reader);
          continue;
        case 10:
          getGameType = getGameTypeAdapter.fromJson(reader);
          continue;
        case 11:
          getGameTypeDescription = getGameTypeDescriptionAdapter.fromJson(reader);
          continue;
        case 12:
          getNumberOfGamesInternal = getNumberOfGamesInternalAdapter.fromJson(reader);
          continue;
        case 13:
          getGames = getGamesAdapter.fromJson(reader);
          continue;
        case 14:
          getEntries = getEntriesAdapter.fromJson(reader);
          continue;
        case -1:
          // selectName leaves the unmatched name unread, so skipName must come before skipValue.
          reader.skipName();
          reader.skipValue();
          continue;
      }
    }
    // No key is required by this loop, so a missing key, even one with a nonNull delegate, reaches
    // the constructor as null.
    reader.endObject();
    // Arguments follow NAMES order; ten of them are Strings, so a swapped position would still
    // compile.
    return new AutoValue_FavouriteLotteryItemDTO(getFavouriteId, getLotteryId, getProductTypeRaw, getLotteryName, getPrice, getName, canReplayInternal, getGameOffer, getGameOfferName, getGameOfferDescription, getGameType, getGameTypeDescription, getNumberOfGamesInternal, getGames, getEntries);
  }

  @Override
  public void toJson(JsonWriter writer,
      FavouriteLotteryItemDTO favouriteLotteryItemDTO) throws IOException {
    // Properties are written in NAMES order, so output keys appear in the same order as the table
    // fromJson reads with.
    writer.beginObject();
    // Written without a null check; the nonNull delegate fails with JsonDataException if
    // getFavouriteId returns null.
    writer.name("autoplay_id");
    getFavouriteIdAdapter.toJson(writer, favouriteLotteryItemDTO.getFavouriteId());
    writer.name("lottery_id");
    getLotteryIdAdapter.toJson(writer, favouriteLotteryItemDTO.getLotteryId());
    String getProductTypeRaw = favouriteLotteryItemDTO.getProductTypeRaw();
    // Optional properties are written only when non-null, so an absent value round-trips as an
    // absent key.
    if (getProductTypeRaw != null) {
      writer.name("product_type");
      getProductTypeRawAdapter.toJson(writer, getProductTypeRaw);
    }
    String getLotteryName = favouriteLotteryItemDTO.getLotteryName();
    if (getLotteryName != null) {
      writer.name("lottery_name");
      getLotteryNameAdapter.toJson(writer, getLotteryName);
    }
    MonetaryAmountDTO getPrice = favouriteLotteryItemDTO.getPrice();
    if (getPrice != null) {
      writer.name("price");
      getPriceAdapter.toJson(writer, getPrice);
    }
    String getName = favouriteLotteryItemDTO.getName();
    if (getName != null) {
      writer.name("name");
      getNameAdapter.toJson(writer, getName);
    }
    Boolean canReplayInternal = favouriteLotteryItemDTO.canReplayInternal();
    if (canReplayInternal != null) {
      writer.name("can_replay");
      canReplayInternalAdapter.toJson(writer, canReplayInternal);
    }
    // game_offer is required like autoplay_id and lottery_id and is written unconditionally.
    writer.name("game_offer");
    getGameOfferAdapter.toJson(writer, favouriteLotteryItemDTO.getGameOffer());
    String getGameOfferName = favouriteLotteryItemDTO.getGameOfferName();
    if (getGameOfferName != null) {
      writer.name("game_offer_name");
      getGameOfferNameAdapter.toJson(writer, getGameOfferName);
    }
    String getGameOfferDescription = favouriteLotteryItemDTO.getGameOfferDescription();
    if (getGameOfferDescription != null) {
      writer.name("game_offer_description");
      getGameOfferDescriptionAdapter.toJson(writer, getGameOfferDescription);
    }
    writer.name("game_type");
    getGameTypeAdapter.toJson(writer, favouriteLotteryItemDTO.getGameType());
    String getGameTypeDescription = favouriteLotteryItemDTO.getGameTypeDescription();
    if (getGameTypeDescription != null) {
      writer.name("game_type_description");
      getGameTypeDescriptionAdapter.toJson(writer, getGameTypeDescription);
    }
    // getNumberOfGamesInternal is written raw, not through getNumberOfGames, so a null here fails
    // instead of becoming 0.
    writer.name("number_of_games");
    getNumberOfGamesInternalAdapter.toJson(writer, favouriteLotteryItemDTO.getNumberOfGamesInternal());
    ImmutableList<LotteryCartItemGameDTO> getGames = favouriteLotteryItemDTO.getGames();
    if (getGames != null) {
      writer.name("games");
      getGamesAdapter.toJson(writer, getGames);
    }
    ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> getEntries = favouriteLotteryItemDTO.getEntries();
    if (getEntries != null) {
      writer.name("entries");
      getEntriesAdapter.toJson(writer, getEntries);
    }
    writer.endObject();
  }

  @Override
  public String toString() {
    // Gives the target type, e.g. JsonAdapter(FavouriteLotteryItemDTO).
    return ("JsonAdapter(" + "FavouriteLotteryItemDTO" + ")");
  }
}
