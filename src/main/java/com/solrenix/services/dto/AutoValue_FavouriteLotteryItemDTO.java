/*
 * Holds one favourite lottery item as an immutable value. The constructor rejects null for
 * favourite id, lottery id, game offer, game type and number of games, and stores the other ten
 * values as given, any of which may be null. Each getter returns its stored field, and its @Json
 * annotation names the JSON key for that property. equals, hashCode and toString each cover the
 * same fifteen properties in the same order, so two instances built from equal values compare
 * equal and hash alike.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.cart.LotteryCartItemEntryDTO;
import com.solrenix.services.dto.cart.LotteryCartItemGameDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

/**
 * Package-private and final, so code outside this package sees instances only as
 * FavouriteLotteryItemDTO.
 */
final class AutoValue_FavouriteLotteryItemDTO extends FavouriteLotteryItemDTO {

  private final String favouriteId;

  private final String lotteryId;

  private final String productTypeRaw;

  private final String lotteryName;

  private final MonetaryAmountDTO price;

  private final String name;

  /**
   * Boxed so it can hold three states: true, false, or null when the value was never supplied.
   */
  private final Boolean canReplayInternal;

  private final String gameOffer;

  private final String gameOfferName;

  private final String gameOfferDescription;

  private final String gameType;

  private final String gameTypeDescription;

  /**
   * Required, so equals and hashCode call its methods without a null check.
   */
  private final Integer numberOfGamesInternal;

  /**
   * Optional, and kept as the reference passed in.
   */
  private final ImmutableList<LotteryCartItemGameDTO> games;

  /**
   * One inner list per row of entries; the outer list may be null.
   */
  private final ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> entries;

  AutoValue_FavouriteLotteryItemDTO(
      String favouriteId,
      String lotteryId,
      String productTypeRaw,
      String lotteryName,
      MonetaryAmountDTO price,
      String name,
      Boolean canReplayInternal,
      String gameOffer,
      String gameOfferName,
      String gameOfferDescription,
      String gameType,
      String gameTypeDescription,
      Integer numberOfGamesInternal,
      ImmutableList<LotteryCartItemGameDTO> games,
      ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> entries) {
    // The required values are checked in declaration order, so only the first missing one is
    // named: with both lotteryId and gameType null, the message is "Null getLotteryId" and no
    // object is built.
    if (favouriteId == null) {
      throw new NullPointerException("Null getFavouriteId");
    }
    this.favouriteId = favouriteId;
    if (lotteryId == null) {
      throw new NullPointerException("Null getLotteryId");
    }
    this.lotteryId = lotteryId;
    // From here the null checks apply only to gameOffer, gameType and numberOfGamesInternal; the
    // other values are assigned even when null.
    this.productTypeRaw = productTypeRaw;
    this.lotteryName = lotteryName;
    this.price = price;
    this.name = name;
    this.canReplayInternal = canReplayInternal;
    if (gameOffer == null) {
      throw new NullPointerException("Null getGameOffer");
    }
    this.gameOffer = gameOffer;
    this.gameOfferName = gameOfferName;
    this.gameOfferDescription = gameOfferDescription;
    if (gameType == null) {
      throw new NullPointerException("Null getGameType");
    }
    this.gameType = gameType;
    this.gameTypeDescription = gameTypeDescription;
    if (numberOfGamesInternal == null) {
      throw new NullPointerException("Null getNumberOfGamesInternal");
    }
    this.numberOfGamesInternal = numberOfGamesInternal;
    this.games = games;
    this.entries = entries;
  }

  /**
   * The JSON key "autoplay_id" differs from the property name, so renaming either side changes
   * which incoming field fills favouriteId.
   */
  @Json(name = "autoplay_id")
  @Override
  public String getFavouriteId() {
    return favouriteId;
  }

  @Json(name = "lottery_id")
  @Override
  public String getLotteryId() {
    return lotteryId;
  }

  @Json(name = "product_type")
  @Override
  public String getProductTypeRaw() {
    return productTypeRaw;
  }

  @Json(name = "lottery_name")
  @Override
  public String getLotteryName() {
    return lotteryName;
  }

