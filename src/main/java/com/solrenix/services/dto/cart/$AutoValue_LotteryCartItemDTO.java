/*
 * Holds one lottery cart line as an immutable value with twenty-eight properties, each read
 * through an accessor whose Moshi @Json annotation gives its JSON key, such as lottery_key or
 * num_draws. Instances are made through the nested Builder. Its setters fill mutable fields, and
 * build() checks the four required properties (id, productType, unitPrice and lotteryKey) before
 * passing every value to AutoValue_LotteryCartItemDTO. The constructor and the four matching
 * setters also reject null for those properties, so equals, hashCode and toString use them without
 * a null test and treat the other twenty-four as optional. Equality reads the other object through
 * its accessors, so it can match any LotteryCartItemDTO with equal values.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

import java.util.Date;

/**
 * Abstract, so only subclasses are instantiated; the Builder below creates
 * AutoValue_LotteryCartItemDTO, which extends this class.
 */
abstract class $AutoValue_LotteryCartItemDTO extends LotteryCartItemDTO {

  /**
   * Required: the constructor throws before assignment if it is null, so every instance holds a
   * value here.
   */
  private final String id;

  /**
   * Required like id; equals and hashCode call its methods without checking for null.
   */
  private final ProductType productType;

  private final String analyticsProductType;

  /**
   * Read back through a package-private accessor under the JSON key quantity, and filled by the
   * builder's setQuantity.
   */
  private final Integer quantityInternal;

  /**
   * Optional monetary value; null is stored as is and compares equal only to another null.
   */
  private final MonetaryAmountDTO drawPrizePool;

  /**
   * Required; paired with drawPrizePool in type, so the two must not be swapped where arguments
   * are passed by position.
   */
  private final MonetaryAmountDTO unitPrice;

  /**
   * Required, checked for null in the constructor, in setLotteryKey and again in build().
   */
  private final String lotteryKey;

  private final String lotteryName;

  /**
   * Optional list stored as the reference passed in; equality and hashing delegate to the list's
   * own equals and hashCode.
   */
  private final ImmutableList<String> drawEncodedIds;

  private final Integer drawNoInternal;

  private final Date drawDate;

  /**
   * Filled by the builder's setRecurringPurchaseOptions, whose name differs from this field's.
   */
  private final RecurringPurchaseOptionsDTO recurringPurchase;

  /**
   * A Boolean rather than a boolean, so it can be true, false or null, and null is a distinct
   * value for equals.
   */
  private final Boolean favouriteInternal;

  private final String description;

  private final Integer drawOffset;

  private final String brandingKey;

  private final String gameOffer;

  private final String gameOfferName;

  private final String gameOfferDescription;

  private final Integer numDrawsInternal;

  private final Integer numGamesInternal;

  private final Integer numWeeks;

  private final ImmutableList<LotteryCartItemGameDTO> games;

  /**
   * A list of lists, compared and hashed through the outer list alone, which in turn decides how
   * the inner lists count.
   */
  private final ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> entries;

  private final String gameType;

  private final String gameTypeName;

  private final Integer dayInternal;

  private final Integer minimumJackpotAmountInternal;

