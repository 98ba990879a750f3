/*
 * Holds one social syndicate session order as an immutable value of twenty final fields, filled
 * once through the package-private constructor and read back through accessors that override the
 * abstract OrderSocialSyndicateSessionDTO. Each accessor carries a Moshi @Json name that maps it
 * to a snake_case JSON key. The constructor rejects null for the id, raw type, branding key and
 * session id, and every other field may be null. equals, hashCode and toString all walk the same
 * fields in constructor order, so a field added here must be added to all four places together.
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
 * Package-private and final, so outside the package only the abstract parent type is visible, and
 * no subclass can change the equality rules below.
 */
final class AutoValue_OrderSocialSyndicateSessionDTO extends OrderSocialSyndicateSessionDTO {

  /**
   * Required: never null after construction, which lets equals and hashCode call its methods
   * without a null guard.
   */
  private final String getId;

  private final String getRawType;

  private final String getOfferKey;

  private final String getBrandingKey;

  private final String getName;

  private final String getDescription;

  private final MonetaryAmountDTO getPrice;

  /**
   * Holds the Date instance passed in, not a copy, so a later change to that instance also changes
   * what equals and hashCode see.
   */
  private final Date getPurchaseDate;

  private final OrderStatusDTO getStatus;

  /**
   * Nullable; when this side is null, equals matches only a null list on the other side, so an
   * empty list does not match it.
   */
  private final ImmutableList<BaseOrderPrizeDTO> getPrizes;

  private final RecurringPurchaseDTO getRecurringPurchase;

  /**
   * Boxed Boolean, so it holds true, false or null; equals treats two nulls as a match.
   */
  private final Boolean isReplayableInternal;

  private final String getWonFromProductId;

  private final ImmutableList<DrawCondensedDTO> getDraws;

  private final Boolean isPaperTicket;

  private final String getPaperTicketBarcode;

  /**
   * Boxed Integer like the share count below: null is kept as is, not turned into zero.
   */
  private final Integer getSizeInternal;

  private final Integer getNumberSharesInternal;

  private final BaseOrderSyndicateDTO.SyndicateProductDetailsDTO getProductDetails;

  private final String getSessionId;

  /**
   * Takes the fields in the same order as toString, equals and hashCode list them; every argument
   * is stored as passed, with no defaulting or copying.
   */
  AutoValue_OrderSocialSyndicateSessionDTO(
      String getId,
      String getRawType,
      String getOfferKey,
      String getBrandingKey,
      String getName,
      String getDescription,
      MonetaryAmountDTO getPrice,
      Date getPurchaseDate,
      OrderStatusDTO getStatus,
      ImmutableList<BaseOrderPrizeDTO> getPrizes,
      RecurringPurchaseDTO getRecurringPurchase,
      Boolean isReplayableInternal,
      String getWonFromProductId,
      ImmutableList<DrawCondensedDTO> getDraws,
      Boolean isPaperTicket,
      String getPaperTicketBarcode,
      Integer getSizeInternal,
      Integer getNumberSharesInternal,
      BaseOrderSyndicateDTO.SyndicateProductDetailsDTO getProductDetails,
      String getSessionId) {
    // Each required check runs before its field is assigned, so a null throws NullPointerException
    // naming the parameter and no instance is created.
    if (getId == null) {
      throw new NullPointerException("Null getId");
    }
    this.getId = getId;
    if (getRawType == null) {
      throw new NullPointerException("Null getRawType");
    }
    this.getRawType = getRawType;
    // Fields assigned without a preceding check, such as this one, accept null and keep it as
    // given.
    this.getOfferKey = getOfferKey;
    if (getBrandingKey == null) {
      throw new NullPointerException("Null getBrandingKey");
    }
    this.getBrandingKey = getBrandingKey;
    this.getName = getName;
    this.getDescription = getDescription;
    this.getPrice = getPrice;
    this.getPurchaseDate = getPurchaseDate;
    this.getStatus = getStatus;
    this.getPrizes = getPrizes;
    this.getRecurringPurchase = getRecurringPurchase;
    this.isReplayableInternal = isReplayableInternal;
    this.getWonFromProductId = getWonFromProductId;
    this.getDraws = getDraws;
    this.isPaperTicket = isPaperTicket;
    this.getPaperTicketBarcode = getPaperTicketBarcode;
    this.getSizeInternal = getSizeInternal;
    this.getNumberSharesInternal = getNumberSharesInternal;
    this.getProductDetails = getProductDetails;
    // The session id is checked last, so if both the id and the session id are null the thrown
    // message is "Null getId", the first failure in order.
    if (getSessionId == null) {
      throw new NullPointerException("Null getSessionId");
    }
    this.getSessionId = getSessionId;
  }

