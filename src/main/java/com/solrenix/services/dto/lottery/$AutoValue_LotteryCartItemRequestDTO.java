/*
 * Holds a lottery cart item request as an immutable value with twelve properties: four required
 * (lotteryApiName, gameType, gameOffer, games) and eight nullable. The constructor rejects null
 * for the required four, so equals and hashCode use them without null checks, while the optional
 * eight are compared and hashed in a null-aware way. The nested AutoValueBuilder collects values
 * through chained setters. Its build() checks that every required property was set, then passes
 * all twelve to the AutoValue_LotteryCartItemRequestDTO subclass constructor, which forwards them
 * here.
 */
package com.solrenix.services.dto.lottery;

import com.solrenix.services.dto.CartGameDTO;
import com.solrenix.services.dto.cart.RecurringPurchaseOptionsDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

/**
 * Abstract, so it cannot be instantiated itself; objects come from the
 * AutoValue_LotteryCartItemRequestDTO subclass, which the builder below creates.
 */
abstract class $AutoValue_LotteryCartItemRequestDTO extends LotteryCartItemRequestDTO {

  /**
   * This field and the next three are never null once constructed, because the constructor throws
   * first.
   */
  private final String lotteryApiName;

  private final String gameType;

  private final String gameOffer;

  private final ImmutableList<CartGameDTO> games;

  /**
   * From here on every field may be null, because the constructor stores these without checks.
   */
  private final Integer day;

  private final Integer numberOfWeeks;

  private final Integer numberOfDraws;

  private final RecurringPurchaseOptionsDTO recurringPurchase;

  private final Integer numberOfGames;

  private final String startDrawNumber;

  private final Boolean isFavouriteTicket;

  private final Integer drawOffset;

  $AutoValue_LotteryCartItemRequestDTO(
      String lotteryApiName,
      String gameType,
      String gameOffer,
      ImmutableList<CartGameDTO> games,
      Integer day,
      Integer numberOfWeeks,
      Integer numberOfDraws,
      RecurringPurchaseOptionsDTO recurringPurchase,
      Integer numberOfGames,
      String startDrawNumber,
      Boolean isFavouriteTicket,
      Integer drawOffset) {
    // The checks run in field order, so if several are null the message names the first of
    // lotteryApiName, gameType, gameOffer and games that is null.
    if (lotteryApiName == null) {
      throw new NullPointerException("Null lotteryApiName");
    }
    this.lotteryApiName = lotteryApiName;
    if (gameType == null) {
      throw new NullPointerException("Null gameType");
    }
    this.gameType = gameType;
    if (gameOffer == null) {
      throw new NullPointerException("Null gameOffer");
    }
    this.gameOffer = gameOffer;
    if (games == null) {
      throw new NullPointerException("Null games");
    }
    this.games = games;
    // The remaining eight are stored as given, null included.
    this.day = day;
    this.numberOfWeeks = numberOfWeeks;
    this.numberOfDraws = numberOfDraws;
    this.recurringPurchase = recurringPurchase;
    this.numberOfGames = numberOfGames;
    this.startDrawNumber = startDrawNumber;
    this.isFavouriteTicket = isFavouriteTicket;
    this.drawOffset = drawOffset;
  }

  @Json(name = "lottery")
  @Override
  public String getLotteryApiName() {
    return lotteryApiName;
  }

  @Json(name = "game_type")
  @Override
  public String getGameType() {
    return gameType;
  }

  @Json(name = "game_offer")
  @Override
  public String getGameOffer() {
    return gameOffer;
  }

  @Json(name = "games")
  @Override
  public ImmutableList<CartGameDTO> getGames() {
    return games;
  }

  @Json(name = "day")
  @Override
  public Integer getDay() {
    return day;
  }

  @Json(name = "num_weeks")
  @Override
  public Integer getNumberOfWeeks() {
    return numberOfWeeks;
  }

  @Json(name = "num_draws")
  @Override
  public Integer getNumberOfDraws() {
    return numberOfDraws;
  }

  @Json(name = "recurring_purchase")
  @Override
  public RecurringPurchaseOptionsDTO getRecurringPurchase() {
    return recurringPurchase;
  }

  @Json(name = "num_games")
  @Override
  public Integer getNumberOfGames() {
    return numberOfGames;
  }

  @Json(name = "draw_num")
  @Override
  public String getStartDrawNumber() {
    return startDrawNumber;
  }

