/*
 * An immutable order value object holding twenty fields, set once by the constructor and read back
 * through getters. The constructor rejects null for id, rawType and brandingKey; every other field
 * may be null. Each getter carries a Moshi @Json annotation naming the JSON key it maps to, so the
 * key spelling lives here rather than in the getter names. The equals, hashCode and toString
 * methods all walk the same twenty fields in the same order.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.BaseOrderPrizeDTO;
import com.solrenix.services.dto.DrawCondensedDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.RecurringPurchaseDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

import java.util.Date;

/**
 * Concrete, package-private subclass of OrderSyndicateDTO that stores each abstract getter's value
 * in a final field, so an instance cannot change after construction.
 */
final class AutoValue_OrderSyndicateDTO extends OrderSyndicateDTO {

  /**
   * Required: the constructor throws if this is null, so equals and hashCode use it without a null
   * check.
   */
  private final String id;

  /**
   * Required like id; it is read and written under the JSON key "type", not "raw_type".
   */
  private final String rawType;

  private final String offerKey;

  private final String brandingKey;

  private final String name;

  private final String description;

  private final MonetaryAmountDTO price;

  private final Date purchaseDate;

  private final OrderStatusDTO status;

  private final ImmutableList<BaseOrderPrizeDTO> prizes;

  private final RecurringPurchaseDTO recurringPurchase;

  private final Boolean replayable;

  private final String wonFromProductId;

  private final ImmutableList<DrawCondensedDTO> draws;

  /**
   * A Boolean rather than a boolean, so null (key absent) stays distinct from false.
   */
  private final Boolean paperTicket;

  /**
   * The field name uses a lower-case b while its getter is getPaperTicketBarcode; the two refer to
   * the same value.
   */
  private final String paperTicketbarcode;

  private final Integer sizeInternal;

  private final Integer numberSharesInternal;

  private final BaseOrderSyndicateDTO.SyndicateProductDetailsDTO productDetails;

  private final String socialSyndicateId;

  /**
   * Parameters arrive in the same order as the fields, so a caller that swaps two arguments of the
   * same type, such as name and description, compiles without error.
   */
  AutoValue_OrderSyndicateDTO(
      String id,
      String rawType,
      String offerKey,
      String brandingKey,
      String name,
      String description,
      MonetaryAmountDTO price,
      Date purchaseDate,
      OrderStatusDTO status,
      ImmutableList<BaseOrderPrizeDTO> prizes,
      RecurringPurchaseDTO recurringPurchase,
      Boolean replayable,
      String wonFromProductId,
      ImmutableList<DrawCondensedDTO> draws,
      Boolean paperTicket,
      String paperTicketbarcode,
      Integer sizeInternal,
      Integer numberSharesInternal,
      BaseOrderSyndicateDTO.SyndicateProductDetailsDTO productDetails,
      String socialSyndicateId) {
    // Each required field is checked before it is assigned, and the message names the getter, not
    // the field, for example "Null getId" for a null id.
    if (id == null) {
      throw new NullPointerException("Null getId");
    }
    this.id = id;
    if (rawType == null) {
      throw new NullPointerException("Null getRawType");
    }
    this.rawType = rawType;
    // No check here, so offerKey and every later field may be null.
    this.offerKey = offerKey;
    if (brandingKey == null) {
      throw new NullPointerException("Null getBrandingKey");
    }
    this.brandingKey = brandingKey;
    this.name = name;
    this.description = description;
    this.price = price;
    this.purchaseDate = purchaseDate;
    this.status = status;
    // The list reference is stored exactly as passed; prizes and draws may also be null rather
    // than empty.
    this.prizes = prizes;
    this.recurringPurchase = recurringPurchase;
    this.replayable = replayable;
    this.wonFromProductId = wonFromProductId;
    this.draws = draws;
    this.paperTicket = paperTicket;
    this.paperTicketbarcode = paperTicketbarcode;
    this.sizeInternal = sizeInternal;
    this.numberSharesInternal = numberSharesInternal;
    this.productDetails = productDetails;
    this.socialSyndicateId = socialSyndicateId;
  }

  @Json(name = "id")
  @Override
  public String getId() {
    return id;
  }

  /**
   * The key "type" maps to getRawType; renaming this annotation changes how the field is read and
   * written.
   */
  @Json(name = "type")
  @Override
  public String getRawType() {
    return rawType;
  }

  @Json(name = "offer_key")
  @Override
  public String getOfferKey() {
    return offerKey;
  }

  @Json(name = "branding_key")
  @Override
  public String getBrandingKey() {
    return brandingKey;
  }

