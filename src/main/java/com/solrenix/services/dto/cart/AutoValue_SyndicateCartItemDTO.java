/*
 * Immutable value holding one syndicate line of a cart: item identity, product type, price,
 * lottery and draw details, recurring-purchase options and the syndicate it belongs to. Instances
 * come only from the nested AutoValueBuilder. Its setters reject null for six required properties,
 * and build() reports every required property still unset before it calls the private constructor.
 * Each getter carries a Moshi @Json name that ties the property to a snake_case JSON key, such as
 * drawNoInternal to draw_no. equals, hashCode and toString cover all twenty properties and accept
 * null for the fourteen optional ones.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

import java.util.Date;
import java.util.Objects;

/**
 * Implements the getters of SyndicateCartItemDTO by returning final fields that are set once in
 * the constructor, so no method here changes state after construction.
 */
final class AutoValue_SyndicateCartItemDTO extends SyndicateCartItemDTO {

  /**
   * id, productType, unitPrice, lotteryKey, syndicateEncodedId and syndicateKey are non-null in
   * any built instance because the builder rejects null for them. All other fields may be null,
   * and equals and hashCode check each of those before using it.
   */
  private final String id;
  private final ProductType productType;
  private final String analyticsProductType;
  private final Integer quantityInternal;
  private final MonetaryAmountDTO drawPrizePool;
  private final MonetaryAmountDTO unitPrice;
  private final String lotteryKey;
  private final String lotteryName;
  private final ImmutableList<String> drawEncodedIds;
  private final Integer drawNoInternal;
  private final Date drawDate;
  private final RecurringPurchaseOptionsDTO recurringPurchase;
  private final Boolean favouriteInternal;
  private final String description;
  private final Integer drawOffset;
  private final String brandingKey;
  private final String syndicateEncodedId;
  private final String syndicateKey;
  private final String syndicateName;
  private final Boolean isSocialSyndicateInternal;

  /**
   * Private, so build() is its only caller. It does no null checks of its own and relies on
   * build() having already verified the six required properties.
   */
  private AutoValue_SyndicateCartItemDTO(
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
      String syndicateEncodedId,
      String syndicateKey,
      String syndicateName,
      Boolean isSocialSyndicateInternal) {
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
    this.syndicateEncodedId = syndicateEncodedId;
    this.syndicateKey = syndicateKey;
    this.syndicateName = syndicateName;
    this.isSocialSyndicateInternal = isSocialSyndicateInternal;
  }

  @Override
  @Json(name = "id")
  public String getId() {
    return id;
  }

  @Override
  @Json(name = "product_type")
  public ProductType getProductType() {
    return productType;
  }

  @Override
  @Json(name = "analytics_product_type")
  public String getAnalyticsProductType() {
    return analyticsProductType;
  }

  /**
   * Package-private, unlike most getters, but still mapped to the key quantity. The builder fills
   * this field through setQuantity, not a setter named after the field.
   */
  @Override
  @Json(name = "quantity")
  Integer getQuantityInternal() {
    return quantityInternal;
  }

  @Override
  @Json(name = "draw_prize_pool")
  public MonetaryAmountDTO getDrawPrizePool() {
    return drawPrizePool;
  }

  @Override
  @Json(name = "unit_price")
  public MonetaryAmountDTO getUnitPrice() {
    return unitPrice;
  }

  @Override
  @Json(name = "lottery_key")
  public String getLotteryKey() {
    return lotteryKey;
  }

  @Override
  @Json(name = "lottery_name")
  public String getLotteryName() {
    return lotteryName;
  }

  @Override
  @Json(name = "draw_encoded_ids")
  public ImmutableList<String> getDrawEncodedIds() {
    return drawEncodedIds;
  }

  /**
   * Package-private and mapped to draw_no. The builder sets it through setDrawNo.
   */
  @Override
  @Json(name = "draw_no")
  Integer getDrawNoInternal() {
    return drawNoInternal;
  }

  @Override
  @Json(name = "draw_date")
  public Date getDrawDate() {
    return drawDate;
  }

  @Override
  @Json(name = "recurring_purchase")
  public RecurringPurchaseOptionsDTO getRecurringPurchase() {
    return recurringPurchase;
  }

