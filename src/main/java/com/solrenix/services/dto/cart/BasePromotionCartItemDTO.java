/*
 * The common contract for voucher lines in a cart: JSON-mapped promotion metadata plus a visitor
 * hook. Callers use `accept` to branch on the three voucher kinds without casting.
 */
package com.solrenix.services.dto.cart;

import com.squareup.moshi.Json;

import java.util.Date;

public abstract class BasePromotionCartItemDTO extends CartBaseItemDTO {

    @Json(name = "promotion_id")
    abstract Integer getPromotionIdInternal();

    @Json(name = "promotion_type_description")
    public abstract String getTypeDescription();

    @Json(name = "promotion_name")
    public abstract String getPromotionName();

    @Json(name = "promotion_description")
    public abstract String getDescription();

    @Json(name = "promotion_short_description")
    public abstract String getShortDescription();

    @Json(name = "promotion_expiration")
    public abstract Date getExpiration();

    /**
     * Has one callback per voucher subtype. `accept` on a concrete item is expected to call the
     * matching method.
     */
    public interface PromotionCartItemVisitor {
        void visitCreditAmount(VoucherCreditAmountCartItemDTO dto);

        void visitFixedDiscount(VoucherFixedDiscountCartItemDTO dto);

        void visitPercentDiscount(VoucherPercentDiscountCartItemDTO dto);
    }

    public abstract void accept(PromotionCartItemVisitor visitor);
}