  @Json(name = "name")
  @Override
  public String getName() {
    return name;
  }

  @Json(name = "description")
  @Override
  public String getDescription() {
    return description;
  }

  @Json(name = "price")
  @Override
  public MonetaryAmountDTO getPrice() {
    return price;
  }

  @Json(name = "purchase_date")
  @Override
  public Date getPurchaseDate() {
    return purchaseDate;
  }

  @Json(name = "status")
  @Override
  public OrderStatusDTO getStatus() {
    return status;
  }

  @Json(name = "prizes")
  @Override
  public ImmutableList<BaseOrderPrizeDTO> getPrizes() {
    return prizes;
  }

  /**
   * The getter is protected but still annotated and still compared in equals, so the
   * recurring-purchase data takes part in equality even though outside callers cannot read it.
   */
  @Json(name = "recurring_purchase")
  @Override
  protected RecurringPurchaseDTO getRecurringPurchase() {
    return recurringPurchase;
  }

  /**
   * The key "replayable" maps to isReplayableInternal and returns a nullable Boolean; null means
   * the key was absent, which is not the same as false.
   */
  @Json(name = "replayable")
  @Override
  public Boolean isReplayableInternal() {
    return replayable;
  }

  @Json(name = "won_from_product_id")
  @Override
  public String getWonFromProductId() {
    return wonFromProductId;
  }

  @Json(name = "draws")
  @Override
  public ImmutableList<DrawCondensedDTO> getDraws() {
    return draws;
  }

  @Json(name = "is_paperticket")
  @Override
  public Boolean isPaperTicket() {
    return paperTicket;
  }

  /**
   * The JSON key contains a colon, so it can only be matched through this annotation and never
   * through the field name.
   */
  @Json(name = "paperticket:barcode")
  @Override
  public String getPaperTicketBarcode() {
    return paperTicketbarcode;
  }

  /**
   * The key "size" maps to a nullable Integer.
   */
  @Json(name = "size")
  @Override
  public Integer getSizeInternal() {
    return sizeInternal;
  }

  /**
   * The key "num_shares" maps to a nullable Integer.
   */
  @Json(name = "num_shares")
  @Override
  public Integer getNumberSharesInternal() {
    return numberSharesInternal;
  }

  @Json(name = "product_details")
  @Override
  public BaseOrderSyndicateDTO.SyndicateProductDetailsDTO getProductDetails() {
    return productDetails;
  }

  @Json(name = "social_syndicate_id")
  @Override
  public String getSocialSyndicateId() {
    return socialSyndicateId;
  }

  @Override
  public String toString() {
    // The labels are getter names rather than JSON keys; string concatenation prints a null field
    // as the text "null", so this never throws.
    return "OrderSyndicateDTO{"
        + "getId=" + id + ", "
        + "getRawType=" + rawType + ", "
        + "getOfferKey=" + offerKey + ", "
        + "getBrandingKey=" + brandingKey + ", "
        + "getName=" + name + ", "
        + "getDescription=" + description + ", "
        + "getPrice=" + price + ", "
        + "getPurchaseDate=" + purchaseDate + ", "
        + "getStatus=" + status + ", "
        + "getPrizes=" + prizes + ", "
        + "getRecurringPurchase=" + recurringPurchase + ", "
        + "isReplayableInternal=" + replayable + ", "
        + "getWonFromProductId=" + wonFromProductId + ", "
        + "getDraws=" + draws + ", "
        + "isPaperTicket=" + paperTicket + ", "
        + "getPaperTicketBarcode=" + paperTicketbarcode + ", "
        + "getSizeInternal=" + sizeInternal + ", "
        + "getNumberSharesInternal=" + numberSharesInternal + ", "
        + "getProductDetails=" + productDetails + ", "
        + "getSocialSyndicateId=" + socialSyndicateId
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // The test is against the abstract type and reads the other side only through getters, so
    // another OrderSyndicateDTO implementation with the same values also compares equal.
    if (o instanceof OrderSyndicateDTO) {
      OrderSyndicateDTO that = (OrderSyndicateDTO) o;
      // The three required fields (id, rawType, brandingKey) are compared directly because the
      // constructor keeps them non-null; each other field uses a null-safe check where two nulls
      // match and a single null does not. The && chain stops at the first field that differs.
      return this.id.equals(that.getId())
          && this.rawType.equals(that.getRawType())
          && (this.offerKey == null ? that.getOfferKey() == null : this.offerKey.equals(that.getOfferKey()))
          && this.brandingKey.equals(that.getBrandingKey())
          && (this.name == null ? that.getName() == null : this.name.equals(that.getName()))
          && (this.description == null ? that.getDescription() == null : this.description.equals(that.getDescription()))
          && (this.price == null ? that.getPrice() == null : this.price.equals(that.getPrice()))
          && (this.purchaseDate == null ? that.getPurchaseDate() == null : this.purchaseDate.equals(that.getPurchaseDate()))
          && (this.status == null ? that.getStatus() == null : this.status.equals(that.getStatus()))
          && (this.prizes == null ? that.getPrizes() == null : this.prizes.equals(that.getPrizes()))
          && (this.recurringPurchase == null ? that.getRecurringPurchase() == null : this.recurringPurchase.equals(that.getRecurringPurchase()))
          && (this.replayable == null ? that.isReplayableInternal() == null : this.replayable.equals(that.isReplayableInternal()))
          && (this.wonFromProductId == null ? that.getWonFromProductId() == null : this.wonFromProductId.equals(that.getWonFromProductId()))
          && (this.draws == null ? that.getDraws() == null : this.draws.equals(that.getDraws()))
          && (this.paperTicket == null ? that.isPaperTicket() == null : this.paperTicket.equals(that.isPaperTicket()))
          && (this.paperTicketbarcode == null ? that.getPaperTicketBarcode() == null : this.paperTicketbarcode.equals(that.getPaperTicketBarcode()))
          && (this.sizeInternal == null ? that.getSizeInternal() == null : this.sizeInternal.equals(that.getSizeInternal()))
          && (this.numberSharesInternal == null ? that.getNumberSharesInternal() == null : this.numberSharesInternal.equals(that.getNumberSharesInternal()))
          && (this.productDetails == null ? that.getProductDetails() == null : this.productDetails.equals(that.getProductDetails()))
          && (this.socialSyndicateId == null ? that.getSocialSyndicateId() == null : this.socialSyndicateId.equals(that.getSocialSyndicateId()));
    }
    // Reached for null and for any object that is not an OrderSyndicateDTO.
    return false;
  }

