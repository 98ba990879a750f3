/*
 * An immutable record of one lottery autoplay. The constructor throws NullPointerException if any
 * of eight required values is null and stores the other seventeen as given, null included. Each
 * getter returns its field unchanged, and its Moshi @Json annotation binds it to a snake_case JSON
 * key. equals, hashCode and toString all walk the same 25 fields in the same order. equals reads
 * the other object through its getters, so it can match any LotteryAutoplayDTO, not just this
 * class.
 */
package com.solrenix.services.dto.autoplay;

import com.solrenix.services.dto.AutoplayStatus;
import com.solrenix.services.dto.MinimumJackpotOptionDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

import java.util.Date;

/**
 * Final, with a package-private constructor, so instances can only be built from inside this
 * package and no subclass can change the field set that equals and hashCode rely on.
 */
final class AutoValue_LotteryAutoplayDTO extends LotteryAutoplayDTO {

  private final String autoplayId;

  private final ProductType productType;

  private final String lotteryName;

  private final String lotteryId;

  private final Date nextPurchaseDate;

  private final Integer startDrawNo;

  private final Integer lastPurchasedDrawNo;

  private final Date lastPurchasedDrawDate;

  private final AutoplayStatus status;

  private final MonetaryAmountDTO minimumJackpotAmount;

  /**
   * May be null; equals and hashCode treat null as its own value rather than as an empty list.
   */
  private final ImmutableList<MinimumJackpotOptionDTO> minimumJackpotOptions;

  /**
   * Boxed Boolean read through isQuickpick; it may be null, so unboxing it to boolean at a call
   * site would throw NullPointerException.
   */
  private final Boolean quickpick;

  private final String randomPickName;

  /**
   * Exposed only through the package-private isSocialSyndicateInternal, but it still maps to the
   * is_social_syndicate JSON key.
   */
  private final Boolean isSocialSyndicate;

  private final MonetaryAmountDTO price;

  private final Integer nextDrawNo;

  private final Date nextDrawDate;

  private final MonetaryAmountDTO nextDrawPrizePool;

  private final String gameOffer;

  private final String gameType;

  private final String gameOfferName;

  private final String gameOfferDescription;

  private final String gameTypeDescription;

  /**
   * Nullable and set independently of games; nothing here checks that it matches the size of that
   * list.
   */
  private final Integer numberOfGames;

  private final ImmutableList<TicketGameDTO> games;

  /**
   * Arguments are checked in parameter order, and the first null required one throws. For example,
   * if both autoplayId and status are null, the message is "Null getAutoplayId" because that check
   * runs first.
   */
  AutoValue_LotteryAutoplayDTO(
      String autoplayId,
      ProductType productType,
      String lotteryName,
      String lotteryId,
      Date nextPurchaseDate,
      Integer startDrawNo,
      Integer lastPurchasedDrawNo,
      Date lastPurchasedDrawDate,
      AutoplayStatus status,
      MonetaryAmountDTO minimumJackpotAmount,
      ImmutableList<MinimumJackpotOptionDTO> minimumJackpotOptions,
      Boolean quickpick,
      String randomPickName,
      Boolean isSocialSyndicate,
      MonetaryAmountDTO price,
      Integer nextDrawNo,
      Date nextDrawDate,
      MonetaryAmountDTO nextDrawPrizePool,
      String gameOffer,
      String gameType,
      String gameOfferName,
      String gameOfferDescription,
      String gameTypeDescription,
      Integer numberOfGames,
      ImmutableList<TicketGameDTO> games) {

    // autoplayId is one of the eight required values; the exception message names the getter
    // rather than the JSON key.
    if (autoplayId == null) {
      throw new NullPointerException("Null getAutoplayId");
    }
    this.autoplayId = autoplayId;

    if (productType == null) {
      throw new NullPointerException("Null getProductType");
    }
    this.productType = productType;

    if (lotteryName == null) {
      throw new NullPointerException("Null getLotteryName");
    }
    this.lotteryName = lotteryName;

    if (lotteryId == null) {
      throw new NullPointerException("Null getLotteryId");
    }
    this.lotteryId = lotteryId;

    // The next four values are stored without a check, so null is a legal state here, and every
    // method below must handle it.
    this.nextPurchaseDate = nextPurchaseDate;

    this.startDrawNo = startDrawNo;

    this.lastPurchasedDrawNo = lastPurchasedDrawNo;

    this.lastPurchasedDrawDate = lastPurchasedDrawDate;

    // status is required even though the dates and draw numbers around it may be null.
    if (status == null) {
      throw new NullPointerException("Null getStatus");
    }
    this.status = status;

    this.minimumJackpotAmount = minimumJackpotAmount;

    this.minimumJackpotOptions = minimumJackpotOptions;

    this.quickpick = quickpick;

    this.randomPickName = randomPickName;

    this.isSocialSyndicate = isSocialSyndicate;

    this.price = price;

    this.nextDrawNo = nextDrawNo;

    this.nextDrawDate = nextDrawDate;

    this.nextDrawPrizePool = nextDrawPrizePool;

    // gameOffer and gameType are required, while gameOfferName and gameOfferDescription further
    // down may be null.
    if (gameOffer == null) {
      throw new NullPointerException("Null getGameOffer");
    }
    this.gameOffer = gameOffer;

    if (gameType == null) {
      throw new NullPointerException("Null getGameType");
    }
    this.gameType = gameType;

    this.gameOfferName = gameOfferName;

    this.gameOfferDescription = gameOfferDescription;

    // gameTypeDescription is the last required value; numberOfGames and games after it are
    // optional.
    if (gameTypeDescription == null) {
      throw new NullPointerException("Null getGameTypeDescription");
    }
    this.gameTypeDescription = gameTypeDescription;

    this.numberOfGames = numberOfGames;

    this.games = games;
  }