  @Json(name = "price")
  @Override
  public MonetaryAmountDTO getPrice() {
    return price;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  /**
   * May return null, so callers must handle the missing case before unboxing.
   */
  @Json(name = "can_replay")
  @Override
  public Boolean canReplayInternal() {
    return canReplayInternal;
  }

  @Json(name = "game_offer")
  @Override
  public String getGameOffer() {
    return gameOffer;
  }

  @Json(name = "game_offer_name")
  @Override
  public String getGameOfferName() {
    return gameOfferName;
  }

  @Json(name = "game_offer_description")
  @Override
  public String getGameOfferDescription() {
    return gameOfferDescription;
  }

  @Json(name = "game_type")
  @Override
  public String getGameType() {
    return gameType;
  }

  @Json(name = "game_type_description")
  @Override
  public String getGameTypeDescription() {
    return gameTypeDescription;
  }

  /**
   * Returns the boxed count, which the constructor guarantees is not null.
   */
  @Json(name = "number_of_games")
  @Override
  public Integer getNumberOfGamesInternal() {
    return numberOfGamesInternal;
  }

  @Json(name = "games")
  @Override
  public ImmutableList<LotteryCartItemGameDTO> getGames() {
    return games;
  }

  @Json(name = "entries")
  @Override
  public ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> getEntries() {
    return entries;
  }

  @Override
  public String toString() {
    // Null fields print as the text "null", and each label uses the getter's name rather than the
    // field's.
    return "FavouriteLotteryItemDTO{"
        + "getFavouriteId=" + favouriteId + ", "
        + "getLotteryId=" + lotteryId + ", "
        + "getProductTypeRaw=" + productTypeRaw + ", "
        + "getLotteryName=" + lotteryName + ", "
        + "getPrice=" + price + ", "
        + "getName=" + name + ", "
        + "canReplayInternal=" + canReplayInternal + ", "
        + "getGameOffer=" + gameOffer + ", "
        + "getGameOfferName=" + gameOfferName + ", "
        + "getGameOfferDescription=" + gameOfferDescription + ", "
        + "getGameType=" + gameType + ", "
        + "getGameTypeDescription=" + gameTypeDescription + ", "
        + "getNumberOfGamesInternal=" + numberOfGamesInternal + ", "
        + "getGames=" + games + ", "
        + "getEntries=" + entries
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any FavouriteLotteryItemDTO, not only this class, by reading the other object's
    // values through its getters; a null argument fails instanceof and yields false.
    if (o instanceof FavouriteLotteryItemDTO) {
      FavouriteLotteryItemDTO that = (FavouriteLotteryItemDTO) o;
      // The five required fields are compared directly because the constructor keeps them
      // non-null. Each optional field counts as equal when both sides are null, and fails when
      // only one side is null.
      return this.favouriteId.equals(that.getFavouriteId())
          && this.lotteryId.equals(that.getLotteryId())
          && (this.productTypeRaw == null ? that.getProductTypeRaw() == null : this.productTypeRaw.equals(that.getProductTypeRaw()))
          && (this.lotteryName == null ? that.getLotteryName() == null : this.lotteryName.equals(that.getLotteryName()))
          && (this.price == null ? that.getPrice() == null : this.price.equals(that.getPrice()))
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.canReplayInternal == null ? that.canReplayInternal() == null : this.canReplayInternal.equals(that.canReplayInternal()))
          && this.gameOffer.equals(that.getGameOffer())
          && (this.gameOfferName == null ? that.getGameOfferName() == null : this.gameOfferName.equals(that.getGameOfferName()))
          && (this.gameOfferDescription == null ? that.getGameOfferDescription() == null : this.gameOfferDescription.equals(that.getGameOfferDescription()))
          && this.gameType.equals(that.getGameType())
          && (this.gameTypeDescription == null ? that.getGameTypeDescription() == null : this.gameTypeDescription.equals(that.getGameTypeDescription()))
          && this.numberOfGamesInternal.equals(that.getNumberOfGamesInternal())
          && (this.games == null ? that.getGames() == null : this.games.equals(that.getGames()))
          && (this.entries == null ? that.getEntries() == null : this.entries.equals(that.getEntries()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, and for each field it multiplies by 1000003 and then XORs in that
    // field's hash, with a null field adding 0. Because this follows the field order of equals,
    // equal objects get equal hashes; reordering the steps changes the values produced.
    int h = 1;
    h *= 1000003;
    h ^= this.favouriteId.hashCode();
    h *= 1000003;
    h ^= this.lotteryId.hashCode();
    h *= 1000003;
    h ^= (productTypeRaw == null) ? 0 : this.productTypeRaw.hashCode();
    h *= 1000003;
    h ^= (lotteryName == null) ? 0 : this.lotteryName.hashCode();
    h *= 1000003;
    h ^= (price == null) ? 0 : this.price.hashCode();
    h *= 1000003;
    h ^= (name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (canReplayInternal == null) ? 0 : this.canReplayInternal.hashCode();
    h *= 1000003;
    h ^= this.gameOffer.hashCode();
    h *= 1000003;
    h ^= (gameOfferName == null) ? 0 : this.gameOfferName.hashCode();
    h *= 1000003;
    h ^= (gameOfferDescription == null) ? 0 : this.gameOfferDescription.hashCode();
    h *= 1000003;
    h ^= this.gameType.hashCode();
    h *= 1000003;
    h ^= (gameTypeDescription == null) ? 0 : this.gameTypeDescription.hashCode();
    h *= 1000003;
    // Integer hashes to its own value, so a game count of 3 XORs in 3 at this step.
    h ^= this.numberOfGamesInternal.hashCode();
    h *= 1000003;
    h ^= (games == null) ? 0 : this.games.hashCode();
    h *= 1000003;
    // Null entries add 0, so this step leaves the hash as it was after the multiply.
    h ^= (entries == null) ? 0 : this.entries.hashCode();
    return h;
  }

}