  @Json(name = "favourite_ticket")
  @Override
  public Boolean getIsFavouriteTicket() {
    return isFavouriteTicket;
  }

  @Json(name = "draw_offset")
  @Override
  public Integer getDrawOffset() {
    return drawOffset;
  }

  @Override
  public String toString() {
    // Lists all twelve properties in declaration order; null values appear as the text null, e.g.
    // "day=null".
    return "LotteryCartItemRequestDTO{"
        + "lotteryApiName=" + lotteryApiName + ", "
        + "gameType=" + gameType + ", "
        + "gameOffer=" + gameOffer + ", "
        + "games=" + games + ", "
        + "day=" + day + ", "
        + "numberOfWeeks=" + numberOfWeeks + ", "
        + "numberOfDraws=" + numberOfDraws + ", "
        + "recurringPurchase=" + recurringPurchase + ", "
        + "numberOfGames=" + numberOfGames + ", "
        + "startDrawNumber=" + startDrawNumber + ", "
        + "isFavouriteTicket=" + isFavouriteTicket + ", "
        + "drawOffset=" + drawOffset
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any LotteryCartItemRequestDTO, not only this class, and reads the other side through
    // its getters, so a different implementation holding the same values compares equal.
    if (o instanceof LotteryCartItemRequestDTO) {
      LotteryCartItemRequestDTO that = (LotteryCartItemRequestDTO) o;
      // The required four use plain equals because this side is never null; a null from the other
      // side's getter simply yields false. The optional ones treat two nulls as equal and null
      // against a value as unequal.
      return this.lotteryApiName.equals(that.getLotteryApiName())
          && this.gameType.equals(that.getGameType())
          && this.gameOffer.equals(that.getGameOffer())
          && this.games.equals(that.getGames())
          && (this.day == null ? that.getDay() == null : this.day.equals(that.getDay()))
          && (this.numberOfWeeks == null ? that.getNumberOfWeeks() == null : this.numberOfWeeks.equals(that.getNumberOfWeeks()))
          && (this.numberOfDraws == null ? that.getNumberOfDraws() == null : this.numberOfDraws.equals(that.getNumberOfDraws()))
          && (this.recurringPurchase == null ? that.getRecurringPurchase() == null : this.recurringPurchase.equals(that.getRecurringPurchase()))
          && (this.numberOfGames == null ? that.getNumberOfGames() == null : this.numberOfGames.equals(that.getNumberOfGames()))
          && (this.startDrawNumber == null ? that.getStartDrawNumber() == null : this.startDrawNumber.equals(that.getStartDrawNumber()))
          && (this.isFavouriteTicket == null ? that.getIsFavouriteTicket() == null : this.isFavouriteTicket.equals(that.getIsFavouriteTicket()))
          && (this.drawOffset == null ? that.getDrawOffset() == null : this.drawOffset.equals(that.getDrawOffset()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1, and for each field multiplies by 1000003 and then XORs in that field's hash,
    // with the int arithmetic wrapping on overflow. The fields are taken in the same order equals
    // checks them, so equal objects hash alike. For example, the first step gives 1 * 1000003 =
    // 1000003, which is then XORed with lotteryApiName.hashCode().
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= lotteryApiName.hashCode();
    h$ *= 1000003;
    h$ ^= gameType.hashCode();
    h$ *= 1000003;
    h$ ^= gameOffer.hashCode();
    h$ *= 1000003;
    h$ ^= games.hashCode();
    h$ *= 1000003;
    // Null optional fields contribute 0. Integer 0 also hashes to 0, so day == null and day == 0
    // hash the same, even though equals tells them apart.
    h$ ^= (day == null) ? 0 : day.hashCode();
    h$ *= 1000003;
    h$ ^= (numberOfWeeks == null) ? 0 : numberOfWeeks.hashCode();
    h$ *= 1000003;
    h$ ^= (numberOfDraws == null) ? 0 : numberOfDraws.hashCode();
    h$ *= 1000003;
    h$ ^= (recurringPurchase == null) ? 0 : recurringPurchase.hashCode();
    h$ *= 1000003;
    h$ ^= (numberOfGames == null) ? 0 : numberOfGames.hashCode();
    h$ *= 1000003;
    h$ ^= (startDrawNumber == null) ? 0 : startDrawNumber.hashCode();
    h$ *= 1000003;
    h$ ^= (isFavouriteTicket == null) ? 0 : isFavouriteTicket.hashCode();
    h$ *= 1000003;
    h$ ^= (drawOffset == null) ? 0 : drawOffset.hashCode();
    return h$;
  }

  /**
   * Mutable collector for the twelve properties, all null at the start; each setter returns this
   * so calls can chain. build() may be called more than once, and each call uses the builder's
   * current values.
   */
  static class AutoValueBuilder extends LotteryCartItemRequestDTO.LotteryCartItemRequestBuilder {
    private String lotteryApiName;
    private String gameType;
    private String gameOffer;
    private ImmutableList<CartGameDTO> games;
    private Integer day;
    private Integer numberOfWeeks;
    private Integer numberOfDraws;
    private RecurringPurchaseOptionsDTO recurringPurchase;
    private Integer numberOfGames;
    private String startDrawNumber;
    private Boolean isFavouriteTicket;
    private Integer drawOffset;

    /**
     * Optional setters accept null, which clears a previously set value.
     */
    @Override
    public LotteryCartItemRequestBuilder setDay(Integer day) {
      this.day = day;
      return this;
    }

    @Override
    public LotteryCartItemRequestBuilder setDrawOffset(Integer drawOffset) {
      this.drawOffset = drawOffset;
      return this;
    }

    @Override
    public LotteryCartItemRequestBuilder setGameOffer(String gameOffer) {
      // Required setters fail on null right here, so the NullPointerException points at the call
      // that passed the null rather than at build().
      if (gameOffer == null) {
        throw new NullPointerException("Null gameOffer");
      }
      this.gameOffer = gameOffer;
      return this;
    }

    @Override
    public LotteryCartItemRequestBuilder setGameType(String gameType) {
      if (gameType == null) {
        throw new NullPointerException("Null gameType");
      }
      this.gameType = gameType;
      return this;
    }

    @Override
    public LotteryCartItemRequestBuilder setGames(ImmutableList<CartGameDTO> games) {
      if (games == null) {
        throw new NullPointerException("Null games");
      }
      this.games = games;
      return this;
    }

    @Override
    public LotteryCartItemRequestBuilder setIsFavouriteTicket(Boolean isFavouriteTicket) {
      this.isFavouriteTicket = isFavouriteTicket;
      return this;
    }

    @Override
    public LotteryCartItemRequestBuilder setLotteryApiName(String lotteryApiName) {
      if (lotteryApiName == null) {
        throw new NullPointerException("Null lotteryApiName");
      }
      this.lotteryApiName = lotteryApiName;
      return this;
    }

    @Override
    public LotteryCartItemRequestBuilder setNumberOfDraws(Integer numberOfDraws) {
      this.numberOfDraws = numberOfDraws;
      return this;
    }

    @Override
    public LotteryCartItemRequestBuilder setNumberOfGames(Integer numberOfGames) {
      this.numberOfGames = numberOfGames;
      return this;
    }

    @Override
    public LotteryCartItemRequestBuilder setNumberOfWeeks(Integer numberOfWeeks) {
      this.numberOfWeeks = numberOfWeeks;
      return this;
    }

    @Override
    public LotteryCartItemRequestBuilder setRecurringPurchase(RecurringPurchaseOptionsDTO recurringPurchase) {
      this.recurringPurchase = recurringPurchase;
      return this;
    }

    @Override
    public LotteryCartItemRequestBuilder setStartDrawNumber(String startDrawNumber) {
      this.startDrawNumber = startDrawNumber;
      return this;
    }

    @Override
    public LotteryCartItemRequestDTO build() {
      // Names of unset required properties are appended, each with a leading space. For example,
      // if only gameType and games were never set, the message reads "Missing required properties:
      // gameType games".
      String missing = "";
      if (this.lotteryApiName == null) {
        missing += " lotteryApiName";
      }
      if (this.gameType == null) {
        missing += " gameType";
      }
      if (this.gameOffer == null) {
        missing += " gameOffer";
      }
      if (this.games == null) {
        missing += " games";
      }
      // Reports every missing property in one IllegalStateException; in that case the constructor
      // and its own null checks are never reached.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order. The required four are known to be
      // non-null here, so the constructor's checks pass.
      return new AutoValue_LotteryCartItemRequestDTO(
          this.lotteryApiName,
          this.gameType,
          this.gameOffer,
          this.games,
          this.day,
          this.numberOfWeeks,
          this.numberOfDraws,
          this.recurringPurchase,
          this.numberOfGames,
          this.startDrawNumber,
          this.isFavouriteTicket,
          this.drawOffset);
    }
  }

}
