/*
 * Holds an immutable voucher cart item whose promotion carries a fixed discount amount. Items are
 * made directly through the package-private constructor. It throws NullPointerException for a null
 * id or product type and stores the other ten values as given. Getters return the stored
 * references unchanged, each tagged with a Moshi JSON key name. equals, hashCode and toString
 * cover the same twelve properties in the same order.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.squareup.moshi.Json;

import java.util.Date;

final class AutoValue_VoucherFixedDiscountCartItemDTO extends VoucherFixedDiscountCartItemDTO {

    /**
     * Required: the constructor rejects null here, and equals and hashCode rely on that by calling
     * methods on this field directly.
     */
    private final String id;
    /**
     * Required for the same reason as id.
     */
    private final ProductType productType;
    /**
     * Optional from here down; each nullable field gets a null guard in equals and hashCode.
     */
    private final String analyticsProductType;
    private final Integer quantityInternal;
    private final MonetaryAmountDTO drawPrizePool;
    private final Integer promotionIdInternal;
    private final String typeDescription;
    private final String promotionName;
    private final String description;
    private final String shortDescription;
    private final Date expiration;
    /**
     * The discount amount, read only through the protected getter under the JSON key "discount".
     */
    private final MonetaryAmountDTO discountInternal;

    /**
     * Checks id before assigning it and productType before assigning it, so a null in either
     * aborts construction with "Null id" or "Null productType" and no item exists. Every other
     * argument, including the Date, is kept by reference without a check.
     */
    AutoValue_VoucherFixedDiscountCartItemDTO(
            String id,
            ProductType productType,
            String analyticsProductType,
            Integer quantityInternal,
            MonetaryAmountDTO drawPrizePool,
            Integer promotionIdInternal,
            String typeDescription,
            String promotionName,
            String description,
            String shortDescription,
            Date expiration,
            MonetaryAmountDTO discountInternal) {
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
        this.discountInternal = discountInternal;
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
     * Package-private, unlike most getters here; the boxed quantity may be null.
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

    /**
     * Package-private; the boxed promotion id may be null.
     */
    @Json(name = "promotion_id")
    @Override
    Integer getPromotionIdInternal() {
        return promotionIdInternal;
    }

    @Json(name = "promotion_type_description")
    @Override
    public String getTypeDescription() {
        return typeDescription;
    }

    @Json(name = "promotion_name")
    @Override
    public String getPromotionName() {
        return promotionName;
    }

    @Json(name = "promotion_description")
    @Override
    public String getDescription() {
        return description;
    }

    @Json(name = "promotion_short_description")
    @Override
    public String getShortDescription() {
        return shortDescription;
    }

    @Json(name = "promotion_expiration")
    @Override
    public Date getExpiration() {
        return expiration;
    }

    /**
     * The JSON key "discount" in place of "credit" is the only key in which this type differs from
     * the credit item.
     */
    @Json(name = "discount")
    @Override
    protected MonetaryAmountDTO getDiscountInternal() {
        return discountInternal;
    }

    /**
     * Prints all twelve properties, null ones as the text null, under the abstract type's name.
     */
    @Override
    public String toString() {
        return "VoucherFixedDiscountCartItemDTO{"
                + "id=" + id + ", "
                + "productType=" + productType + ", "
                + "analyticsProductType=" + analyticsProductType + ", "
                + "quantityInternal=" + quantityInternal + ", "
                + "drawPrizePool=" + drawPrizePool + ", "
                + "promotionIdInternal=" + promotionIdInternal + ", "
                + "typeDescription=" + typeDescription + ", "
                + "promotionName=" + promotionName + ", "
                + "description=" + description + ", "
                + "shortDescription=" + shortDescription + ", "
                + "expiration=" + expiration + ", "
                + "discountInternal=" + discountInternal
                + "}";
    }

    /**
     * Accepts any VoucherFixedDiscountCartItemDTO, not only this class, and reads the other object
     * through its getters, so another subclass counts as equal when all twelve getter values
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VoucherFixedDiscountCartItemDTO) {
            VoucherFixedDiscountCartItemDTO that = (VoucherFixedDiscountCartItemDTO) o;
            // id and productType skip the null guard because the constructor never lets either be
            // null; each later property treats two nulls as equal and exactly one null as unequal.
            return (this.id.equals(that.getId()))
                    && (this.productType.equals(that.getProductType()))
                    && ((this.analyticsProductType == null) ? (that.getAnalyticsProductType() == null) : this.analyticsProductType.equals(that.getAnalyticsProductType()))
                    && ((this.quantityInternal == null) ? (that.getQuantityInternal() == null) : this.quantityInternal.equals(that.getQuantityInternal()))
                    && ((this.drawPrizePool == null) ? (that.getDrawPrizePool() == null) : this.drawPrizePool.equals(that.getDrawPrizePool()))
                    && ((this.promotionIdInternal == null) ? (that.getPromotionIdInternal() == null) : this.promotionIdInternal.equals(that.getPromotionIdInternal()))
                    && ((this.typeDescription == null) ? (that.getTypeDescription() == null) : this.typeDescription.equals(that.getTypeDescription()))
                    && ((this.promotionName == null) ? (that.getPromotionName() == null) : this.promotionName.equals(that.getPromotionName()))
                    && ((this.description == null) ? (that.getDescription() == null) : this.description.equals(that.getDescription()))
                    && ((this.shortDescription == null) ? (that.getShortDescription() == null) : this.shortDescription.equals(that.getShortDescription()))
                    && ((this.expiration == null) ? (that.getExpiration() == null) : this.expiration.equals(that.getExpiration()))
                    && ((this.discountInternal == null) ? (that.getDiscountInternal() == null) : this.discountInternal.equals(that.getDiscountInternal()));
        }
        return false;
    }

    /**
     * Multiplies by 1000003 and XORs in each field's hash, or 0 for null, in the order equals
     * uses. Items that are equal here therefore hash the same, and int overflow simply wraps.
     */
    @Override
    public int hashCode() {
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
        h$ ^= (promotionIdInternal == null) ? 0 : this.promotionIdInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (typeDescription == null) ? 0 : this.typeDescription.hashCode();
        h$ *= 1000003;
        h$ ^= (promotionName == null) ? 0 : this.promotionName.hashCode();
        h$ *= 1000003;
        h$ ^= (description == null) ? 0 : this.description.hashCode();
        h$ *= 1000003;
        h$ ^= (shortDescription == null) ? 0 : this.shortDescription.hashCode();
        h$ *= 1000003;
        h$ ^= (expiration == null) ? 0 : this.expiration.hashCode();
        h$ *= 1000003;
        h$ ^= (discountInternal == null) ? 0 : this.discountInternal.hashCode();
        return h$;
    }

}