  /**
   * Return the product id
   */
  @Json(name = "id")
  @Override
  public String getId() {
    return getId;
  }

  /**
   * Return the product 'type' attribute as raw string
   */
  @Json(name = "type")
  @Override
  public String getRawType() {
    return getRawType;
  }

  /**
   * Return the key of product offer that was purchased
   */
  @Json(name = "offer_key")
  @Override
  public String getOfferKey() {
    return getOfferKey;
  }

  /**
   * Return the branding key of the product.
   */
  @Json(name = "branding_key")
  @Override
  public String getBrandingKey() {
    return getBrandingKey;
  }

  /**
   * Return the name of the product.
   */
  @Json(name = "name")
  @Override
  public String getName() {
    return getName;
  }

  /**
   * Return a description of the product.
   */
  @Json(name = "description")
  @Override
  public String getDescription() {
    return getDescription;
  }

  /**
   * Return the price of the product.
   */
  @Json(name = "price")
  @Override
  public MonetaryAmountDTO getPrice() {
    return getPrice;
  }

  /**
   * Return when the product was purchased
   */
  @Json(name = "purchase_date")
  @Override
  public Date getPurchaseDate() {
    return getPurchaseDate;
  }

  /**
   * Return the status information of the product
   */
  @Json(name = "status")
  @Override
  public OrderStatusDTO getStatus() {
    return getStatus;
  }

  /**
   * Return the list of prizes won
   */
  @Json(name = "prizes")
  @Override
  public ImmutableList<BaseOrderPrizeDTO> getPrizes() {
    return getPrizes;
  }

  /**
   * Return the recurring purchase information, if available
   */
  @Json(name = "recurring_purchase")
  @Override
  protected RecurringPurchaseDTO getRecurringPurchase() {
    // The only protected accessor; equals in this package still calls it on the other object, so
    // it takes part in equality like the public ones.
    return getRecurringPurchase;
  }

  /**
   * Return the raw 'replayable' attribute
   */
  @Json(name = "replayable")
  @Override
  public Boolean isReplayableInternal() {
    return isReplayableInternal;
  }

  /**
   * Return the product id from which this product was won.
   */
  @Json(name = "won_from_product_id")
  @Override
  public String getWonFromProductId() {
    return getWonFromProductId;
  }

  /**
   * Return the list of draws relative to this product.
   */
  @Json(name = "draws")
  @Override
  public ImmutableList<DrawCondensedDTO> getDraws() {
    return getDraws;
  }

  /**
   * Return whether this is a paper ticket product.
   */
  @Json(name = "is_paperticket")
  @Override
  public Boolean isPaperTicket() {
    return isPaperTicket;
  }

  /**
   * Return the barcode of a paper ticket
   */
  @Json(name = "paperticket:barcode")
  @Override
  public String getPaperTicketBarcode() {
    // The JSON key contains a colon, which the @Json name carries literally.
    return getPaperTicketBarcode;
  }

  /**
   * Return the size of the social syndicate.
   */
  @Json(name = "size")
  @Override
  public Integer getSizeInternal() {
    return getSizeInternal;
  }

  /**
   * Return the number of shares.
   */
  @Json(name = "num_shares")
  @Override
  public Integer getNumberSharesInternal() {
    return getNumberSharesInternal;
  }

