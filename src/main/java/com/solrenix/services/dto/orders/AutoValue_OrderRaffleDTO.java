/*
 * Holds one raffle order as an immutable value whose fields are set once in the constructor and
 * read back through overriding accessors. Each accessor carries a Moshi Json name that ties it to
 * a JSON key, such as "purchase_date" or "paperticket:barcode". The id, raw type and branding key
 * must be non-null; every other field may be null. The equals and hashCode methods treat those
 * three as non-null and compare or hash the others in a null-aware way, in the same field order.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.BaseOrderPrizeDTO;
import com.solrenix.services.dto.DrawCondensedDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.RecurringPurchaseDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

import java.util.Date;
import java.util.Objects;

final class AutoValue_OrderRaffleDTO extends OrderRaffleDTO {

  /**
   * Must be non-null (checked in the constructor), so equals and hashCode use it without a null
   * guard.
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

  /**
   * A boxed Boolean has three states: null, true and false. A null here is kept as null and is not
   * turned into false.
   */
  private final Boolean isReplayableInternal;

  private final String getWonFromProductId;

  private final ImmutableList<DrawCondensedDTO> getDraws;

  /**
   * Also a three-state Boolean; equals treats null as different from both true and false.
   */
  private final Boolean isPaperTicket;

  private final String getPaperTicketBarcode;

  private final OrderLotteryDetailDTO getProductDetails;

  /**
   * Assigns every argument as given, without copying. Only getId, getRawType and getBrandingKey
   * are checked, so a null in any of those fails here with a NullPointerException instead of later
   * in equals or hashCode.
   */
  AutoValue_OrderRaffleDTO(String getId, String getRawType, String getOfferKey, String getBrandingKey, String getName, String getDescription, MonetaryAmountDTO getPrice, Date getPurchaseDate, OrderStatusDTO getStatus, ImmutableList<BaseOrderPrizeDTO> getPrizes, RecurringPurchaseDTO getRecurringPurchase, Boolean isReplayableInternal, String getWonFromProductId, ImmutableList<DrawCondensedDTO> getDraws, Boolean isPaperTicket, String getPaperTicketBarcode, OrderLotteryDetailDTO getProductDetails) {
    // The message names the argument, so a null id fails with "Null getId".
    Objects.requireNonNull(getId, "Null getId");
    this.getId = getId;
    Objects.requireNonNull(getRawType, "Null getRawType");
    this.getRawType = getRawType;
    this.getOfferKey = getOfferKey;
    Objects.requireNonNull(getBrandingKey, "Null getBrandingKey");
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
    this.getProductDetails = getProductDetails;
  }

  @Override
  @Json(name = "id")
  public String getId() {
    return getId;
  }

  @Override
  @Json(name = "type")
  public String getRawType() {
    return getRawType;
  }

  @Override
  @Json(name = "offer_key")
  public String getOfferKey() {
    return getOfferKey;
  }

  @Override
  @Json(name = "branding_key")
  public String getBrandingKey() {
    return getBrandingKey;
  }

  @Override
  @Json(name = "name")
  public String getName() {
    return getName;
  }

  @Override
  @Json(name = "description")
  public String getDescription() {
    return getDescription;
  }

  @Override
  @Json(name = "price")
  public MonetaryAmountDTO getPrice() {
    return getPrice;
  }

  @Override
  @Json(name = "purchase_date")
  public Date getPurchaseDate() {
    return getPurchaseDate;
  }

  @Override
  @Json(name = "status")
  public OrderStatusDTO getStatus() {
    return getStatus;
  }

  @Override
  @Json(name = "prizes")
  public ImmutableList<BaseOrderPrizeDTO> getPrizes() {
    return getPrizes;
  }

  /**
   * Protected rather than public, yet equals can still call that.getRecurringPurchase() because
   * the caller is in the same package.
   */
  @Override
  @Json(name = "recurring_purchase")
  protected RecurringPurchaseDTO getRecurringPurchase() {
    return getRecurringPurchase;
  }

  @Override
  @Json(name = "replayable")
  public Boolean isReplayableInternal() {
    return isReplayableInternal;
  }

  @Override
  @Json(name = "won_from_product_id")
  public String getWonFromProductId() {
    return getWonFromProductId;
  }

  @Override
  @Json(name = "draws")
  public ImmutableList<DrawCondensedDTO> getDraws() {
    return getDraws;
  }

  @Override
  @Json(name = "is_paperticket")
  public Boolean isPaperTicket() {
    return isPaperTicket;
  }

  /**
   * The JSON key contains a colon, so it cannot match a plain Java name and must be given
   * explicitly.
   */
  @Override
  @Json(name = "paperticket:barcode")
  public String getPaperTicketBarcode() {
    return getPaperTicketBarcode;
  }

  @Override
  @Json(name = "product_details")
  public OrderLotteryDetailDTO getProductDetails() {
    return getProductDetails;
  }

  @Override
  public String toString() {
    // Null fields print as "null" through string concatenation; lists and nested values print
    // through their own toString.
    return "OrderRaffleDTO{"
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
         + "getProductDetails=" + getProductDetails
        + "}";
  }

  /**
   * Accepts any OrderRaffleDTO, not just this class, and reads the other side through its
   * accessors. Two objects whose fields all match are equal even when their concrete classes
   * differ.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof OrderRaffleDTO) {
      OrderRaffleDTO that = (OrderRaffleDTO) o;
      // The three required fields call equals directly. Every other field first checks for null,
      // so two nulls match, and a null never matches a non-null value.
      return (this.getId.equals(that.getId()))
           && (this.getRawType.equals(that.getRawType()))
           && (this.getOfferKey == null ? that.getOfferKey() == null : this.getOfferKey.equals(that.getOfferKey()))
           && (this.getBrandingKey.equals(that.getBrandingKey()))
           && (this.getName == null ? that.getName() == null : this.getName.equals(that.getName()))
           && (this.getDescription == null ? that.getDescription() == null : this.getDescription.equals(that.getDescription()))
           && (this.getPrice == null ? that.getPrice() == null : this.getPrice.equals(that.getPrice()))
           && (this.getPurchaseDate == null ? that.getPurchaseDate() == null : this.getPurchaseDate.equals(that.getPurchaseDate()))
           && (this.getStatus == null ? that.getStatus() == null : this.getStatus.equals(that.getStatus()))
           && (this.getPrizes == null ? that.getPrizes() == null : this.getPrizes.equals(that.getPrizes()))
           && (this.getRecurringPurchase == null ? that.getRecurringPurchase() == null : this.getRecurringPurchase.equals(that.getRecurringPurchase()))
           && (this.isReplayableInternal == null ? that.isReplayableInternal() == null : this.isReplayableInternal.equals(that.isReplayableInternal()))
           && (this.getWonFromProductId == null ? that.getWonFromProductId() == null : this.getWonFromProductId.equals(that.getWonFromProductId()))
           && (this.getDraws == null ? that.getDraws() == null : this.getDraws.equals(that.getDraws()))
           && (this.isPaperTicket == null ? that.isPaperTicket() == null : this.isPaperTicket.equals(that.isPaperTicket()))
           && (this.getPaperTicketBarcode == null ? that.getPaperTicketBarcode() == null : this.getPaperTicketBarcode.equals(that.getPaperTicketBarcode()))
           && (this.getProductDetails == null ? that.getProductDetails() == null : this.getProductDetails.equals(that.getProductDetails()));
    }
    return false;
  }

  /**
   * Folds each field into h by multiplying by 1000003 and then XOR-ing in the field's hash, in the
   * same order as equals. This keeps hashCode consistent with equals, since equal fields give
   * equal hashes. The multiplication may overflow, and Java int arithmetic simply wraps around.
   */
  @Override
  public int hashCode() {
    int h = 1;
    // Worked example: h starts at 1 and becomes 1000003. If the id is "a", whose hash is 97, then
    // 1000003 ^ 97 gives 999970, and that is the value carried into the next step.
    h *= 1000003;
    h ^= getId.hashCode();
    h *= 1000003;
    h ^= getRawType.hashCode();
    h *= 1000003;
    // A null field adds 0 to the XOR but is still multiplied in. Its position therefore still
    // shapes the result, and swapping which field is null usually gives a different hash.
    h ^= (getOfferKey == null) ? 0 : getOfferKey.hashCode();
    h *= 1000003;
    h ^= getBrandingKey.hashCode();
    h *= 1000003;
    h ^= (getName == null) ? 0 : getName.hashCode();
    h *= 1000003;
    h ^= (getDescription == null) ? 0 : getDescription.hashCode();
    h *= 1000003;
    h ^= (getPrice == null) ? 0 : getPrice.hashCode();
    h *= 1000003;
    h ^= (getPurchaseDate == null) ? 0 : getPurchaseDate.hashCode();
    h *= 1000003;
    h ^= (getStatus == null) ? 0 : getStatus.hashCode();
    h *= 1000003;
    h ^= (getPrizes == null) ? 0 : getPrizes.hashCode();
    h *= 1000003;
    h ^= (getRecurringPurchase == null) ? 0 : getRecurringPurchase.hashCode();
    h *= 1000003;
    h ^= (isReplayableInternal == null) ? 0 : isReplayableInternal.hashCode();
    h *= 1000003;
    h ^= (getWonFromProductId == null) ? 0 : getWonFromProductId.hashCode();
    h *= 1000003;
    h ^= (getDraws == null) ? 0 : getDraws.hashCode();
    h *= 1000003;
    h ^= (isPaperTicket == null) ? 0 : isPaperTicket.hashCode();
    h *= 1000003;
    h ^= (getPaperTicketBarcode == null) ? 0 : getPaperTicketBarcode.hashCode();
    h *= 1000003;
    h ^= (getProductDetails == null) ? 0 : getProductDetails.hashCode();
    // Returns the fully mixed value; two equal instances always produce the same hash here.
    return h;
  }

}
