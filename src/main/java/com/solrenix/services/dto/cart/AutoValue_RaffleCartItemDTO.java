/*
 * Holds one raffle entry in a cart as an immutable value, made only through the nested Builder,
 * whose build() refuses to go on until id, productType, unitPrice and lotteryKey are set and then
 * hands all twenty properties to the private constructor. Each getter carries a Moshi @Json name
 * that ties the property to a snake_case JSON key such as draw_prize_pool. The four required
 * properties are treated as never null: equals and hashCode dereference them directly, while every
 * other property is compared and hashed null-safely. Getters ending in Internal are
 * package-private, so only code in this package can read them.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

import java.util.Date;

@SuppressWarnings({"unused", "SuspiciousNameCombination", "unchecked"})
final class AutoValue_RaffleCartItemDTO extends RaffleCartItemDTO {

  // Required: setId throws on null and build() rejects a missing id, so equals and hashCode call
  // its methods without a null check.
  private final String id;

  // Required; setProductType throws on null, and equality relies on ProductType's own equals.
  private final ProductType productType;

  private final String analyticsProductType;

  // Optional; exposed only through the package-private getQuantityInternal and written under the
  // JSON key quantity, not the field name.
  private final Integer quantityInternal;

  private final MonetaryAmountDTO drawPrizePool;

  // Required, as are lotteryKey, id and productType; these four are the only properties build()
  // checks.
  private final MonetaryAmountDTO unitPrice;

  private final String lotteryKey;

  private final String lotteryName;

  // Optional; a null here and an empty list on the other object count as different in equals,
  // because the null branch demands that the other side also be null.
  private final ImmutableList<String> drawEncodedIds;

  private final Integer drawNoInternal;

  private final Date drawDate;

  // Optional nested options object, compared and hashed through its own equals and hashCode.
  private final RecurringPurchaseOptionsDTO recurringPurchase;

  // Boolean wrapper, so it can be null as well as true or false; equals treats null as its own
  // value.
  private final Boolean favouriteInternal;

  private final String description;

  private final Integer drawOffset;

  private final String brandingKey;

  private final String gameOffer;

  private final String gameOfferName;

  private final String gameOfferDescription;

  private final Integer numRaffleTicketsInternal;

  // Private, so the nested Builder's build() is the only caller here, and it has already checked
  // the four required properties; the constructor itself stores each reference as given, with no
  // checks or copies.
  private AutoValue_RaffleCartItemDTO(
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
      Integer numRaffleTicketsInternal) {
    this.id = id;
    this.productType = productType;
    this.analyticsProductType = analyticsProductType;
    this.quantityInternal = quantityInternal;
    this.drawPrizePool = drawPrizePool;
    this.unitPrice = unitPrice;
    this.lotteryKey = lotteryKey;
    this.lotteryName = lotteryName;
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
    this.numRaffleTicketsInternal = numRaffleTicketsInternal;
  }

  // Each getter returns its stored field; the @Json name gives the key Moshi uses for that
  // property, so changing it changes the JSON without touching the Java name.
  @Json(
      name = "id"
  )
  @Override
  public String getId() {
    return id;
  }

  @Json(
      name = "product_type"
  )
  @Override
  public ProductType getProductType() {
    return productType;
  }

  @Json(
      name = "analytics_product_type"
  )
  @Override
  public String getAnalyticsProductType() {
    return analyticsProductType;
  }

  // Package-private despite being an override, yet serialized under the plain key quantity; null
  // when the Builder never set it.
  @Json(
      name = "quantity"
  )
  @Override
  Integer getQuantityInternal() {
    return quantityInternal;
  }

  @Json(
      name = "draw_prize_pool"
  )
  @Override
  public MonetaryAmountDTO getDrawPrizePool() {
    return drawPrizePool;
  }

  @Json(
      name = "unit_price"
  )
  @Override
  public MonetaryAmountDTO getUnitPrice() {
    return unitPrice;
  }

  @Json(
      name = "lottery_key"
  )
  @Override
  public String getLotteryKey() {
    return lotteryKey;
  }

  @Json(
      name = "lottery_name"
  )
  @Override
  public String getLotteryName() {
    return lotteryName;
  }

  @Json(
      name = "draw_encoded_ids"
  )
  @Override
  public ImmutableList<String> getDrawEncodedIds() {
    return drawEncodedIds;
  }

  // Package-private like getQuantityInternal; maps to the key draw_no.
  @Json(
      name = "draw_no"
  )
  @Override
  Integer getDrawNoInternal() {
    return drawNoInternal;
  }

  @Json(
      name = "draw_date"
  )
  @Override
  public Date getDrawDate() {
    // Returns the same Date object that was passed to setDrawDate, not a copy.
    return drawDate;
  }

  @Json(
      name = "recurring_purchase"
  )
  @Override
  public RecurringPurchaseOptionsDTO getRecurringPurchase() {
    return recurringPurchase;
  }

  // Package-private; the key is favourite, and the result may be null as well as true or false.
  @Json(
      name = "favourite"
  )
  @Override
  Boolean getFavouriteInternal() {
    return favouriteInternal;
  }

  @Json(
      name = "description"
  )
  @Override
  public String getDescription() {
    return description;
  }

  @Json(
      name = "draw_offset"
  )
  @Override
  public Integer getDrawOffset() {
    return drawOffset;
  }

  @Json(
      name = "branding_key"
  )
  @Override
  public String getBrandingKey() {
    return brandingKey;
  }

  @Json(
      name = "game_offer"
  )
  @Override
  public String getGameOffer() {
    return gameOffer;
  }

  @Json(
      name = "game_offer_name"
  )
  @Override
  public String getGameOfferName() {
    return gameOfferName;
  }

  @Json(
      name = "game_offer_description"
  )
  @Override
  public String getGameOfferDescription() {
    return gameOfferDescription;
  }

  // Package-private; maps to the key num_raffle_tickets.
  @Json(
      name = "num_raffle_tickets"
  )
  @Override
  Integer getNumRaffleTicketsInternal() {
    return numRaffleTicketsInternal;
  }

  @Override
  public String toString() {
    // Lists every property in declaration order under the name RaffleCartItemDTO; string
    // concatenation prints null properties as the text null rather than failing.
    return "RaffleCartItemDTO{"
        + "id=" + id + ", "
        + "productType=" + productType + ", "
        + "analyticsProductType=" + analyticsProductType + ", "
        + "quantityInternal=" + quantityInternal + ", "
        + "drawPrizePool=" + drawPrizePool + ", "
        + "unitPrice=" + unitPrice + ", "
        + "lotteryKey=" + lotteryKey + ", "
        + "lotteryName=" + lotteryName + ", "
        + "drawEncodedIds=" + drawEncodedIds + ", "
        + "drawNoInternal=" + drawNoInternal + ", "
        + "drawDate=" + drawDate + ", "
        + "recurringPurchase=" + recurringPurchase + ", "
        + "favouriteInternal=" + favouriteInternal + ", "
        + "description=" + description + ", "
        + "drawOffset=" + drawOffset + ", "
        + "brandingKey=" + brandingKey + ", "
        + "gameOffer=" + gameOffer + ", "
        + "gameOfferName=" + gameOfferName + ", "
        + "gameOfferDescription=" + gameOfferDescription + ", "
        + "numRaffleTicketsInternal=" + numRaffleTicketsInternal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    // Identity shortcut that skips the twenty field comparisons when an object is compared with
    // itself.
    if (o == this) {
      return true;
    }
    // Any RaffleCartItemDTO qualifies, not only this class, so the other object is read through
    // its getters, including the package-private Internal ones reachable from this package.
    if (o instanceof RaffleCartItemDTO) {
      RaffleCartItemDTO that = (RaffleCartItemDTO) o;
      // Required properties use plain equals; each optional one matches when both sides are null
      // or when equals holds, so description null here and a non-null description there gives
      // false.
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
          && ((this.numRaffleTicketsInternal == null) ? (that.getNumRaffleTicketsInternal() == null) : this.numRaffleTicketsInternal.equals(that.getNumRaffleTicketsInternal()));
    }
    // Reached for null and for any object that is not a RaffleCartItemDTO, since instanceof is
    // false for null.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and, for each property in turn, multiplies by 1000003 and XORs in that
    // property's hash; for an id hashing to 5 the first step gives 1000003 ^ 5 = 1000006.
    int h$ = 1;
    h$ *= 1000003;
    // id, productType, unitPrice and lotteryKey are hashed without null checks; the others add 0
    // when null, which keeps hashCode consistent with equals treating two nulls as equal.
    h$ ^= this.id.hashCode();
    h$ *= 1000003;
    h$ ^= this.productType.hashCode();
    h$ *= 1000003;
    h$ ^= (analyticsProductType == null) ? 0 : this.analyticsProductType.hashCode();
    h$ *= 1000003;
    h$ ^= (quantityInternal == null) ? 0 : this.quantityInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (drawPrizePool == null) ? 0 : this.drawPrizePool.hashCode();
    h$ *= 1000003;
    h$ ^= this.unitPrice.hashCode();
    h$ *= 1000003;
    h$ ^= this.lotteryKey.hashCode();
    h$ *= 1000003;
    h$ ^= (lotteryName == null) ? 0 : this.lotteryName.hashCode();
    h$ *= 1000003;
    h$ ^= (drawEncodedIds == null) ? 0 : this.drawEncodedIds.hashCode();
    h$ *= 1000003;
    h$ ^= (drawNoInternal == null) ? 0 : this.drawNoInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (drawDate == null) ? 0 : this.drawDate.hashCode();
    h$ *= 1000003;
    h$ ^= (recurringPurchase == null) ? 0 : this.recurringPurchase.hashCode();
    h$ *= 1000003;
    h$ ^= (favouriteInternal == null) ? 0 : this.favouriteInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : this.description.hashCode();
    h$ *= 1000003;
    h$ ^= (drawOffset == null) ? 0 : this.drawOffset.hashCode();
    h$ *= 1000003;
    h$ ^= (brandingKey == null) ? 0 : this.brandingKey.hashCode();
    h$ *= 1000003;
    h$ ^= (gameOffer == null) ? 0 : this.gameOffer.hashCode();
    h$ *= 1000003;
    h$ ^= (gameOfferName == null) ? 0 : this.gameOfferName.hashCode();
    h$ *= 1000003;
    h$ ^= (gameOfferDescription == null) ? 0 : this.gameOfferDescription.hashCode();
    h$ *= 1000003;
    h$ ^= (numRaffleTicketsInternal == null) ? 0 : this.numRaffleTicketsInternal.hashCode();
    // Overflow in the multiplications wraps silently, and the result depends on the property order
    // above, so reordering the steps changes the hash values.
    return h$;
  }

  // Mutable collector whose setters return this for chaining; nothing is checked across properties
  // until build(), apart from the null checks in the four required setters.
  static final class Builder extends RaffleCartItemDTO.Builder {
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
    private Integer numRaffleTicketsInternal;

    @Override
    public RaffleCartItemDTO.Builder setId(String id) {
      // Required setters throw NullPointerException at once with the message Null plus the
      // property name, so a required property can be null at build() only if its setter was never
      // called.
      if (id == null) {
        throw new NullPointerException("Null id");
      }
      this.id = id;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setProductType(ProductType productType) {
      if (productType == null) {
        throw new NullPointerException("Null productType");
      }
      this.productType = productType;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setAnalyticsProductType(String analyticsProductType) {
      // Optional setters accept null, which clears any value set earlier.
      this.analyticsProductType = analyticsProductType;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setQuantityInternal(Integer quantityInternal) {
      this.quantityInternal = quantityInternal;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setDrawPrizePool(MonetaryAmountDTO drawPrizePool) {
      this.drawPrizePool = drawPrizePool;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setUnitPrice(MonetaryAmountDTO unitPrice) {
      if (unitPrice == null) {
        throw new NullPointerException("Null unitPrice");
      }
      this.unitPrice = unitPrice;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setLotteryKey(String lotteryKey) {
      if (lotteryKey == null) {
        throw new NullPointerException("Null lotteryKey");
      }
      this.lotteryKey = lotteryKey;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setLotteryName(String lotteryName) {
      this.lotteryName = lotteryName;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setDrawEncodedIds(ImmutableList<String> drawEncodedIds) {
      this.drawEncodedIds = drawEncodedIds;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setDrawNoInternal(Integer drawNoInternal) {
      this.drawNoInternal = drawNoInternal;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setDrawDate(Date drawDate) {
      this.drawDate = drawDate;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setRecurringPurchase(RecurringPurchaseOptionsDTO recurringPurchase) {
      this.recurringPurchase = recurringPurchase;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setFavouriteInternal(Boolean favouriteInternal) {
      this.favouriteInternal = favouriteInternal;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setDescription(String description) {
      this.description = description;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setDrawOffset(Integer drawOffset) {
      this.drawOffset = drawOffset;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setBrandingKey(String brandingKey) {
      this.brandingKey = brandingKey;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setGameOffer(String gameOffer) {
      this.gameOffer = gameOffer;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setGameOfferName(String gameOfferName) {
      this.gameOfferName = gameOfferName;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setGameOfferDescription(String gameOfferDescription) {
      this.gameOfferDescription = gameOfferDescription;
      return this;
    }

    @Override
    public RaffleCartItemDTO.Builder setNumRaffleTicketsInternal(Integer numRaffleTicketsInternal) {
      this.numRaffleTicketsInternal = numRaffleTicketsInternal;
      return this;
    }

    @Override
    public RaffleCartItemDTO build() {
      // Collects the names of every missing required property before throwing, so one exception
      // reports all of them instead of the first only.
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
      // With id and lotteryKey unset the message reads Missing required properties: id lotteryKey,
      // since each name is appended with a leading space.
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Each call makes a new instance from the builder's current fields, so the builder can be
      // called again, and reassigning its properties later leaves instances already built
      // unchanged.
      return new AutoValue_RaffleCartItemDTO(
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
          this.numRaffleTicketsInternal);
    }
  }

}
