/*
 * Holds one ticket as an immutable value whose twenty fields are set once in the constructor and
 * only read afterwards. Each accessor carries a Moshi @Json name, so it maps one snake_case JSON
 * key to one field. A ticket can hold other tickets through the add-on list, the same-draw list
 * and the single multi-draw ticket. toString, equals and hashCode therefore descend into those
 * nested tickets. equals and hashCode use the same twenty fields, so two tickets that compare
 * equal also hash alike.
 */
package com.solrenix.services.dto;

import com.squareup.moshi.Json;
import java.util.Date;
import java.util.List;

/**
 * Stays abstract, so instances come from a concrete subclass that calls this constructor.
 */
abstract class $AutoValue_TicketDTO extends TicketDTO {

  /**
   * The only field that cannot be null; equals and hashCode call id's methods directly because of
   * this.
   */
  private final String id;

  /**
   * A Boolean object rather than a primitive, so an absent value stays null instead of turning
   * into false.
   */
  private final Boolean syndicateShare;

  private final String syndicateId;

  private final Integer shareCount;

  private final Date purchaseDate;

  private final DrawDTO draw;

  private final LotteryDTO lottery;

  private final MonetaryAmountDTO price;

  private final MonetaryAmountDTO prize;

  private final Integer gamesWonAsPrizes;

  private final TicketStatus status;

  private final List<GameDTO> gameList;

  private final String gameType;

  private final String gameOfferRaw;

  private final List<TicketDTO> addOnTicketList;

  private final List<TicketDTO> sameDrawTicketList;

  private final TicketDTO multiDrawTicket;

  private final String recurringPurchaseId;

  private final Boolean replayable;

  private final String recurringPurchaseType;

  /**
   * Argument order must match the field order exactly, because every parameter is assigned to the
   * field of the same name.
   */
  $AutoValue_TicketDTO(
      String id,
      Boolean syndicateShare,
      String syndicateId,
      Integer shareCount,
      Date purchaseDate,
      DrawDTO draw,
      LotteryDTO lottery,
      MonetaryAmountDTO price,
      MonetaryAmountDTO prize,
      Integer gamesWonAsPrizes,
      TicketStatus status,
      List<GameDTO> gameList,
      String gameType,
      String gameOfferRaw,
      List<TicketDTO> addOnTicketList,
      List<TicketDTO> sameDrawTicketList,
      TicketDTO multiDrawTicket,
      String recurringPurchaseId,
      Boolean replayable,
      String recurringPurchaseType) {
    // Failing here keeps a ticket without an id from being built, which lets the later id.equals
    // and id.hashCode skip null checks.
    if (id == null) {
      throw new NullPointerException("Null getId");
    }
    this.id = id;
    this.syndicateShare = syndicateShare;
    this.syndicateId = syndicateId;
    this.shareCount = shareCount;
    this.purchaseDate = purchaseDate;
    this.draw = draw;
    this.lottery = lottery;
    this.price = price;
    this.prize = prize;
    this.gamesWonAsPrizes = gamesWonAsPrizes;
    this.status = status;
    // The lists and nested tickets are stored as the same references that were passed in.
    this.gameList = gameList;
    this.gameType = gameType;
    this.gameOfferRaw = gameOfferRaw;
    this.addOnTicketList = addOnTicketList;
    this.sameDrawTicketList = sameDrawTicketList;
    this.multiDrawTicket = multiDrawTicket;
    this.recurringPurchaseId = recurringPurchaseId;
    this.replayable = replayable;
    this.recurringPurchaseType = recurringPurchaseType;
  }

  @Json(name = "id")
  @Override
  public String getId() {
    return id;
  }

  /**
   * This accessor and the other package-private ones return the raw nullable value, and only code
   * in this package can call them.
   */
  @Json(name = "syndicate_share")
  @Override
  Boolean isSyndicateShareInternal() {
    return syndicateShare;
  }

  @Json(name = "syndicate_share_id")
  @Override
  public String getSyndicateId() {
    return syndicateId;
  }

  @Json(name = "share_count")
  @Override
  Integer getShareCountInternal() {
    return shareCount;
  }

  @Json(name = "purchase_date")
  @Override
  public Date getPurchaseDate() {
    return purchaseDate;
  }

  @Json(name = "draw")
  @Override
  public DrawDTO getDraw() {
    return draw;
  }

  @Json(name = "lottery")
  @Override
  public LotteryDTO getLottery() {
    return lottery;
  }