  /**
   * Package-private and mapped to favourite. The builder sets it through setFavourite, and the
   * value may be null as well as true or false.
   */
  @Override
  @Json(name = "favourite")
  Boolean getFavouriteInternal() {
    return favouriteInternal;
  }

  @Override
  @Json(name = "description")
  public String getDescription() {
    return description;
  }

  @Override
  @Json(name = "draw_offset")
  public Integer getDrawOffset() {
    return drawOffset;
  }

  @Override
  @Json(name = "branding_key")
  public String getBrandingKey() {
    return brandingKey;
  }

  @Override
  @Json(name = "syndicate_encoded_id")
  public String getSyndicateEncodedId() {
    return syndicateEncodedId;
  }

  @Override
  @Json(name = "syndicate_key")
  public String getSyndicateKey() {
    return syndicateKey;
  }

  @Override
  @Json(name = "syndicate_name")
  public String getSyndicateName() {
    return syndicateName;
  }

  /**
   * Package-private and mapped to is_social_syndicate. The builder sets it through
   * setSocialSyndicate, and the value may be null.
   */
  @Override
  @Json(name = "is_social_syndicate")
  Boolean getIsSocialSyndicateInternal() {
    return isSocialSyndicateInternal;
  }

  /**
   * Lists every field in declaration order under the label SyndicateCartItemDTO. String
   * concatenation prints a null field as the text null, so this method never throws on optional
   * values.
   */
  @Override
  public String toString() {
    return "SyndicateCartItemDTO{"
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
        + "syndicateEncodedId=" + syndicateEncodedId + ", "
        + "syndicateKey=" + syndicateKey + ", "
        + "syndicateName=" + syndicateName + ", "
        + "isSocialSyndicateInternal=" + isSocialSyndicateInternal
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any SyndicateCartItemDTO, not only this class, and reads the other object through
    // its getters. A different implementation with the same property values therefore compares
    // equal.
    if (o instanceof SyndicateCartItemDTO) {
      SyndicateCartItemDTO that = (SyndicateCartItemDTO) o;
      // Required fields are compared with a direct equals call, which cannot throw on this side
      // because build() guarantees they are non-null. Optional fields use the ternary, so two
      // nulls match and a null never matches a value. The && chain stops at the first differing
      // property.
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
           && (this.syndicateEncodedId.equals(that.getSyndicateEncodedId()))
           && (this.syndicateKey.equals(that.getSyndicateKey()))
           && ((this.syndicateName == null) ? (that.getSyndicateName() == null) : this.syndicateName.equals(that.getSyndicateName()))
           && ((this.isSocialSyndicateInternal == null) ? (that.getIsSocialSyndicateInternal() == null) : this.isSocialSyndicateInternal.equals(that.getIsSocialSyndicateInternal()));
    }
    // Reached for null and for any object that is not a SyndicateCartItemDTO, since instanceof is
    // false for null.
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1. For each property in declaration order it multiplies by 1000003 and XORs in
    // that property's hash, using 0 for a null optional, and int overflow simply wraps. The first
    // step gives 1 * 1000003 = 1000003, then 1000003 ^ id.hashCode(). It agrees with equals
    // because both use the same twenty properties with the same null handling.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= productType.hashCode();
    h$ *= 1000003;
    h$ ^= (analyticsProductType == null) ? 0 : this.analyticsProductType.hashCode();
    h$ *= 1000003;
    h$ ^= (quantityInternal == null) ? 0 : this.quantityInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (drawPrizePool == null) ? 0 : this.drawPrizePool.hashCode();
    h$ *= 1000003;
    h$ ^= unitPrice.hashCode();
    h$ *= 1000003;
    h$ ^= lotteryKey.hashCode();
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
    h$ ^= syndicateEncodedId.hashCode();
    h$ *= 1000003;
    h$ ^= syndicateKey.hashCode();
    h$ *= 1000003;
    h$ ^= (syndicateName == null) ? 0 : this.syndicateName.hashCode();
    h$ *= 1000003;
    h$ ^= (isSocialSyndicateInternal == null) ? 0 : this.isSocialSyndicateInternal.hashCode();
    return h$;
  }

