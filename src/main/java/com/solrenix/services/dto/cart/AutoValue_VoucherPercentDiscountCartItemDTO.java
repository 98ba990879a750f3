/*
 * An immutable value object for a percentage-discount voucher line in a cart, mapped to JSON
 * fields through the Moshi `@Json` names on its getters. The constructor fixes every field once,
 * and the getters only return them. `equals` and `hashCode` are built from the same thirteen
 * fields, so two instances with equal field values compare equal and hash alike. `id` and
 * `productType` must be non-null. Every other field may be null and is handled null-safely in
 * `toString`, `equals` and `hashCode`.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.squareup.moshi.Json;

import java.util.Date;

/**
 * Concrete final subclass that fills in every abstract getter declared up the hierarchy by storing
 * the value in a final field.
 */
final class AutoValue_VoucherPercentDiscountCartItemDTO extends VoucherPercentDiscountCartItemDTO {

    /**
     * Never null once constructed; `equals` and `hashCode` call its methods without a null check.
     */
    private final String id;
    /**
     * Never null once constructed, like `id`.
     */
    private final ProductType productType;
    private final String analyticsProductType;
    /**
     * May be null; the inherited `getQuantity` turns null into 0.
     */
    private final Integer quantityInternal;
    private final MonetaryAmountDTO drawPrizePool;
    private final Integer promotionIdInternal;
    private final String typeDescription;
    private final String promotionName;
    private final String description;
    private final String shortDescription;
    private final Date expiration;
    /**
     * Held as the raw string from the payload, with no parsing or range check here.
     */
    private final String percentageInternal;
    /**
     * Also a raw string, kept as given; it may be null.
     */
    private final String maximumFixedDiscount;

