/*
 * Holds one lottery order as an immutable value. The package-private constructor takes eighteen
 * values, rejects a null id, raw type or branding key, and stores each value in a final field.
 * Each getter returns its field and carries a Moshi @Json name, so the JSON key for a value is the
 * annotation string, not the Java name. toString, equals and hashCode read the same eighteen
 * values; every field except the three required ones may be null, and null is treated as a value
 * in its own right.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.BaseOrderPrizeDTO;
import com.solrenix.services.dto.DrawCondensedDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.RecurringPurchaseDTO;
import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

import java.util.Date;

/**
 * Final, so no subclass can change how the stored values are read back; it overrides the getters
 * of OrderLotteryDTO with plain field reads.
 */
final class AutoValue_OrderLotteryDTO extends OrderLotteryDTO {

  private final String id;

  /**
   * Bound to the JSON key "type", not "raw_type"; see getRawType.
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

  /**
   * Bound to the JSON key "replayable". As a boxed Boolean it can be null, and equals and hashCode
   * treat null as different from false.
   */
  private final Boolean replayableInternal;

  private final String wonFromProductId;

  private final ImmutableList<DrawCondensedDTO> draws;

  /**
   * Bound to "is_paperticket". Like replayableInternal, it can hold null as well as true and
   * false.
   */
  private final Boolean paperTicket;

  private final String paperTicketBarcode;

  private final OrderLotteryDetailDTO productDetails;

  private final LotteryCartItemRequestDTO paperticketAddToCart;

  AutoValue_OrderLotteryDTO(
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
      Boolean replayableInternal,
      String wonFromProductId,
      ImmutableList<DrawCondensedDTO> draws,
      Boolean paperTicket,
      String paperTicketBarcode,
      OrderLotteryDetailDTO productDetails,
      LotteryCartItemRequestDTO paperticketAddToCart) {
    // Only id, rawType and brandingKey are required, and each check runs before its field is set.
    // The exception message names the getter, for example "Null getRawType", so it shows which
    // value was missing.
    if (id == null) {
      throw new NullPointerException("Null getId");
    }
    this.id = id;

    if (rawType == null) {
      throw new NullPointerException("Null getRawType");
    }
    this.rawType = rawType;

    // Every remaining value is stored as given, null included. A passed Date or list is kept by
    // reference, so the caller's object and this field are the same instance.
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

    this.prizes = prizes;

    this.recurringPurchase = recurringPurchase;

    this.replayableInternal = replayableInternal;

    this.wonFromProductId = wonFromProductId;

    this.draws = draws;

    this.paperTicket = paperTicket;

    this.paperTicketBarcode = paperTicketBarcode;

    this.productDetails = productDetails;

    this.paperticketAddToCart = paperticketAddToCart;

  }

  @Override
  @Json(name = "id")
  public String getId() {
    return id;
  }

  @Override
  @Json(name = "type")
  public String getRawType() {
    return rawType;
  }

  @Override
  @Json(name = "offer_key")
  public String getOfferKey() {
    return offerKey;
  }

  @Override
  @Json(name = "branding_key")
  public String getBrandingKey() {
    return brandingKey;
  }

  @Override
  @Json(name = "name")
  public String getName() {
    return name;
  }

  @Override
  @Json(name = "description")
  public String getDescription() {
    return description;
  }

  @Override
  @Json(name = "price")
  public MonetaryAmountDTO getPrice() {
    return price;
  }

  @Override
  @Json(name = "purchase_date")
  public Date getPurchaseDate() {
    return purchaseDate;
  }

  @Override
  @Json(name = "status")
  public OrderStatusDTO getStatus() {
    return status;
  }

  @Override
  @Json(name = "prizes")
  public ImmutableList<BaseOrderPrizeDTO> getPrizes() {
    return prizes;
  }

  /**
   * Protected, unlike the other getters, so code outside the package and type hierarchy cannot
   * call it directly; toString and equals still include it.
   */
  @Override
  @Json(name = "recurring_purchase")
  protected RecurringPurchaseDTO getRecurringPurchase() {
    return recurringPurchase;
  }

  @Override
  @Json(name = "replayable")
  public Boolean isReplayableInternal() {
    return replayableInternal;
  }

  @Override
  @Json(name = "won_from_product_id")
  public String getWonFromProductId() {
    return wonFromProductId;
  }

  @Override
  @Json(name = "draws")
  public ImmutableList<DrawCondensedDTO> getDraws() {
    return draws;
  }

  @Override
  @Json(name = "is_paperticket")
  public Boolean isPaperTicket() {
    return paperTicket;
  }

  /**
   * The JSON key contains a colon, "paperticket:barcode", and the name in the JSON must match it
   * exactly for this value to bind.
   */
  @Override
  @Json(name = "paperticket:barcode")
  public String getPaperTicketBarcode() {
    return paperTicketBarcode;
  }

  @Override
  @Json(name = "product_details")
  public OrderLotteryDetailDTO getProductDetails() {
    return productDetails;
  }

  /**
   * Uses the other colon key, "paperticket:add_to_cart", which holds a cart item request rather
   * than a plain string.
   */
  @Override
  @Json(name = "paperticket:add_to_cart")
  public LotteryCartItemRequestDTO getPaperticketAddToCart() {
    return paperticketAddToCart;
  }

