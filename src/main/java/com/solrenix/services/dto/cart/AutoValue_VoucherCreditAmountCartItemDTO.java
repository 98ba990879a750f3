/*
 * Holds an immutable voucher cart item whose promotion carries a credit amount. Items are made
 * only through the nested builder. It collects values by chained setters and only then calls the
 * private constructor. The builder rejects a null id or product type at once in its setters and
 * again in build, so every item it makes has both set, while the other ten properties may stay
 * null. Getters return the stored references unchanged, each tagged with a Moshi JSON key name.
 * equals, hashCode and toString all walk the same twelve properties in the same order.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.squareup.moshi.Json;

import java.util.Date;

final class AutoValue_VoucherCreditAmountCartItemDTO extends VoucherCreditAmountCartItemDTO {

    /**
     * Required: the builder refuses null here, and equals and hashCode call methods on this field
     * without a null guard.
     */
    private final String id;
    /**
     * Required for the same reason as id: both setProductType and build reject null.
     */
    private final ProductType productType;
    /**
     * Optional from here down; every one of these nullable fields gets a null guard in equals and
     * hashCode.
     */
    private final String analyticsProductType;
    private final Integer quantityInternal;
    private final MonetaryAmountDTO drawPrizePool;
    private final Integer promotionIdInternal;
    private final String typeDescription;
    private final String promotionName;
    private final String description;
    private final String shortDescription;
    /**
     * The Date reference is stored and returned as given, so a change made to that Date object
     * through another reference shows through this item.
     */
    private final Date expiration;
    /**
     * The credit amount, read only through the protected getter under the JSON key "credit".
     */
    private final MonetaryAmountDTO creditInternal;

    /**
     * Private, so only the nested builder's build can reach it, and build has already checked id
     * and productType; the constructor itself stores every argument without checks.
     */
    private AutoValue_VoucherCreditAmountCartItemDTO(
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
            MonetaryAmountDTO creditInternal) {
        this.id = id;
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
        this.creditInternal = creditInternal;
    }

    /**
     * The JSON key on several getters differs from the Java name, e.g. typeDescription maps to
     * "promotion_type_description", so renaming a getter must leave its key as it is.
     */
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
     * Package-private, unlike most getters here, and returns the boxed quantity, which may be
     * null.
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
     * Package-private like the quantity getter; the boxed promotion id may be null.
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
     * Protected, so callers outside the package and hierarchy cannot read the raw credit.
     */
    @Json(name = "credit")
    @Override
    protected MonetaryAmountDTO getCreditInternal() {
        return creditInternal;
    }

    /**
     * Prints all twelve properties, null ones as the text null, under the abstract type's name
     * rather than this class's name.
     */
    @Override
    public String toString() {
        return "VoucherCreditAmountCartItemDTO{"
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
             + "creditInternal=" + creditInternal
             + "}";
    }

    /**
     * Accepts any VoucherCreditAmountCartItemDTO, not only this class, and reads the other object
     * through its getters, so another subclass counts as equal when all twelve getter values
     * match.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof VoucherCreditAmountCartItemDTO) {
            VoucherCreditAmountCartItemDTO that = (VoucherCreditAmountCartItemDTO) o;
            // id and productType use plain equals because no item from the builder holds null for
            // them; each later property treats two nulls as equal and exactly one null as unequal.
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
                 && ((this.creditInternal == null) ? (that.getCreditInternal() == null) : this.creditInternal.equals(that.getCreditInternal()));
        }
        return false;
    }

    /**
     * Folds the fields in the order equals uses: before each field the running value is multiplied
     * by 1000003, wrapping on int overflow, then XORed with that field's hash, or with 0 for null.
     * Example: with id "a" (hash 97), h$ goes from 1 to 1000003, and 1000003 XOR 97 gives 999970.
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
        h$ ^= (creditInternal == null) ? 0 : this.creditInternal.hashCode();
        return h$;
    }

    /**
     * Mutable holder for values until build; its fields start null and a setter called twice keeps
     * the last value. A builder can be built more than once, and each call yields a new item with
     * the values current at that time.
     */
    static final class VoucherCreditAmountCartItemAutoBuilder extends VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder {

        private String id;
        private ProductType productType;
        private String analyticsProductType;
        private Integer quantityInternal;
        private MonetaryAmountDTO drawPrizePool;
        private Integer promotionIdInternal;
        private String typeDescription;
        private String promotionName;
        private String description;
        private String shortDescription;
        private Date expiration;
        private MonetaryAmountDTO creditInternal;

        /**
         * Package-private, so new builders are only created from within this package.
         */
        VoucherCreditAmountCartItemAutoBuilder() {
        }

        @Override
        public VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder setId(String id) {
            // Fails at once with NullPointerException; build repeats the check with
            // IllegalStateException for the case where setId was never called.
            if (id == null) {
                throw new NullPointerException("Null id");
            }
            this.id = id;
            return this;
        }

        @Override
        public VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder setProductType(ProductType productType) {
            // Same early null rejection as setId, with the message "Null productType".
            if (productType == null) {
                throw new NullPointerException("Null productType");
            }
            this.productType = productType;
            return this;
        }

        @Override
        public VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder setAnalyticsProductType(String analyticsProductType) {
            // This and the other optional setters accept null, which clears any earlier value.
            this.analyticsProductType = analyticsProductType;
            return this;
        }

        @Override
        public VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder setQuantityInternal(Integer quantityInternal) {
            this.quantityInternal = quantityInternal;
            return this;
        }

        @Override
        public VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder setDrawPrizePool(MonetaryAmountDTO drawPrizePool) {
            this.drawPrizePool = drawPrizePool;
            return this;
        }

        @Override
        public VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder setPromotionIdInternal(Integer promotionIdInternal) {
            this.promotionIdInternal = promotionIdInternal;
            return this;
        }

        @Override
        public VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder setTypeDescription(String typeDescription) {
            this.typeDescription = typeDescription;
            return this;
        }

        @Override
        public VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder setPromotionName(String promotionName) {
            this.promotionName = promotionName;
            return this;
        }

        @Override
        public VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder setDescription(String description) {
            this.description = description;
            return this;
        }

        @Override
        public VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder setShortDescription(String shortDescription) {
            this.shortDescription = shortDescription;
            return this;
        }

        @Override
        public VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder setExpiration(Date expiration) {
            this.expiration = expiration;
            return this;
        }

        @Override
        public VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemBuilder setCreditInternal(MonetaryAmountDTO creditInternal) {
            this.creditInternal = creditInternal;
            return this;
        }

        /**
         * Checks both required properties before throwing, so both gaps are reported in one
         * message. Example: if neither setId nor setProductType was called, the message is
         * "Missing required properties: id productType".
         */
        @Override
        public VoucherCreditAmountCartItemDTO build() {
            // Each missing name is appended with a leading space, which is what separates the
            // names in the message.
            String missing = "";
            if (this.id == null) {
                missing += " id";
            }
            if (this.productType == null) {
                missing += " productType";
            }
            if (!missing.isEmpty()) {
                throw new IllegalStateException("Missing required properties:" + missing);
            }
            // Arguments go in the constructor's positional order. Swapping two of the same type,
            // such as the two MonetaryAmountDTO values or the several Strings, would still compile
            // but would mix up properties.
            return new AutoValue_VoucherCreditAmountCartItemDTO(
                    this.id,
                    this.productType,
                    this.analyticsProductType,
                    this.quantityInternal,
                    this.drawPrizePool,
                    this.promotionIdInternal,
                    this.typeDescription,
                    this.promotionName,
                    this.description,
                    this.shortDescription,
                    this.expiration,
                    this.creditInternal);
        }
    }

}