  @Json(name = "autoplay_id")
  @Override
  public String getAutoplayId() {
    return autoplayId;
  }

  @Json(name = "product_type")
  @Override
  public ProductType getProductType() {
    return productType;
  }

  @Json(name = "lottery_name")
  @Override
  public String getLotteryName() {
    return lotteryName;
  }

  @Json(name = "lottery_id")
  @Override
  public String getLotteryId() {
    return lotteryId;
  }

  @Json(name = "next_purchase_date")
  @Override
  public Date getNextPurchaseDate() {
    return nextPurchaseDate;
  }

  @Json(name = "start_draw_no")
  @Override
  public Integer getStartDrawNo() {
    return startDrawNo;
  }

  @Json(name = "last_purchased_draw_no")
  @Override
  public Integer getLastPurchasedDrawNo() {
    return lastPurchasedDrawNo;
  }

  @Json(name = "last_purchased_draw_date")
  @Override
  public Date getLastPurchasedDrawDate() {
    return lastPurchasedDrawDate;
  }

  @Json(name = "status")
  @Override
  public AutoplayStatus getStatus() {
    return status;
  }

  @Json(name = "minimum_jackpot_amount")
  @Override
  public MonetaryAmountDTO getMinimumJackpotAmount() {
    return minimumJackpotAmount;
  }

  @Json(name = "minimum_jackpot_options")
  @Override
  public ImmutableList<MinimumJackpotOptionDTO> getMinimumJackpotOptions() {
    return minimumJackpotOptions;
  }

  /**
   * The JSON key keeps the is_ prefix even though the field drops it.
   */
  @Json(name = "is_quickpick")
  @Override
  public Boolean isQuickpick() {
    return quickpick;
  }

  @Json(name = "random_pick_name")
  @Override
  public String getRandomPickName() {
    return randomPickName;
  }

  /**
   * Package-private, unlike the other getters, so code outside the package cannot read this value
   * directly.
   */
  @Json(name = "is_social_syndicate")
  @Override
  Boolean isSocialSyndicateInternal() {
    return isSocialSyndicate;
  }

  @Json(name = "price")
  @Override
  public MonetaryAmountDTO getPrice() {
    return price;
  }

  @Json(name = "next_draw_no")
  @Override
  public Integer getNextDrawNo() {
    return nextDrawNo;
  }

  @Json(name = "next_draw_date")
  @Override
  public Date getNextDrawDate() {
    return nextDrawDate;
  }

  @Json(name = "next_draw_prize_pool")
  @Override
  public MonetaryAmountDTO getNextDrawPrizePool() {
    return nextDrawPrizePool;
  }

  @Json(name = "game_offer")
  @Override
  public String getGameOffer() {
    return gameOffer;
  }