  @Override
  public int hashCode() {
    // The hash starts at 1, then for each field it multiplies by 1000003 and XORs in that field's
    // hash, letting int overflow wrap. For example, if id.hashCode() were 3, the first step gives
    // 1 * 1000003 = 1000003, and 1000003 ^ 3 = 1000000.
    int h$ = 1;
    h$ *= 1000003;
    // No null guard here, since the constructor has already rejected a null id.
    h$ ^= id.hashCode();
    h$ *= 1000003;
    h$ ^= rawType.hashCode();
    h$ *= 1000003;
    // A null field contributes 0, the same as a value whose hash is 0; equals still tells the two
    // cases apart.
    h$ ^= (offerKey == null) ? 0 : offerKey.hashCode();
    h$ *= 1000003;
    h$ ^= brandingKey.hashCode();
    h$ *= 1000003;
    h$ ^= (name == null) ? 0 : name.hashCode();
    h$ *= 1000003;
    h$ ^= (description == null) ? 0 : description.hashCode();
    h$ *= 1000003;
    h$ ^= (price == null) ? 0 : price.hashCode();
    h$ *= 1000003;
    h$ ^= (purchaseDate == null) ? 0 : purchaseDate.hashCode();
    h$ *= 1000003;
    h$ ^= (status == null) ? 0 : status.hashCode();
    h$ *= 1000003;
    h$ ^= (prizes == null) ? 0 : prizes.hashCode();
    h$ *= 1000003;
    h$ ^= (recurringPurchase == null) ? 0 : recurringPurchase.hashCode();
    h$ *= 1000003;
    h$ ^= (replayable == null) ? 0 : replayable.hashCode();
    h$ *= 1000003;
    h$ ^= (wonFromProductId == null) ? 0 : wonFromProductId.hashCode();
    h$ *= 1000003;
    h$ ^= (draws == null) ? 0 : draws.hashCode();
    h$ *= 1000003;
    h$ ^= (paperTicket == null) ? 0 : paperTicket.hashCode();
    h$ *= 1000003;
    h$ ^= (paperTicketbarcode == null) ? 0 : paperTicketbarcode.hashCode();
    h$ *= 1000003;
    h$ ^= (sizeInternal == null) ? 0 : sizeInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (numberSharesInternal == null) ? 0 : numberSharesInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (productDetails == null) ? 0 : productDetails.hashCode();
    h$ *= 1000003;
    h$ ^= (socialSyndicateId == null) ? 0 : socialSyndicateId.hashCode();
    // Fields are folded in the same order that equals compares them, so two instances equal under
    // equals get the same result here.
    return h$;
  }

}
