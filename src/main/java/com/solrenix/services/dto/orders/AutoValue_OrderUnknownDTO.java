/*
 * Immutable order value for an order whose "type" is not one of the known kinds. It holds sixteen
 * order fields and checks at construction that id, type and branding key are not null. Each getter
 * returns its field unchanged, and its @Json name maps that field to a JSON key. equals, hashCode
 * and toString cover all sixteen fields in declaration order. They treat the three required fields
 * as never null and handle the rest null-safely, so two values match when every field matches.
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
 * Package-private, so code outside this package reaches it only as an OrderUnknownDTO or
 * BaseOrderDTO.
 */
final class AutoValue_OrderUnknownDTO extends OrderUnknownDTO {
  /**
   * Each field is named after the getter that returns it. After construction getId, getRawType and
   * getBrandingKey are never null, and every other field may be null.
   */
  private final String getId;

  private final String getRawType;

  private final String getOfferKey;

  private final String getBrandingKey;

  private final String getName;

  private final String getDescription;

  private final MonetaryAmountDTO getPrice;

  private final Date getPurchaseDate;

  private final OrderStatusDTO getStatus;

  private final ImmutableList<BaseOrderPrizeDTO> getPrizes;

  private final RecurringPurchaseDTO getRecurringPurchase;

  private final Boolean isReplayableInternal;

  private final String getWonFromProductId;

  private final ImmutableList<DrawCondensedDTO> getDraws;

  private final Boolean isPaperTicket;

  private final String getPaperTicketBarcode;

  /**
   * Arguments come in the same order as the fields and must be passed positionally. Many of them
   * share the type String, so two arguments swapped by mistake still compile.
   */
  AutoValue_OrderUnknownDTO(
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
      String getPaperTicketBarcode) {
    // A null id, type or branding key fails at once with a NullPointerException naming the field.
    // That is what lets equals and hashCode call methods on these three without null checks.
    if (getId == null) {
      throw new NullPointerException("Null getId");
    }
    this.getId = getId;
    if (getRawType == null) {
      throw new NullPointerException("Null getRawType");
    }
    this.getRawType = getRawType;
    // The optional fields accept null and are stored as passed, with no copy made here of the Date
    // or the lists.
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
  }

  @Override
  @Json(name="id")
  public String getId() {
    return getId;
  }

  @Override
  @Json(name="type")
  public String getRawType() {
    return getRawType;
  }

  @Override
  @Json(name="offer_key")
  public String getOfferKey() {
    return getOfferKey;
  }

  @Override
  @Json(name="branding_key")
  public String getBrandingKey() {
    return getBrandingKey;
  }

  @Override
  @Json(name="name")
  public String getName() {
    return getName;
  }

  @Override
  @Json(name="description")
  public String getDescription() {
    return getDescription;
  }

  @Override
  @Json(name="price")
  public MonetaryAmountDTO getPrice() {
    return getPrice;
  }

  @Override
  @Json(name="purchase_date")
  public Date getPurchaseDate() {
    return getPurchaseDate;
  }

  @Override
  @Json(name="status")
  public OrderStatusDTO getStatus() {
    return getStatus;
  }

  @Override
  @Json(name="prizes")
  public ImmutableList<BaseOrderPrizeDTO> getPrizes() {
    return getPrizes;
  }

  /**
   * Protected like its abstract declaration, so code outside the package reads the recurring
   * purchase through base-class helpers such as getAutoplayId.
   */
  @Override
  @Json(name="recurring_purchase")
  protected RecurringPurchaseDTO getRecurringPurchase() {
    return getRecurringPurchase;
  }

  /**
   * Returns the raw flag, which may be null; BaseOrderDTO.isReplayable turns null into false.
   */
  @Override
  @Json(name="replayable")
  public Boolean isReplayableInternal() {
    return isReplayableInternal;
  }

  @Override
  @Json(name="won_from_product_id")
  public String getWonFromProductId() {
    return getWonFromProductId;
  }

  @Override
  @Json(name="draws")
  public ImmutableList<DrawCondensedDTO> getDraws() {
    return getDraws;
  }

  @Override
  @Json(name="is_paperticket")
  public Boolean isPaperTicket() {
    return isPaperTicket;
  }

  @Override
  @Json(name="paperticket:barcode")
  public String getPaperTicketBarcode() {
    return getPaperTicketBarcode;
  }

  /**
   * Prints every field by name, with null fields shown as "null".
   */
  @Override
  public String toString() {
    return "OrderUnknownDTO{"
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
        + "getPaperTicketBarcode=" + getPaperTicketBarcode
        + "}";
  }

  /**
   * Any OrderUnknownDTO can match, not just this class. The other object is read through its
   * getters, so another implementation holding the same values compares equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderUnknownDTO) {
      // Casting to the base type is enough because every getter compared here is declared on
      // BaseOrderDTO.
      BaseOrderDTO that = (BaseOrderDTO) o;
      // The three required fields use plain equals. Each optional field matches when both sides
      // are null or equals holds, so two orders that both lack a name still match on name.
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
           && ((this.getPaperTicketBarcode == null) ? (that.getPaperTicketBarcode() == null) : this.getPaperTicketBarcode.equals(that.getPaperTicketBarcode()));
    }
    return false;
  }

  /**
   * Combines the same fields as equals so that equal objects get equal hashes. For each field it
   * multiplies by 1000003 and then XORs in the field's hash, using 0 for null. Starting from 1,
   * the first step gives 1000003 ^ id.hashCode(). Overflow just wraps in int arithmetic.
   */
  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    h$ ^= this.getId.hashCode();
    h$ *= 1000003;
    h$ ^= this.getRawType.hashCode();
    h$ *= 1000003;
    h$ ^= (getOfferKey == null) ? 0 : this.getOfferKey.hashCode();
    h$ *= 1000003;
    h$ ^= this.getBrandingKey.hashCode();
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
    return h$;
  }

}