  @Json(name = "price")
  @Override
  public MonetaryAmountDTO getPrice() {
    return price;
  }

  @Json(name = "prize")
  @Override
  public MonetaryAmountDTO getPrize() {
    return prize;
  }

  @Json(name = "games_won_as_prizes")
  @Override
  Integer getGamesWonAsPrizesInternal() {
    return gamesWonAsPrizes;
  }

  @Json(name = "status")
  @Override
  public TicketStatus getStatus() {
    return status;
  }

  /**
   * The Java name gameList maps to the JSON key "games", one of several keys that differ from the
   * method name.
   */
  @Json(name = "games")
  @Override
  public List<GameDTO> getGameList() {
    return gameList;
  }

  @Json(name = "game_type")
  @Override
  public String getGameType() {
    return gameType;
  }

  @Json(name = "game_offer")
  @Override
  public String getGameOfferRaw() {
    return gameOfferRaw;
  }

  /**
   * Holds child tickets of the same type, so serializing or printing a ticket also processes every
   * ticket in this list.
   */
  @Json(name = "addon_tickets")
  @Override
  public List<TicketDTO> getAddOnTicketList() {
    return addOnTicketList;
  }

  @Json(name = "same_draw_tickets")
  @Override
  public List<TicketDTO> getSameDrawTicketList() {
    return sameDrawTicketList;
  }

  /**
   * The JSON key is "multidraw_ticket"; the value is one nested ticket and may be null.
   */
  @Json(name = "multidraw_ticket")
  @Override
  public TicketDTO getMultiDrawTicket() {
    return multiDrawTicket;
  }

  /**
   * The recurring-purchase fields are read from the "autoplay_id" and "autoplay_type" keys.
   */
  @Json(name = "autoplay_id")
  @Override
  public String getRecurringPurchaseId() {
    return recurringPurchaseId;
  }

  @Json(name = "replayable")
  @Override
  Boolean getReplayableInternal() {
    return replayable;
  }

  @Json(name = "autoplay_type")
  @Override
  public String getRecurringPurcaseType() {
    return recurringPurchaseType;
  }

  /**
   * Labels each value with its accessor name, for example "getId=", and prints null fields as
   * "null". Nested tickets and lists print through their own toString.
   */
  @Override
  public String toString() {
    return "TicketDTO{"
        + "getId=" + id + ", "
        + "isSyndicateShareInternal=" + syndicateShare + ", "
        + "getSyndicateId=" + syndicateId + ", "
        + "getShareCountInternal=" + shareCount + ", "
        + "getPurchaseDate=" + purchaseDate + ", "
        + "getDraw=" + draw + ", "
        + "getLottery=" + lottery + ", "
        + "getPrice=" + price + ", "
        + "getPrize=" + prize + ", "
        + "getGamesWonAsPrizesInternal=" + gamesWonAsPrizes + ", "
        + "getStatus=" + status + ", "
        + "getGameList=" + gameList + ", "
        + "getGameType=" + gameType + ", "
        + "getGameOfferRaw=" + gameOfferRaw + ", "
        + "getAddOnTicketList=" + addOnTicketList + ", "
        + "getSameDrawTicketList=" + sameDrawTicketList + ", "
        + "getMultiDrawTicket=" + multiDrawTicket + ", "
        + "getRecurringPurchaseId=" + recurringPurchaseId + ", "
        + "getReplayableInternal=" + replayable + ", "
        + "getRecurringPurcaseType=" + recurringPurchaseType
        + "}";
  }

