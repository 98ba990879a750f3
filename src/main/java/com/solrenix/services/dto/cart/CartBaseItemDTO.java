/*
 * The root type for every cart line. Moshi decodes a JSON cart item into a subtype chosen by its
 * "product_type" string and falls back to an unknown-item type. `getCartItemType` groups product
 * types into PRODUCT, PROMOTION or UNKNOWN, and `CartDTO` filters its items by that grouping. The
 * base class also supplies neutral defaults: quantity 0 when absent, no subtitle or category, and
 * factors of 1.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.JumboCascadeDTO;
import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.solrenix.util.moshi.JumboPolymorphicJsonAdapterFactory;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonAdapter;

public abstract class CartBaseItemDTO extends JumboCascadeDTO {

    public enum CartItemType {
        PRODUCT, PROMOTION, UNKNOWN;

        /**
         * Lottery, raffle and syndicate types map to PRODUCT, and the three voucher types map to
         * PROMOTION. Any other constant falls to UNKNOWN. A null product type makes the switch
         * throw `NullPointerException`.
         */
        static CartItemType fromProductType(ProductType productType) {
            //@formatter:off
            switch(productType) {
                case LotteryTicket:
                case RaffleTicket:
                case SyndicateShare:
                    return PRODUCT;
                case VoucherCreditAmount:
                case VoucherFixedDiscount:
                case VoucherPercentDiscount:
                    return PROMOTION;
                default:
                    return UNKNOWN;
            }
            //@formatter:on
        }
    }

    // Picks the cart item subtype from the "product_type" field
    public static JsonAdapter.Factory createAdapterFactory() {
        // Each discriminator string comes from `ProductType.getKey()`. A key matching none of the
        // six subtypes decodes as `UnknownCartItemDTO`.
        return JumboPolymorphicJsonAdapterFactory.of(CartBaseItemDTO.class, "product_type")
                .withSubtype(LotteryCartItemDTO.class, ProductType.LotteryTicket.getKey())
                .withSubtype(RaffleCartItemDTO.class, ProductType.RaffleTicket.getKey())
                .withSubtype(SyndicateCartItemDTO.class, ProductType.SyndicateShare.getKey())
                .withSubtype(VoucherCreditAmountCartItemDTO.class, ProductType.VoucherCreditAmount.getKey())
                .withSubtype(VoucherFixedDiscountCartItemDTO.class, ProductType.VoucherFixedDiscount.getKey())
                .withSubtype(VoucherPercentDiscountCartItemDTO.class, ProductType.VoucherPercentDiscount.getKey())
                .withDefault(UnknownCartItemDTO.class);
    }

    @Json(name = "id")
    public abstract String getId();

    @Json(name = "product_type")
    public abstract ProductType getProductType();

    /**
     * @see ProductType
     */
    @Json(name = "analytics_product_type")
    public abstract String getAnalyticsProductType();

    @Json(name = "quantity")
    abstract Integer getQuantityInternal();

    @Json(name = "draw_prize_pool")
    public abstract MonetaryAmountDTO getDrawPrizePool();

    public CartItemType getCartItemType() {
        return CartItemType.fromProductType(getProductType());
    }

    public int getQuantity() {
        // A missing quantity reads as 0, which also makes `BaseProductCartItemDTO.getPrice` zero.
        return getQuantityInternal() != null ? getQuantityInternal() : 0;
    }

    public String getSubtitle() {
        return null;
    }

    /**
     * Both factors default to 1.0, a neutral multiplier at this level.
     */
    public double getUnitFactor() {
        return 1d;
    }

    public double getPriceFactor() {
        return 1d;
    }

    public String getCategory() { return null; }

}