  /**
   * Parameters arrive in the same order build() passes them. Neighbouring parameters often share a
   * type, for example numDrawsInternal, numGamesInternal and numWeeks are three consecutive
   * Integers. A reordering here that is not matched at every call site would still compile and
   * quietly put values in the wrong fields.
   */
  $AutoValue_LotteryCartItemDTO(
      String id,
      ProductType productType,
      String analyticsProductType,
      Integer quantityInternal,
      MonetaryAmountDTO drawPrizePool,
      MonetaryAmountDTO unitPrice,
      String lotteryKey,
      String lotteryName,
      ImmutableList<String> drawEncodedIds,
      Integer drawNoInternal,
      Date drawDate,
      RecurringPurchaseOptionsDTO recurringPurchase,
      Boolean favouriteInternal,
      String description,
      Integer drawOffset,
      String brandingKey,
      String gameOffer,
      String gameOfferName,
      String gameOfferDescription,
      Integer numDrawsInternal,
      Integer numGamesInternal,
      Integer numWeeks,
      ImmutableList<LotteryCartItemGameDTO> games,
      ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> entries,
      String gameType,
      String gameTypeName,
      Integer dayInternal,
      Integer minimumJackpotAmountInternal) {
    // A required property fails at once with a NullPointerException naming it, for example "Null
    // id", so no constructed object ever holds null in the four required fields.
    if (id == null) {
      throw new NullPointerException("Null id");
    }
    this.id = id;
    if (productType == null) {
      throw new NullPointerException("Null productType");
    }
    this.productType = productType;
    // Optional properties are stored exactly as received, null included; no default replaces a
    // missing value.
    this.analyticsProductType = analyticsProductType;
    this.quantityInternal = quantityInternal;
    this.drawPrizePool = drawPrizePool;
    if (unitPrice == null) {
      throw new NullPointerException("Null unitPrice");
    }
    this.unitPrice = unitPrice;
    if (lotteryKey == null) {
      throw new NullPointerException("Null lotteryKey");
    }
    this.lotteryKey = lotteryKey;
    this.lotteryName = lotteryName;
    // Lists are kept by reference, not copied, so this object shares them with whoever built it.
    this.drawEncodedIds = drawEncodedIds;
    this.drawNoInternal = drawNoInternal;
    this.drawDate = drawDate;
    this.recurringPurchase = recurringPurchase;
    this.favouriteInternal = favouriteInternal;
    this.description = description;
    this.drawOffset = drawOffset;
    this.brandingKey = brandingKey;
    this.gameOffer = gameOffer;
    this.gameOfferName = gameOfferName;
    this.gameOfferDescription = gameOfferDescription;
    this.numDrawsInternal = numDrawsInternal;
    this.numGamesInternal = numGamesInternal;
    this.numWeeks = numWeeks;
    this.games = games;
    this.entries = entries;
    this.gameType = gameType;
    this.gameTypeName = gameTypeName;
    this.dayInternal = dayInternal;
    this.minimumJackpotAmountInternal = minimumJackpotAmountInternal;
  }

  @Json(name = "id")
  @Override
  public String getId() {
    return id;
  }

  @Json(name = "product_type")
  @Override
  public ProductType getProductType() {
    return productType;
  }

  @Json(name = "analytics_product_type")
  @Override
  public String getAnalyticsProductType() {
    return analyticsProductType;
  }

  /**
   * Package-private, unlike most accessors here, so only code in this package reads the raw
   * quantity value.
   */
  @Json(name = "quantity")
  @Override
  Integer getQuantityInternal() {
    return quantityInternal;
  }

  @Json(name = "draw_prize_pool")
  @Override
  public MonetaryAmountDTO getDrawPrizePool() {
    return drawPrizePool;
  }

  @Json(name = "unit_price")
  @Override
  public MonetaryAmountDTO getUnitPrice() {
    return unitPrice;
  }

  @Json(name = "lottery_key")
  @Override
  public String getLotteryKey() {
    return lotteryKey;
  }

  @Json(name = "lottery_name")
  @Override
  public String getLotteryName() {
    return lotteryName;
  }

  @Json(name = "draw_encoded_ids")
  @Override
  public ImmutableList<String> getDrawEncodedIds() {
    return drawEncodedIds;
  }

  /**
   * Package-private accessor for draw_no; code outside the package cannot call it.
   */
  @Json(name = "draw_no")
  @Override
  Integer getDrawNoInternal() {
    return drawNoInternal;
  }

  @Json(name = "draw_date")
  @Override
  public Date getDrawDate() {
    return drawDate;
  }

  @Json(name = "recurring_purchase")
  @Override
  public RecurringPurchaseOptionsDTO getRecurringPurchase() {
    return recurringPurchase;
  }

  /**
   * Returns the stored Boolean, which may be null, so unboxing it without a check can throw.
   */
  @Json(name = "favourite")
  @Override
  Boolean getFavouriteInternal() {
    return favouriteInternal;
  }

  @Json(name = "description")
  @Override
  public String getDescription() {
    return description;
  }