  /**
   * Two tickets are equal only when all twenty fields match, and a null field matches only a null.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any TicketDTO, not just this class, and reads the other side through its accessors
    // rather than its fields.
    if (o instanceof TicketDTO) {
      TicketDTO that = (TicketDTO) o;
      // id needs no null guard because the constructor rejects null. The lists compare with
      // List.equals, so the same elements in a different order are not equal.
      return (this.id.equals(that.getId()))
           && (this.syndicateShare == null ? that.isSyndicateShareInternal() == null : this.syndicateShare.equals(that.isSyndicateShareInternal()))
           && (this.syndicateId == null ? that.getSyndicateId() == null : this.syndicateId.equals(that.getSyndicateId()))
           && (this.shareCount == null ? that.getShareCountInternal() == null : this.shareCount.equals(that.getShareCountInternal()))
           && (this.purchaseDate == null ? that.getPurchaseDate() == null : this.purchaseDate.equals(that.getPurchaseDate()))
           && (this.draw == null ? that.getDraw() == null : this.draw.equals(that.getDraw()))
           && (this.lottery == null ? that.getLottery() == null : this.lottery.equals(that.getLottery()))
           && (this.price == null ? that.getPrice() == null : this.price.equals(that.getPrice()))
           && (this.prize == null ? that.getPrize() == null : this.prize.equals(that.getPrize()))
           && (this.gamesWonAsPrizes == null ? that.getGamesWonAsPrizesInternal() == null : this.gamesWonAsPrizes.equals(that.getGamesWonAsPrizesInternal()))
           && (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus()))
           && (this.gameList == null ? that.getGameList() == null : this.gameList.equals(that.getGameList()))
           && (this.gameType == null ? that.getGameType() == null : this.gameType.equals(that.getGameType()))
           && (this.gameOfferRaw == null ? that.getGameOfferRaw() == null : this.gameOfferRaw.equals(that.getGameOfferRaw()))
           && (this.addOnTicketList == null ? that.getAddOnTicketList() == null : this.addOnTicketList.equals(that.getAddOnTicketList()))
           && (this.sameDrawTicketList == null ? that.getSameDrawTicketList() == null : this.sameDrawTicketList.equals(that.getSameDrawTicketList()))
           && (this.multiDrawTicket == null ? that.getMultiDrawTicket() == null : this.multiDrawTicket.equals(that.getMultiDrawTicket()))
           && (this.recurringPurchaseId == null ? that.getRecurringPurchaseId() == null : this.recurringPurchaseId.equals(that.getRecurringPurchaseId()))
           && (this.replayable == null ? that.getReplayableInternal() == null : this.replayable.equals(that.getReplayableInternal()))
           && (this.recurringPurchaseType == null ? that.getRecurringPurcaseType() == null : this.recurringPurchaseType.equals(that.getRecurringPurcaseType()));
    }
    return false;
  }

  /**
   * Folds in each field in declaration order: multiply the running value by 1000003, then XOR in
   * the field's hash.
   */
  @Override
  public int hashCode() {
    // Worked example: starting from 1, the first multiply gives 1000003. If id.hashCode() were 5,
    // the XOR would give 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    // As in equals, id is hashed without a null check because it is never null.
    h$ ^= id.hashCode();
    h$ *= 1000003;
    // A null field adds 0, so a null and any value whose hash is 0 add the same amount at that
    // step.
    h$ ^= (syndicateShare == null) ? 0 : syndicateShare.hashCode();
    h$ *= 1000003;
    h$ ^= (syndicateId == null) ? 0 : syndicateId.hashCode();
    h$ *= 1000003;
    h$ ^= (shareCount == null) ? 0 : shareCount.hashCode();
    h$ *= 1000003;
    h$ ^= (purchaseDate == null) ? 0 : purchaseDate.hashCode();
    h$ *= 1000003;
    h$ ^= (draw == null) ? 0 : draw.hashCode();
    h$ *= 1000003;
    h$ ^= (lottery == null) ? 0 : lottery.hashCode();
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : price.hashCode();
    h$ *= 1000003;
    h$ ^= (prize == null) ? 0 : prize.hashCode();
    h$ *= 1000003;
    h$ ^= (gamesWonAsPrizes == null) ? 0 : gamesWonAsPrizes.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    h$ *= 1000003;
    h$ ^= (gameList == null) ? 0 : gameList.hashCode();
    h$ *= 1000003;
    h$ ^= (gameType == null) ? 0 : gameType.hashCode();
    h$ *= 1000003;
    h$ ^= (gameOfferRaw == null) ? 0 : gameOfferRaw.hashCode();
    h$ *= 1000003;
    h$ ^= (addOnTicketList == null) ? 0 : addOnTicketList.hashCode();
    h$ *= 1000003;
    h$ ^= (sameDrawTicketList == null) ? 0 : sameDrawTicketList.hashCode();
    h$ *= 1000003;
    h$ ^= (multiDrawTicket == null) ? 0 : multiDrawTicket.hashCode();
    h$ *= 1000003;
    h$ ^= (recurringPurchaseId == null) ? 0 : recurringPurchaseId.hashCode();
    h$ *= 1000003;
    h$ ^= (replayable == null) ? 0 : replayable.hashCode();
    h$ *= 1000003;
    h$ ^= (recurringPurchaseType == null) ? 0 : recurringPurchaseType.hashCode();
    // Multiplications past the int range wrap around silently, so the result can be negative.
    return h$;
  }

}