    AutoValue_VoucherPercentDiscountCartItemDTO(
            final String id,
            final ProductType productType,
            final String analyticsProductType,
            final Integer quantityInternal,
            final MonetaryAmountDTO drawPrizePool,
            final Integer promotionIdInternal,
            final String typeDescription,
            final String promotionName,
            final String description,
            final String shortDescription,
            final Date expiration,
            final String percentageInternal,
            final String maximumFixedDiscount) {
        // Fails fast with a message naming the field, so an object with a missing id or product
        // type never exists. The other eleven arguments are stored as given, nulls included.
        if (id == null) {
            throw new NullPointerException("Null id");
        }
        this.id = id;
        if (productType == null) {
            throw new NullPointerException("Null productType");
        }
        this.productType = productType;
        this.analyticsProductType = analyticsProductType;
        this.quantityInternal = quantityInternal;
        this.drawPrizePool = drawPrizePool;
        this.promotionIdInternal = promotionIdInternal;
        this.typeDescription = typeDescription;
        this.promotionName = promotionName;
        this.description = description;
        this.shortDescription = shortDescription;
        this.expiration = expiration;
        this.percentageInternal = percentageInternal;
        this.maximumFixedDiscount = maximumFixedDiscount;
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
     * Package-private like the other `Internal` getters, so only this package reads the raw
     * nullable values. The JSON name still maps it to "quantity".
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
    @Json(name = "promotion_id")
    Integer getPromotionIdInternal() {
        return promotionIdInternal;
    }

    @Override
    @Json(name = "promotion_type_description")
    public String getTypeDescription() {
        return typeDescription;
    }

    @Override
    @Json(name = "promotion_name")
    public String getPromotionName() {
        return promotionName;
    }

    @Override
    @Json(name = "promotion_description")
    public String getDescription() {
        return description;
    }

    @Override
    @Json(name = "promotion_short_description")
    public String getShortDescription() {
        return shortDescription;
    }

    @Override
    @Json(name = "promotion_expiration")
    public Date getExpiration() {
        return expiration;
    }

    @Override
    @Json(name = "percentage")
    String getPercentageInternal() {
        return percentageInternal;
    }

    @Override
    @Json(name = "maximum_fixed_discount")
    public String getMaximumFixedDiscount() {
        return maximumFixedDiscount;
    }

    /**
     * Prints the abstract type's name rather than this class's name, and writes null fields as
     * "null".
     */
    @Override
    public String toString() {
        return "VoucherPercentDiscountCartItemDTO{"
                + "id=" + id
                + ", productType=" + productType
                + ", analyticsProductType=" + analyticsProductType
                + ", quantityInternal=" + quantityInternal
                + ", drawPrizePool=" + drawPrizePool
                + ", promotionIdInternal=" + promotionIdInternal
                + ", typeDescription=" + typeDescription
                + ", promotionName=" + promotionName
                + ", description=" + description
                + ", shortDescription=" + shortDescription
                + ", expiration=" + expiration
                + ", percentageInternal=" + percentageInternal
                + ", maximumFixedDiscount=" + maximumFixedDiscount
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Accepts any `VoucherPercentDiscountCartItemDTO` and reads the other side through its
        // getters, so a different implementation holding the same values also compares equal.
        if (o instanceof VoucherPercentDiscountCartItemDTO) {
            VoucherPercentDiscountCartItemDTO that = (VoucherPercentDiscountCartItemDTO) o;
            // `id` and `productType` are compared directly because the constructor forbids null
            // there. Each remaining field counts as equal when both sides are null or when
            // `equals` holds. The `&&` chain stops at the first field that differs.
            return this.id.equals(that.getId())
                    && this.productType.equals(that.getProductType())
                    && (this.analyticsProductType == null ? that.getAnalyticsProductType() == null :
                    this.analyticsProductType.equals(that.getAnalyticsProductType()))
                    && (this.quantityInternal == null ? that.getQuantityInternal() == null :
                    this.quantityInternal.equals(that.getQuantityInternal()))
                    && (this.drawPrizePool == null ? that.getDrawPrizePool() == null :
                    this.drawPrizePool.equals(that.getDrawPrizePool()))
                    && (this.promotionIdInternal == null ? that.getPromotionIdInternal() == null :
                    this.promotionIdInternal.equals(that.getPromotionIdInternal()))
                    && (this.typeDescription == null ? that.getTypeDescription() == null :
                    this.typeDescription.equals(that.getTypeDescription()))
                    && (this.promotionName == null ? that.getPromotionName() == null :
                    this.promotionName.equals(that.getPromotionName()))
                    && (this.description == null ? that.getDescription() == null :
                    this.description.equals(that.getDescription()))
                    && (this.shortDescription == null ? that.getShortDescription() == null :
                    this.shortDescription.equals(that.getShortDescription()))
                    && (this.expiration == null ? that.getExpiration() == null :
                    this.expiration.equals(that.getExpiration()))
                    && (this.percentageInternal == null ? that.getPercentageInternal() == null :
                    this.percentageInternal.equals(that.getPercentageInternal()))
                    && (this.maximumFixedDiscount == null ? that.getMaximumFixedDiscount() == null :
                    this.maximumFixedDiscount.equals(that.getMaximumFixedDiscount()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Folds the fields in declaration order: multiply by 1000003, then XOR in the field's
        // hash, with a null field adding 0. For example, the first step gives h = 1 × 1000003 =
        // 1000003, which is then XORed with `id.hashCode()`. Overflow wraps silently in int
        // arithmetic. The field order changes the result, so equal objects still agree because
        // they share the same order.
        int h = 1;
        h *= 1000003;
        h ^= id.hashCode();
        h *= 1000003;
        h ^= productType.hashCode();
        h *= 1000003;
        h ^= (analyticsProductType == null) ? 0 : this.analyticsProductType.hashCode();
        h *= 1000003;
        h ^= (quantityInternal == null) ? 0 : this.quantityInternal.hashCode();
        h *= 1000003;
        h ^= (drawPrizePool == null) ? 0 : this.drawPrizePool.hashCode();
        h *= 1000003;
        h ^= (promotionIdInternal == null) ? 0 : this.promotionIdInternal.hashCode();
        h *= 1000003;
        h ^= (typeDescription == null) ? 0 : this.typeDescription.hashCode();
        h *= 1000003;
        h ^= (promotionName == null) ? 0 : this.promotionName.hashCode();
        h *= 1000003;
        h ^= (description == null) ? 0 : this.description.hashCode();
        h *= 1000003;
        h ^= (shortDescription == null) ? 0 : this.shortDescription.hashCode();
        h *= 1000003;
        h ^= (expiration == null) ? 0 : this.expiration.hashCode();
        h *= 1000003;
        h ^= (percentageInternal == null) ? 0 : this.percentageInternal.hashCode();
        h *= 1000003;
        h ^= (maximumFixedDiscount == null) ? 0 : this.maximumFixedDiscount.hashCode();
        return h;
    }

}