  @Json(name = "draw_offset")
  @Override
  public Integer getDrawOffset() {
    return drawOffset;
  }

  @Json(name = "branding_key")
  @Override
  public String getBrandingKey() {
    return brandingKey;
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

  /**
   * Package-private like the other accessors whose fields end in Internal; the same holds for
   * num_games, day and minimum_jackpot_amount below.
   */
  @Json(name = "num_draws")
  @Override
  Integer getNumDrawsInternal() {
    return numDrawsInternal;
  }

  @Json(name = "num_games")
  @Override
  Integer getNumGamesInternal() {
    return numGamesInternal;
  }

  @Json(name = "num_weeks")
  @Override
  public Integer getNumWeeks() {
    return numWeeks;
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

  @Json(name = "game_type")
  @Override
  public String getGameType() {
    return gameType;
  }

  @Json(name = "game_type_name")
  @Override
  public String getGameTypeName() {
    return gameTypeName;
  }

  @Json(name = "day")
  @Override
  Integer getDayInternal() {
    return dayInternal;
  }

  @Json(name = "minimum_jackpot_amount")
  @Override
  Integer getMinimumJackpotAmountInternal() {
    return minimumJackpotAmountInternal;
  }

  /**
   * Lists all twenty-eight properties in declaration order under the field names, not the JSON
   * keys.
   */
  @Override
  public String toString() {
    // String concatenation prints an unset optional field as null, for example "lotteryName=null",
    // rather than omitting it.
    return "LotteryCartItemDTO{"
        + "id=" + id
        + ", productType=" + productType
        + ", analyticsProductType=" + analyticsProductType
        + ", quantityInternal=" + quantityInternal
        + ", drawPrizePool=" + drawPrizePool
        + ", unitPrice=" + unitPrice
        + ", lotteryKey=" + lotteryKey
        + ", lotteryName=" + lotteryName
        + ", drawEncodedIds=" + drawEncodedIds
        + ", drawNoInternal=" + drawNoInternal
        + ", drawDate=" + drawDate
        + ", recurringPurchase=" + recurringPurchase
        + ", favouriteInternal=" + favouriteInternal
        + ", description=" + description
        + ", drawOffset=" + drawOffset
        + ", brandingKey=" + brandingKey
        + ", gameOffer=" + gameOffer
        + ", gameOfferName=" + gameOfferName
        + ", gameOfferDescription=" + gameOfferDescription
        + ", numDrawsInternal=" + numDrawsInternal
        + ", numGamesInternal=" + numGamesInternal
        + ", numWeeks=" + numWeeks
        + ", games=" + games
        + ", entries=" + entries
        + ", gameType=" + gameType
        + ", gameTypeName=" + gameTypeName
        + ", dayInternal=" + dayInternal
        + ", minimumJackpotAmountInternal=" + minimumJackpotAmountInternal
        + "}";
  }

  /**
   * Checks all twenty-eight properties in declaration order, and the chain of && stops at the
   * first mismatch.
   */
  @Override
  public boolean equals(Object o) {
    // The same reference is equal without reading any property.
    if (o == this) {
      return true;
    }
    // Accepts any LotteryCartItemDTO, not only this class, and reads the other side through its
    // accessors. An instance of a different subclass with equal values therefore compares equal. A
    // null argument fails this test and falls through to false.
    if (o instanceof LotteryCartItemDTO) {
      LotteryCartItemDTO that = (LotteryCartItemDTO) o;
      // The four required fields call equals directly on this side because the constructor rules
      // out null there. Each optional field is null-safe: a null lotteryName here matches only a
      // null lotteryName there, while a non-null one is compared with equals.
      return (this.id.equals(that.getId()))
          && (this.productType.equals(that.getProductType()))
          && ((this.analyticsProductType == null) ? (that.getAnalyticsProductType() == null) : this.analyticsProductType.equals(that.getAnalyticsProductType()))
          && ((this.quantityInternal == null) ? (that.getQuantityInternal() == null) : this.quantityInternal.equals(that.getQuantityInternal()))
          && ((this.drawPrizePool == null) ? (that.getDrawPrizePool() == null) : this.drawPrizePool.equals(that.getDrawPrizePool()))
          && (this.unitPrice.equals(that.getUnitPrice()))
          && (this.lotteryKey.equals(that.getLotteryKey()))
          && ((this.lotteryName == null) ? (that.getLotteryName() == null) : this.lotteryName.equals(that.getLotteryName()))
          && ((this.drawEncodedIds == null) ? (that.getDrawEncodedIds() == null) : this.drawEncodedIds.equals(that.getDrawEncodedIds()))
          && ((this.drawNoInternal == null) ? (that.getDrawNoInternal() == null) : this.drawNoInternal.equals(that.getDrawNoInternal()))
          && ((this.drawDate == null) ? (that.getDrawDate() == null) : this.drawDate.equals(that.getDrawDate()))
          && ((this.recurringPurchase == null) ? (that.getRecurringPurchase() == null) : this.recurringPurchase.equals(that.getRecurringPurchase()))
          && ((this.favouriteInternal == null) ? (that.getFavouriteInternal() == null) : this.favouriteInternal.equals(that.getFavouriteInternal()))
          && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
          && ((this.drawOffset == null) ? (that.getDrawOffset() == null) : this.drawOffset.equals(that.getDrawOffset()))
          && ((this.brandingKey == null) ? (that.getBrandingKey() == null) : this.brandingKey.equals(that.getBrandingKey()))
          && ((this.gameOffer == null) ? (that.getGameOffer() == null) : this.gameOffer.equals(that.getGameOffer()))
          && ((this.gameOfferName == null) ? (that.getGameOfferName() == null) : this.gameOfferName.equals(that.getGameOfferName()))
          && ((this.gameOfferDescription == null) ? (that.getGameOfferDescription() == null) : this.gameOfferDescription.equals(that.getGameOfferDescription()))
          && ((this.numDrawsInternal == null) ? (that.getNumDrawsInternal() == null) : this.numDrawsInternal.equals(that.getNumDrawsInternal()))
          && ((this.numGamesInternal == null) ? (that.getNumGamesInternal() == null) : this.numGamesInternal.equals(that.getNumGamesInternal()))
          && ((this.numWeeks == null) ? (that.getNumWeeks() == null) : this.numWeeks.equals(that.getNumWeeks()))
          && ((this.games == null) ? (that.getGames() == null) : this.games.equals(that.getGames()))
          && ((this.entries == null) ? (that.getEntries() == null) : this.entries.equals(that.getEntries()))
          && ((this.gameType == null) ? (that.getGameType() == null) : this.gameType.equals(that.getGameType()))
          && ((this.gameTypeName == null) ? (that.getGameTypeName() == null) : this.gameTypeName.equals(that.getGameTypeName()))
          && ((this.dayInternal == null) ? (that.getDayInternal() == null) : this.dayInternal.equals(that.getDayInternal()))
          && ((this.minimumJackpotAmountInternal == null) ? (that.getMinimumJackpotAmountInternal() == null) : this.minimumJackpotAmountInternal.equals(that.getMinimumJackpotAmountInternal()));
    }
    // Any object that is not a LotteryCartItemDTO is unequal.
    return false;
  }

  /**
   * Combines the same fields in the same order as equals, so two equal objects always produce the
   * same hash.
   */
  @Override
  public int hashCode() {
    // Each step multiplies the running value by 1000003 and then XORs in one field's hash, so a
    // field's position affects the result. The first step turns 1 into 1000003 before id's hash is
    // XORed in. Int overflow wraps silently, which is harmless because only the bit pattern
    // matters.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= productType.hashCode();
    h$ *= 1000003;
    // A null optional field contributes 0, but the multiply before it still runs, so later fields
    // keep their place in the mix.
    h$ ^= (analyticsProductType == null) ? 0 : analyticsProductType.hashCode();
    h$ *= 1000003;
    h$ ^= (quantityInternal == null) ? 0 : quantityInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (drawPrizePool == null) ? 0 : drawPrizePool.hashCode();
    h$ *= 1000003;
    // unitPrice and lotteryKey are required, so their hashCode is called without a null test,
    // matching equals.
    h$ ^= unitPrice.hashCode();
    h$ *= 1000003;
    h$ ^= lotteryKey.hashCode();
    h$ *= 1000003;
    h$ ^= (lotteryName == null) ? 0 : lotteryName.hashCode();
    h$ *= 1000003;
    h$ ^= (drawEncodedIds == null) ? 0 : drawEncodedIds.hashCode();
    h$ *= 1000003;
    h$ ^= (drawNoInternal == null) ? 0 : drawNoInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (drawDate == null) ? 0 : drawDate.hashCode();
    h$ *= 1000003;
    h$ ^= (recurringPurchase == null) ? 0 : recurringPurchase.hashCode();
    h$ *= 1000003;
    h$ ^= (favouriteInternal == null) ? 0 : favouriteInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (drawOffset == null) ? 0 : drawOffset.hashCode();
    h$ *= 1000003;
    h$ ^= (brandingKey == null) ? 0 : brandingKey.hashCode();
    h$ *= 1000003;
    h$ ^= (gameOffer == null) ? 0 : gameOffer.hashCode();
    h$ *= 1000003;
    h$ ^= (gameOfferName == null) ? 0 : gameOfferName.hashCode();
    h$ *= 1000003;
    h$ ^= (gameOfferDescription == null) ? 0 : gameOfferDescription.hashCode();
    h$ *= 1000003;
    h$ ^= (numDrawsInternal == null) ? 0 : numDrawsInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (numGamesInternal == null) ? 0 : numGamesInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (numWeeks == null) ? 0 : numWeeks.hashCode();
    h$ *= 1000003;
    h$ ^= (games == null) ? 0 : games.hashCode();
    h$ *= 1000003;
    h$ ^= (entries == null) ? 0 : entries.hashCode();
    h$ *= 1000003;
    h$ ^= (gameType == null) ? 0 : gameType.hashCode();
    h$ *= 1000003;
    h$ ^= (gameTypeName == null) ? 0 : gameTypeName.hashCode();
    h$ *= 1000003;
    h$ ^= (dayInternal == null) ? 0 : dayInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (minimumJackpotAmountInternal == null) ? 0 : minimumJackpotAmountInternal.hashCode();
    return h$;
  }

  /**
   * Mutable collector for one LotteryCartItemDTO. Unlike the value class, it lets any field stay
   * null until build(). build() reads the fields without clearing them, so calling it twice gives
   * two separate instances built from the same values.
   */
  static class Builder extends LotteryCartItemDTO.Builder {
    /**
     * Every field starts as null; required ones are enforced by their setters and again in
     * build().
     */
    private String id;
    private ProductType productType;
    private String analyticsProductType;
    private Integer quantityInternal;
    private MonetaryAmountDTO drawPrizePool;
    private MonetaryAmountDTO unitPrice;
    private String lotteryKey;
    private String lotteryName;
    private ImmutableList<String> drawEncodedIds;
    private Integer drawNoInternal;
    private Date drawDate;
    private RecurringPurchaseOptionsDTO recurringPurchase;
    private Boolean favouriteInternal;
    private String description;
    private Integer drawOffset;
    private String brandingKey;
    private String gameOffer;
    private String gameOfferName;
    private String gameOfferDescription;
    private Integer numDrawsInternal;
    private Integer numGamesInternal;
    private Integer numWeeks;
    private ImmutableList<LotteryCartItemGameDTO> games;
    private ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> entries;
    private String gameType;
    private String gameTypeName;
    private Integer dayInternal;
    private Integer minimumJackpotAmountInternal;

    @Override
    public LotteryCartItemDTO.Builder setId(String id) {
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setProductType(ProductType productType) {
      if (productType == null) {
        throw new NullPointerException("Null productType");
      }
      this.productType = productType;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setGameOffer(String gameOffer) {
      this.gameOffer = gameOffer;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setAnalyticsProductType(String analyticsProductType) {
      this.analyticsProductType = analyticsProductType;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setQuantity(Integer quantityInternal) {
      this.quantityInternal = quantityInternal;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setDrawPrizePool(MonetaryAmountDTO drawPrizePool) {
      this.drawPrizePool = drawPrizePool;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setUnitPrice(MonetaryAmountDTO unitPrice) {
      if (unitPrice == null) {
        throw new NullPointerException("Null unitPrice");
      }
      this.unitPrice = unitPrice;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setLotteryKey(String lotteryKey) {
      if (lotteryKey == null) {
        throw new NullPointerException("Null lotteryKey");
      }
      this.lotteryKey = lotteryKey;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setLotteryName(String lotteryName) {
      this.lotteryName = lotteryName;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setDrawEncodedIds(ImmutableList<String> drawEncodedIds) {
      this.drawEncodedIds = drawEncodedIds;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setDrawNo(Integer drawNoInternal) {
      this.drawNoInternal = drawNoInternal;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setDrawDate(Date drawDate) {
      this.drawDate = drawDate;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setRecurringPurchaseOptions(RecurringPurchaseOptionsDTO recurringPurchase) {
      this.recurringPurchase = recurringPurchase;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setFavourite(Boolean favouriteInternal) {
      this.favouriteInternal = favouriteInternal;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setDay(Integer dayInternal) {
      this.dayInternal = dayInternal;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setDrawOffset(Integer drawOffset) {
      this.drawOffset = drawOffset;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setNumWeeks(Integer numWeeks) {
      this.numWeeks = numWeeks;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setNumDraws(Integer numDrawsInternal) {
      this.numDrawsInternal = numDrawsInternal;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setNumGames(Integer numGamesInternal) {
      this.numGamesInternal = numGamesInternal;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setMinimumJackpotAmount(Integer minimumJackpotAmountInternal) {
      this.minimumJackpotAmountInternal = minimumJackpotAmountInternal;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setEntries(ImmutableList<ImmutableList<LotteryCartItemEntryDTO>> entries) {
      this.entries = entries;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setGames(ImmutableList<LotteryCartItemGameDTO> games) {
      this.games = games;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setGameOfferName(String gameOfferName) {
      this.gameOfferName = gameOfferName;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setBrandingKey(String brandingKey) {
      this.brandingKey = brandingKey;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setGameOfferDescription(String gameOfferDescription) {
      this.gameOfferDescription = gameOfferDescription;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setGameType(String gameType) {
      this.gameType = gameType;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setGameTypeName(String gameTypeName) {
      this.gameTypeName = gameTypeName;
      return this;
    }

    @Override
    public LotteryCartItemDTO.Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    /**
     * Collects every absent required property into one message instead of stopping at the first.
     * With id and lotteryKey unset, the accumulator becomes " id lotteryKey" and the exception
     * reads "Missing required properties: id lotteryKey".
     */
    @Override
    public LotteryCartItemDTO build() {
      String missing = "";
      if (this.id == null) {
        missing += " id";
      }
      if (this.productType == null) {
        missing += " productType";
      }
      if (this.unitPrice == null) {
        missing += " unitPrice";
      }
      if (this.lotteryKey == null) {
        missing += " lotteryKey";
      }
      // Each absent property appends a word to the accumulator, so an empty accumulator means all
      // four required properties were set.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments follow the constructor's parameter order exactly, and optional values still null
      // pass through unchanged.
      return new AutoValue_LotteryCartItemDTO(
          this.id,
          this.productType,
          this.analyticsProductType,
          this.quantityInternal,
          this.drawPrizePool,
          this.unitPrice,
          this.lotteryKey,
          this.lotteryName,
          this.drawEncodedIds,
          this.drawNoInternal,
          this.drawDate,
          this.recurringPurchase,
          this.favouriteInternal,
          this.description,
          this.drawOffset,
          this.brandingKey,
          this.gameOffer,
          this.gameOfferName,
          this.gameOfferDescription,
          this.numDrawsInternal,
          this.numGamesInternal,
          this.numWeeks,
          this.games,
          this.entries,
          this.gameType,
          this.gameTypeName,
          this.dayInternal,
          this.minimumJackpotAmountInternal);
    }
  }

}