  /**
   * Return details of the product on which the social syndicate is based
   */
  @Json(name = "product_details")
  @Override
  public BaseOrderSyndicateDTO.SyndicateProductDetailsDTO getProductDetails() {
    return getProductDetails;
  }

  /**
   * Return the unique id for this social syndicate session
   */
  @Json(name = "session_id")
  @Override
  public String getSessionId() {
    return getSessionId;
  }

  @Override
  public String toString() {
    // Lists every field in constructor order; null fields print as the text null through string
    // concatenation, and the label uses the parent type name.
    return "OrderSocialSyndicateSessionDTO{"
        + "getId=" + getId + ", "
        + "getRawType=" + getRawType + ", "
        + "getOfferKey=" + getOfferKey + ", "
        + "getBrandingKey=" + getBrandingKey + ", "
        + "getName=" + getName + ", "
        + "getDescription=" + getDescription + ", "
        + "getPrice=" + getPrice + ", "
        + "getPurchaseDate=" + getPurchaseDate + ", "
        + "getStatus=" + getStatus + ", "
        + "getPrizes=" + getPrizes + ", "
        + "getRecurringPurchase=" + getRecurringPurchase + ", "
        + "isReplayableInternal=" + isReplayableInternal + ", "
        + "getWonFromProductId=" + getWonFromProductId + ", "
        + "getDraws=" + getDraws + ", "
        + "isPaperTicket=" + isPaperTicket + ", "
        + "getPaperTicketBarcode=" + getPaperTicketBarcode + ", "
        + "getSizeInternal=" + getSizeInternal + ", "
        + "getNumberSharesInternal=" + getNumberSharesInternal + ", "
        + "getProductDetails=" + getProductDetails + ", "
        + "getSessionId=" + getSessionId
        + "}";
  }

  /**
   * Accepts any OrderSocialSyndicateSessionDTO, not only this class, and reads the other object
   * through its accessors, so this method returns true for another implementation holding the same
   * values.
   */
  @Override
  public boolean equals(Object o) {
    // Same reference short-cuts to true without comparing fields.
    if (o == this) {
      return true;
    }
    if (o instanceof OrderSocialSyndicateSessionDTO) {
      // The cast follows the instanceof test, and the other object's fields are read only through
      // its accessors.
      OrderSocialSyndicateSessionDTO that = (OrderSocialSyndicateSessionDTO) o;
      // Required fields use equals directly; optional ones use a null-safe form where two nulls
      // match and null never matches a value. Comparison stops at the first mismatch because of
      // the && chain.
      return (this.getId.equals(that.getId()))
           && (this.getRawType.equals(that.getRawType()))
           && ((this.getOfferKey == null) ? (that.getOfferKey() == null) : this.getOfferKey.equals(that.getOfferKey()))
           && (this.getBrandingKey.equals(that.getBrandingKey()))
           && ((this.getName == null) ? (that.getName() == null) : this.getName.equals(that.getName()))
           && ((this.getDescription == null) ? (that.getDescription() == null) : this.getDescription.equals(that.getDescription()))
           && ((this.getPrice == null) ? (that.getPrice() == null) : this.getPrice.equals(that.getPrice()))
           && ((this.getPurchaseDate == null) ? (that.getPurchaseDate() == null) : this.getPurchaseDate.equals(that.getPurchaseDate()))
           && ((this.getStatus == null) ? (that.getStatus() == null) : this.getStatus.equals(that.getStatus()))
           && ((this.getPrizes == null) ? (that.getPrizes() == null) : this.getPrizes.equals(that.getPrizes()))
           && ((this.getRecurringPurchase == null) ? (that.getRecurringPurchase() == null) : this.getRecurringPurchase.equals(that.getRecurringPurchase()))
           && ((this.isReplayableInternal == null) ? (that.isReplayableInternal() == null) : this.isReplayableInternal.equals(that.isReplayableInternal()))
           && ((this.getWonFromProductId == null) ? (that.getWonFromProductId() == null) : this.getWonFromProductId.equals(that.getWonFromProductId()))
           && ((this.getDraws == null) ? (that.getDraws() == null) : this.getDraws.equals(that.getDraws()))
           && ((this.isPaperTicket == null) ? (that.isPaperTicket() == null) : this.isPaperTicket.equals(that.isPaperTicket()))
           && ((this.getPaperTicketBarcode == null) ? (that.getPaperTicketBarcode() == null) : this.getPaperTicketBarcode.equals(that.getPaperTicketBarcode()))
           && ((this.getSizeInternal == null) ? (that.getSizeInternal() == null) : this.getSizeInternal.equals(that.getSizeInternal()))
           && ((this.getNumberSharesInternal == null) ? (that.getNumberSharesInternal() == null) : this.getNumberSharesInternal.equals(that.getNumberSharesInternal()))
           && ((this.getProductDetails == null) ? (that.getProductDetails() == null) : this.getProductDetails.equals(that.getProductDetails()))
           && (this.getSessionId.equals(that.getSessionId()));
    }
    // Reached for null and for any object that is not an OrderSocialSyndicateSessionDTO.
    return false;
  }