  @Json(name = "game_type")
  @Override
  public String getGameType() {
    return gameType;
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

  @Json(name = "game_type_description")
  @Override
  public String getGameTypeDescription() {
    return gameTypeDescription;
  }

  @Json(name = "number_of_games")
  @Override
  public Integer getNumberOfGames() {
    return numberOfGames;
  }

  @Json(name = "games")
  @Override
  public ImmutableList<TicketGameDTO> getGames() {
    return games;
  }

  /**
   * Labels use getter names such as isSocialSyndicateInternal, not the JSON keys. Null fields
   * print as "null", and the two lists print through their own toString.
   */
  @Override
  public String toString() {
    return "LotteryAutoplayDTO{"
        + "getAutoplayId=" + autoplayId + ", "
        + "getProductType=" + productType + ", "
        + "getLotteryName=" + lotteryName + ", "
        + "getLotteryId=" + lotteryId + ", "
        + "getNextPurchaseDate=" + nextPurchaseDate + ", "
        + "getStartDrawNo=" + startDrawNo + ", "
        + "getLastPurchasedDrawNo=" + lastPurchasedDrawNo + ", "
        + "getLastPurchasedDrawDate=" + lastPurchasedDrawDate + ", "
        + "getStatus=" + status + ", "
        + "getMinimumJackpotAmount=" + minimumJackpotAmount + ", "
        + "getMinimumJackpotOptions=" + minimumJackpotOptions + ", "
        + "isQuickpick=" + quickpick + ", "
        + "getRandomPickName=" + randomPickName + ", "
        + "isSocialSyndicateInternal=" + isSocialSyndicate + ", "
        + "getPrice=" + price + ", "
        + "getNextDrawNo=" + nextDrawNo + ", "
        + "getNextDrawDate=" + nextDrawDate + ", "
        + "getNextDrawPrizePool=" + nextDrawPrizePool + ", "
        + "getGameOffer=" + gameOffer + ", "
        + "getGameType=" + gameType + ", "
        + "getGameOfferName=" + gameOfferName + ", "
        + "getGameOfferDescription=" + gameOfferDescription + ", "
        + "getGameTypeDescription=" + gameTypeDescription + ", "
        + "getNumberOfGames=" + numberOfGames + ", "
        + "getGames=" + games
        + "}";
  }

  /**
   * A match needs equal values in all 25 fields. Any LotteryAutoplayDTO can match, because the
   * other side is read only through its getters.
   */
  @Override
  public boolean equals(Object o) {
    // Shortcut for the same instance, which skips the 25 comparisons.
    if (o == this) {
      return true;
    }
    if (o instanceof LotteryAutoplayDTO) {
      LotteryAutoplayDTO that = (LotteryAutoplayDTO) o;
      // Required fields call equals directly because the constructor rules out null. Each optional
      // field uses a null-aware ternary, so two nulls count as equal, while null against a value
      // does not.
      return (this.autoplayId.equals(that.getAutoplayId()))
          && (this.productType.equals(that.getProductType()))
          && (this.lotteryName.equals(that.getLotteryName()))
          && (this.lotteryId.equals(that.getLotteryId()))
          && ((this.nextPurchaseDate == null) ? (that.getNextPurchaseDate() == null) : this.nextPurchaseDate.equals(that.getNextPurchaseDate()))
          && ((this.startDrawNo == null) ? (that.getStartDrawNo() == null) : this.startDrawNo.equals(that.getStartDrawNo()))
          && ((this.lastPurchasedDrawNo == null) ? (that.getLastPurchasedDrawNo() == null) : this.lastPurchasedDrawNo.equals(that.getLastPurchasedDrawNo()))
          && ((this.lastPurchasedDrawDate == null) ? (that.getLastPurchasedDrawDate() == null) : this.lastPurchasedDrawDate.equals(that.getLastPurchasedDrawDate()))
          && (this.status.equals(that.getStatus()))
          && ((this.minimumJackpotAmount == null) ? (that.getMinimumJackpotAmount() == null) : this.minimumJackpotAmount.equals(that.getMinimumJackpotAmount()))
          && ((this.minimumJackpotOptions == null) ? (that.getMinimumJackpotOptions() == null) : this.minimumJackpotOptions.equals(that.getMinimumJackpotOptions()))
          && ((this.quickpick == null) ? (that.isQuickpick() == null) : this.quickpick.equals(that.isQuickpick()))
          && ((this.randomPickName == null) ? (that.getRandomPickName() == null) : this.randomPickName.equals(that.getRandomPickName()))
          && ((this.isSocialSyndicate == null) ? (that.isSocialSyndicateInternal() == null) : this.isSocialSyndicate.equals(that.isSocialSyndicateInternal()))
          && ((this.price == null) ? (that.getPrice() == null) : this.price.equals(that.getPrice()))
          && ((this.nextDrawNo == null) ? (that.getNextDrawNo() == null) : this.nextDrawNo.equals(that.getNextDrawNo()))
          && ((this.nextDrawDate == null) ? (that.getNextDrawDate() == null) : this.nextDrawDate.equals(that.getNextDrawDate()))
          && ((this.nextDrawPrizePool == null) ? (that.getNextDrawPrizePool() == null) : this.nextDrawPrizePool.equals(that.getNextDrawPrizePool()))
          && (this.gameOffer.equals(that.getGameOffer()))
          && (this.gameType.equals(that.getGameType()))
          && ((this.gameOfferName == null) ? (that.getGameOfferName() == null) : this.gameOfferName.equals(that.getGameOfferName()))
          && ((this.gameOfferDescription == null) ? (that.getGameOfferDescription() == null) : this.gameOfferDescription.equals(that.getGameOfferDescription()))
          && (this.gameTypeDescription.equals(that.getGameTypeDescription()))
          && ((this.numberOfGames == null) ? (that.getNumberOfGames() == null) : this.numberOfGames.equals(that.getNumberOfGames()))
          && ((this.games == null) ? (that.getGames() == null) : this.games.equals(that.getGames()));
    }
    // Reached for null and for any object that is not a LotteryAutoplayDTO.
    return false;
  }

  /**
   * Each of the 25 fields folds in as a multiply by 1000003 and then an XOR with that field's
   * hash, in the same order equals compares them. int overflow wraps silently.
   */
  @Override
  public int hashCode() {
    // Starting at 1 instead of 0 makes the first multiply give 1000003. For example, XOR with an
    // autoplayId hash of 5 then gives 1000006.
    int h = 1;
    h *= 1000003;
    h ^= this.autoplayId.hashCode();
    h *= 1000003;
    h ^= this.productType.hashCode();
    h *= 1000003;
    h ^= this.lotteryName.hashCode();
    h *= 1000003;
    h ^= this.lotteryId.hashCode();
    h *= 1000003;
    // A null optional field XORs in 0, so that step is just the multiply. A null field and one
    // whose hash is 0 give the same result.
    h ^= (this.nextPurchaseDate == null) ? 0 : this.nextPurchaseDate.hashCode();
    h *= 1000003;
    h ^= (this.startDrawNo == null) ? 0 : this.startDrawNo.hashCode();
    h *= 1000003;
    h ^= (this.lastPurchasedDrawNo == null) ? 0 : this.lastPurchasedDrawNo.hashCode();
    h *= 1000003;
    h ^= (this.lastPurchasedDrawDate == null) ? 0 : this.lastPurchasedDrawDate.hashCode();
    h *= 1000003;
    h ^= this.status.hashCode();
    h *= 1000003;
    h ^= (this.minimumJackpotAmount == null) ? 0 : this.minimumJackpotAmount.hashCode();
    h *= 1000003;
    h ^= (this.minimumJackpotOptions == null) ? 0 : this.minimumJackpotOptions.hashCode();
    h *= 1000003;
    h ^= (this.quickpick == null) ? 0 : this.quickpick.hashCode();
    h *= 1000003;
    h ^= (this.randomPickName == null) ? 0 : this.randomPickName.hashCode();
    h *= 1000003;
    h ^= (this.isSocialSyndicate == null) ? 0 : this.isSocialSyndicate.hashCode();
    h *= 1000003;
    h ^= (this.price == null) ? 0 : this.price.hashCode();
    h *= 1000003;
    h ^= (this.nextDrawNo == null) ? 0 : this.nextDrawNo.hashCode();
    h *= 1000003;
    h ^= (this.nextDrawDate == null) ? 0 : this.nextDrawDate.hashCode();
    h *= 1000003;
    h ^= (this.nextDrawPrizePool == null) ? 0 : this.nextDrawPrizePool.hashCode();
    h *= 1000003;
    h ^= this.gameOffer.hashCode();
    h *= 1000003;
    h ^= this.gameType.hashCode();
    h *= 1000003;
    h ^= (this.gameOfferName == null) ? 0 : this.gameOfferName.hashCode();
    h *= 1000003;
    h ^= (this.gameOfferDescription == null) ? 0 : this.gameOfferDescription.hashCode();
    h *= 1000003;
    h ^= this.gameTypeDescription.hashCode();
    h *= 1000003;
    h ^= (this.numberOfGames == null) ? 0 : this.numberOfGames.hashCode();
    h *= 1000003;
    // The last field is XORed in without a trailing multiply, so the value goes straight to the
    // return.
    h ^= (this.games == null) ? 0 : this.games.hashCode();
    return h;
  }

}
