/*
 * Holds one multi-ticket order as eighteen final fields, each set once by the constructor and read
 * back through a getter. The @Json annotation on each getter names the JSON key for that value
 * when Moshi reads or writes the object, so changing a name changes the wire format. The
 * constructor, equals, hashCode and toString all list the same eighteen fields in the same order,
 * so a new field has to be added to all four and given a getter.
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
import java.util.Objects;

/**
 * Package-private and final, so only code in this package can create instances and no subclass can
 * change how the values compare.
 */
final class AutoValue_OrderMultiTicketDTO
    extends OrderMultiTicketDTO
{

    /**
     * Only id, rawType and brandingKey are checked for null at construction; every other field may
     * hold null.
     */
    private final String id;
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
     * A null Boolean here is a third state: equals treats it as different from FALSE, and hashCode
     * gives it 0.
     */
    private final Boolean replayableInternal;
    private final String wonFromProductId;
    private final ImmutableList<DrawCondensedDTO> draws;
    private final Boolean paperTicket;
    private final String paperTicketBarcode;
    private final OrderMultiTicketDetailDTO productDetails;
    private final LotteryCartItemRequestDTO paperticketAddToCart;

    /**
     * Takes every value in the same order as the fields are declared, so any caller must pass
     * arguments in exactly this positional order.
     */
    AutoValue_OrderMultiTicketDTO(
        final String id,
        final String rawType,
        final String offerKey,
        final String brandingKey,
        final String name,
        final String description,
        final MonetaryAmountDTO price,
        final Date purchaseDate,
        final OrderStatusDTO status,
        final ImmutableList<BaseOrderPrizeDTO> prizes,
        final RecurringPurchaseDTO recurringPurchase,
        final Boolean replayableInternal,
        final String wonFromProductId,
        final ImmutableList<DrawCondensedDTO> draws,
        final Boolean paperTicket,
        final String paperTicketBarcode,
        final OrderMultiTicketDetailDTO productDetails,
        final LotteryCartItemRequestDTO paperticketAddToCart)
    {
        // Fails fast with a NullPointerException whose message names the getter. equals and
        // hashCode later call id.equals and id.hashCode without a null guard and depend on this
        // check.
        Objects.requireNonNull(id, "Null getId");
        this.id = id;
        Objects.requireNonNull(rawType, "Null getRawType");
        this.rawType = rawType;
        // offerKey and all later values except brandingKey are stored as given, with null allowed.
        this.offerKey = offerKey;
        Objects.requireNonNull(brandingKey, "Null getBrandingKey");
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
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        // The type test uses the abstract base class, so any OrderMultiTicketDTO whose getters
        // return equal values compares equal, not only instances of this class. The other object's
        // values are read through its getters.
        if (o instanceof OrderMultiTicketDTO) {
            final OrderMultiTicketDTO that = (OrderMultiTicketDTO) o;
            // id, rawType and brandingKey are compared directly because the constructor makes them
            // non-null. Each other value matches only when both sides are null or equals holds, so
            // a null paperTicket does not match Boolean.FALSE.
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
        // Returns false for null and for any object that is not an OrderMultiTicketDTO.
        return false;
    }

    @Override
    @Json(name = "branding_key")
    public String getBrandingKey() {
        return brandingKey;
    }

    @Override
    @Json(name = "description")
    public String getDescription() {
        return description;
    }

    @Override
    @Json(name = "draws")
    public ImmutableList<DrawCondensedDTO> getDraws() {
        return draws;
    }

    @Override
    @Json(name = "id")
    public String getId() {
        return id;
    }

    @Override
    @Json(name = "name")
    public String getName() {
        return name;
    }

    @Override
    @Json(name = "offer_key")
    public String getOfferKey() {
        return offerKey;
    }

    /**
     * The JSON key contains a colon, so it has to match the payload exactly, as written here.
     */
    @Override
    @Json(name = "paperticket:barcode")
    public String getPaperTicketBarcode() {
        return paperTicketBarcode;
    }

    /**
     * The cart request is read from the "paperticket:add_to_cart" key and stored as is; it may be
     * null.
     */
    @Override
    @Json(name = "paperticket:add_to_cart")
    public LotteryCartItemRequestDTO getPaperticketAddToCart() {
        return paperticketAddToCart;
    }

    @Override
    @Json(name = "price")
    public MonetaryAmountDTO getPrice() {
        return price;
    }

    @Override
    @Json(name = "prizes")
    public ImmutableList<BaseOrderPrizeDTO> getPrizes() {
        return prizes;
    }

    @Override
    @Json(name = "product_details")
    public OrderMultiTicketDetailDTO getProductDetails() {
        return productDetails;
    }

    @Override
    @Json(name = "purchase_date")
    public Date getPurchaseDate() {
        return purchaseDate;
    }

    /**
     * The raw order type is read from the plain "type" key, not from "raw_type".
     */
    @Override
    @Json(name = "type")
    public String getRawType() {
        return rawType;
    }

    /**
     * This accessor is protected, not public, yet it still carries a JSON key and is still
     * compared in equals and mixed into hashCode.
     */
    @Override
    @Json(name = "recurring_purchase")
    protected RecurringPurchaseDTO getRecurringPurchase() {
        return recurringPurchase;
    }

    @Override
    @Json(name = "status")
    public OrderStatusDTO getStatus() {
        return status;
    }

    @Override
    @Json(name = "won_from_product_id")
    public String getWonFromProductId() {
        return wonFromProductId;
    }

    @Override
    public int hashCode() {
        // Starts at 1 and, for each field, multiplies by 1000003 and then XORs in that field's
        // hash. For example, with id "a" the first step gives 1 * 1000003 = 1000003, and 1000003 ^
        // 97 = 999970. Field order therefore changes the result.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= this.id.hashCode();
        h$ *= 1000003;
        h$ ^= this.rawType.hashCode();
        h$ *= 1000003;
        // A null optional field adds 0, the same as a value whose own hashCode is 0. This matches
        // equals, which treats two nulls as equal.
        h$ ^= (offerKey == null) ? 0 : this.offerKey.hashCode();
        h$ *= 1000003;
        h$ ^= this.brandingKey.hashCode();
        h$ *= 1000003;
        h$ ^= (name == null) ? 0 : this.name.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : this.description.hashCode();
        h$ *= 1000003;
        h$ ^= (price == null) ? 0 : this.price.hashCode();
        h$ *= 1000003;
        h$ ^= (purchaseDate == null) ? 0 : this.purchaseDate.hashCode();
        h$ *= 1000003;
        h$ ^= (status == null) ? 0 : this.status.hashCode();
        h$ *= 1000003;
        h$ ^= (prizes == null) ? 0 : this.prizes.hashCode();
        h$ *= 1000003;
        h$ ^= (recurringPurchase == null) ? 0 : this.recurringPurchase.hashCode();
        h$ *= 1000003;
        h$ ^= (replayableInternal == null) ? 0 : this.replayableInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (wonFromProductId == null) ? 0 : this.wonFromProductId.hashCode();
        h$ *= 1000003;
        h$ ^= (draws == null) ? 0 : this.draws.hashCode();
        h$ *= 1000003;
        h$ ^= (paperTicket == null) ? 0 : this.paperTicket.hashCode();
        h$ *= 1000003;
        h$ ^= (paperTicketBarcode == null) ? 0 : this.paperTicketBarcode.hashCode();
        h$ *= 1000003;
        h$ ^= (productDetails == null) ? 0 : this.productDetails.hashCode();
        h$ *= 1000003;
        // The last step XORs in a hash without a further multiply. Every field that equals
        // compares is mixed in, so equal objects get equal hashes.
        h$ ^= (paperticketAddToCart == null) ? 0 : this.paperticketAddToCart.hashCode();
        return h$;
    }

    /**
     * Returns the Boolean as stored, so callers have to handle null as well as true and false.
     */
    @Override
    @Json(name = "is_paperticket")
    public Boolean isPaperTicket() {
        return paperTicket;
    }

    /**
     * Read from the "replayable" key; the stored value may be null.
     */
    @Override
    @Json(name = "replayable")
    public Boolean isReplayableInternal() {
        return replayableInternal;
    }

    @Override
    public String toString() {
        // Labels each value with its getter's name rather than its JSON key, and prints null for
        // absent values.
        return "OrderMultiTicketDTO{getId=" + id + ", getRawType=" + rawType + ", getOfferKey=" + offerKey
                + ", getBrandingKey=" + brandingKey + ", getName=" + name + ", getDescription=" + description
                + ", getPrice=" + price + ", getPurchaseDate=" + purchaseDate + ", getStatus=" + status
                + ", getPrizes=" + prizes + ", getRecurringPurchase=" + recurringPurchase
                + ", isReplayableInternal=" + replayableInternal + ", getWonFromProductId=" + wonFromProductId
                + ", getDraws=" + draws + ", isPaperTicket=" + paperTicket + ", getPaperTicketBarcode="
                + paperTicketBarcode + ", getProductDetails=" + productDetails + ", getPaperticketAddToCart="
                + paperticketAddToCart + "}";
    }

}