  /**
   * Mutable holder for the twenty properties, all starting as null. build() may be called more
   * than once. Each call creates a new instance from the current values and leaves the builder
   * unchanged, so later setter calls do not affect instances already built.
   */
  static final class AutoValueBuilder extends SyndicateCartItemDTO.Builder {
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
    private String syndicateEncodedId;
    private String syndicateKey;
    private String syndicateName;
    private Boolean isSocialSyndicateInternal;
    /**
     * Required property. A null argument fails here at once with NullPointerException("Null id")
     * instead of being reported later by build(). The setters for productType, unitPrice,
     * lotteryKey, syndicateEncodedId and syndicateKey follow the same rule.
     */
    @Override
    public SyndicateCartItemDTO.Builder setId(String id) {
      this.id = Objects.requireNonNull(id, "Null id");
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setProductType(ProductType productType) {
      this.productType = Objects.requireNonNull(productType, "Null productType");
      return this;
    }
    /**
     * Optional property. null is stored as given and leaves the property unset in the built
     * instance. Every non-required setter below behaves the same way.
     */
    @Override
    public SyndicateCartItemDTO.Builder setAnalyticsProductType(String analyticsProductType) {
      this.analyticsProductType = analyticsProductType;
      return this;
    }
    /**
     * The parameter is stored in quantityInternal, the field behind getQuantityInternal and the
     * quantity JSON key.
     */
    @Override
    public SyndicateCartItemDTO.Builder setQuantity(Integer quantityInternal) {
      this.quantityInternal = quantityInternal;
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setDrawPrizePool(MonetaryAmountDTO drawPrizePool) {
      this.drawPrizePool = drawPrizePool;
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setUnitPrice(MonetaryAmountDTO unitPrice) {
      this.unitPrice = Objects.requireNonNull(unitPrice, "Null unitPrice");
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setLotteryKey(String lotteryKey) {
      this.lotteryKey = Objects.requireNonNull(lotteryKey, "Null lotteryKey");
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setLotteryName(String lotteryName) {
      this.lotteryName = lotteryName;
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setDrawEncodedIds(ImmutableList<String> drawEncodedIds) {
      this.drawEncodedIds = drawEncodedIds;
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setDrawNo(Integer drawNoInternal) {
      this.drawNoInternal = drawNoInternal;
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setDrawDate(Date drawDate) {
      this.drawDate = drawDate;
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setRecurringPurchase(RecurringPurchaseOptionsDTO recurringPurchase) {
      this.recurringPurchase = recurringPurchase;
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setFavourite(Boolean favouriteInternal) {
      this.favouriteInternal = favouriteInternal;
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setDescription(String description) {
      this.description = description;
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setDrawOffset(Integer drawOffset) {
      this.drawOffset = drawOffset;
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setBrandingKey(String brandingKey) {
      this.brandingKey = brandingKey;
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setSyndicateEncodedId(String syndicateEncodedId) {
      this.syndicateEncodedId = Objects.requireNonNull(syndicateEncodedId, "Null syndicateEncodedId");
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setSyndicateKey(String syndicateKey) {
      this.syndicateKey = Objects.requireNonNull(syndicateKey, "Null syndicateKey");
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setSyndicateName(String syndicateName) {
      this.syndicateName = syndicateName;
      return this;
    }
    @Override
    public SyndicateCartItemDTO.Builder setSocialSyndicate(Boolean isSocialSyndicateInternal) {
      this.isSocialSyndicateInternal = isSocialSyndicateInternal;
      return this;
    }
    /**
     * Needed as well as the setter checks, because a required setter that was never called still
     * leaves its field null. It checks the same six properties whose setters call requireNonNull,
     * in declaration order.
     */
    @Override
    public SyndicateCartItemDTO build() {
      // Appends the name of each required property that is still null, each preceded by a space,
      // so one exception reports all of them. For example, with id and syndicateKey unset the
      // message is "Missing required properties: id syndicateKey".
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
      if (this.syndicateEncodedId == null) {
        missing += " syndicateEncodedId";
      }
      if (this.syndicateKey == null) {
        missing += " syndicateKey";
      }
      if (!missing.isEmpty()) {
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      // Arguments are positional and must follow the constructor's parameter order. Adding or
      // reordering a property means changing both lists together, or values land in the wrong
      // fields without any error wherever the types match.
      return new AutoValue_SyndicateCartItemDTO(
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
          this.syndicateEncodedId,
          this.syndicateKey,
          this.syndicateName,
          this.isSocialSyndicateInternal);
    }
  }

}