  @Override
  public String toString() {
    // Goes through the getters rather than the fields, so each label is a getter name, for example
    // "getId=42", and a null value prints as "null".
    return "OrderLotteryDTO{"
        + "getId=" + getId() + ", "
        + "getRawType=" + getRawType() + ", "
        + "getOfferKey=" + getOfferKey() + ", "
        + "getBrandingKey=" + getBrandingKey() + ", "
        + "getName=" + getName() + ", "
        + "getDescription=" + getDescription() + ", "
        + "getPrice=" + getPrice() + ", "
        + "getPurchaseDate=" + getPurchaseDate() + ", "
        + "getStatus=" + getStatus() + ", "
        + "getPrizes=" + getPrizes() + ", "
        + "getRecurringPurchase=" + getRecurringPurchase() + ", "
        + "isReplayableInternal=" + isReplayableInternal() + ", "
        + "getWonFromProductId=" + getWonFromProductId() + ", "
        + "getDraws=" + getDraws() + ", "
        + "isPaperTicket=" + isPaperTicket() + ", "
        + "getPaperTicketBarcode=" + getPaperTicketBarcode() + ", "
        + "getProductDetails=" + getProductDetails() + ", "
        + "getPaperticketAddToCart=" + getPaperticketAddToCart()
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Any OrderLotteryDTO can compare equal, not only this class, because the other object is read
    // only through its getters.
    if (o instanceof OrderLotteryDTO) {
      OrderLotteryDTO that = (OrderLotteryDTO) o;
      // The three required fields use a direct equals call, since the constructor never lets them
      // be null. Every other field is null-checked first, so two nulls match and a null never
      // matches a value. The && chain stops at the first field that differs.
      return (this.id.equals(that.getId()))
           && (this.rawType.equals(that.getRawType()))
           && ((this.offerKey == null) ? (that.getOfferKey() == null) : this.offerKey.equals(that.getOfferKey()))
           && (this.brandingKey.equals(that.getBrandingKey()))
           && ((this.name == null) ? (that.getName() == null) : this.name.equals(that.getName()))
           && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
           && ((this.price == null) ? (that.getPrice() == null) : this.price.equals(that.getPrice()))
           && ((this.purchaseDate == null) ? (that.getPurchaseDate() == null) : this.purchaseDate.equals(that.getPurchaseDate()))
           && ((this.status == null) ? (that.getStatus() == null) : this.status.equals(that.getStatus()))
           && ((this.prizes == null) ? (that.getPrizes() == null) : this.prizes.equals(that.getPrizes()))
           && ((this.recurringPurchase == null) ? (that.getRecurringPurchase() == null) : this.recurringPurchase.equals(that.getRecurringPurchase()))
           && ((this.replayableInternal == null) ? (that.isReplayableInternal() == null) : this.replayableInternal.equals(that.isReplayableInternal()))
           && ((this.wonFromProductId == null) ? (that.getWonFromProductId() == null) : this.wonFromProductId.equals(that.getWonFromProductId()))
           && ((this.draws == null) ? (that.getDraws() == null) : this.draws.equals(that.getDraws()))
           && ((this.paperTicket == null) ? (that.isPaperTicket() == null) : this.paperTicket.equals(that.isPaperTicket()))
           && ((this.paperTicketBarcode == null) ? (that.getPaperTicketBarcode() == null) : this.paperTicketBarcode.equals(that.getPaperTicketBarcode()))
           && ((this.productDetails == null) ? (that.getProductDetails() == null) : this.productDetails.equals(that.getProductDetails()))
           && ((this.paperticketAddToCart == null) ? (that.getPaperticketAddToCart() == null) : this.paperticketAddToCart.equals(that.getPaperticketAddToCart()));
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Each step multiplies h by 1000003 and XORs in the next field's hash; int overflow wraps
    // silently. For example, if id is "a" (hash 97), h becomes 1000003 ^ 97 = 999970 after the
    // first field.
    int h = 1;
    h *= 1000003;
    // The required fields are hashed without a null check. Nullable fields add 0 when null, which
    // matches how equals treats null, so equal objects get equal hashes.
    h ^= this.id.hashCode();
    h *= 1000003;
    h ^= this.rawType.hashCode();
    h *= 1000003;
    h ^= (this.offerKey == null) ? 0 : this.offerKey.hashCode();
    h *= 1000003;
    h ^= this.brandingKey.hashCode();
    h *= 1000003;
    h ^= (this.name == null) ? 0 : this.name.hashCode();
    h *= 1000003;
    h ^= (this.description == null) ? 0 : this.description.hashCode();
    h *= 1000003;
    h ^= (this.price == null) ? 0 : this.price.hashCode();
    h *= 1000003;
    h ^= (this.purchaseDate == null) ? 0 : this.purchaseDate.hashCode();
    h *= 1000003;
    h ^= (this.status == null) ? 0 : this.status.hashCode();
    h *= 1000003;
    h ^= (this.prizes == null) ? 0 : this.prizes.hashCode();
    h *= 1000003;
    h ^= (this.recurringPurchase == null) ? 0 : this.recurringPurchase.hashCode();
    h *= 1000003;
    h ^= (this.replayableInternal == null) ? 0 : this.replayableInternal.hashCode();
    h *= 1000003;
    h ^= (this.wonFromProductId == null) ? 0 : this.wonFromProductId.hashCode();
    h *= 1000003;
    h ^= (this.draws == null) ? 0 : this.draws.hashCode();
    h *= 1000003;
    h ^= (this.paperTicket == null) ? 0 : this.paperTicket.hashCode();
    h *= 1000003;
    h ^= (this.paperTicketBarcode == null) ? 0 : this.paperTicketBarcode.hashCode();
    h *= 1000003;
    h ^= (this.productDetails == null) ? 0 : this.productDetails.hashCode();
    h *= 1000003;
    h ^= (this.paperticketAddToCart == null) ? 0 : this.paperticketAddToCart.hashCode();
    // Field order affects the result: swapping the values of name and description generally
    // changes h, even though the same values are present.
    return h;
  }

}