  /**
   * Combines the fields in the same order as equals, so two objects that equals accepts get the
   * same hash.
   */
  @Override
  public int hashCode() {
    // Starts at 1 and, for each field, multiplies by 1000003 then XORs that field's hash, with
    // null adding 0; int overflow wraps silently. For example, if the id hash were 5, after the
    // first step h$ is 1000003 ^ 5 = 1000006. Because each step multiplies first, swapping two
    // fields' values usually changes the result.
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= getId.hashCode();
    h$ *= 1000003;
    h$ ^= getRawType.hashCode();
    h$ *= 1000003;
    h$ ^= (getOfferKey == null) ? 0 : this.getOfferKey.hashCode();
    h$ *= 1000003;
    h$ ^= getBrandingKey.hashCode();
    h$ *= 1000003;
    h$ ^= (getName == null) ? 0 : this.getName.hashCode();
    h$ *= 1000003;
    h$ ^= (getDescription == null) ? 0 : this.getDescription.hashCode();
    h$ *= 1000003;
    h$ ^= (getPrice == null) ? 0 : this.getPrice.hashCode();
    h$ *= 1000003;
    h$ ^= (getPurchaseDate == null) ? 0 : this.getPurchaseDate.hashCode();
    h$ *= 1000003;
    h$ ^= (getStatus == null) ? 0 : this.getStatus.hashCode();
    h$ *= 1000003;
    h$ ^= (getPrizes == null) ? 0 : this.getPrizes.hashCode();
    h$ *= 1000003;
    h$ ^= (getRecurringPurchase == null) ? 0 : this.getRecurringPurchase.hashCode();
    h$ *= 1000003;
    h$ ^= (isReplayableInternal == null) ? 0 : this.isReplayableInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (getWonFromProductId == null) ? 0 : this.getWonFromProductId.hashCode();
    h$ *= 1000003;
    h$ ^= (getDraws == null) ? 0 : this.getDraws.hashCode();
    h$ *= 1000003;
    h$ ^= (isPaperTicket == null) ? 0 : this.isPaperTicket.hashCode();
    h$ *= 1000003;
    h$ ^= (getPaperTicketBarcode == null) ? 0 : this.getPaperTicketBarcode.hashCode();
    h$ *= 1000003;
    h$ ^= (getSizeInternal == null) ? 0 : this.getSizeInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (getNumberSharesInternal == null) ? 0 : this.getNumberSharesInternal.hashCode();
    h$ *= 1000003;
    h$ ^= (getProductDetails == null) ? 0 : this.getProductDetails.hashCode();
    h$ *= 1000003;
    // The session id is mixed in last, with no null guard since the constructor rules out null.
    h$ ^= getSessionId.hashCode();
    return h$;
  }
}
