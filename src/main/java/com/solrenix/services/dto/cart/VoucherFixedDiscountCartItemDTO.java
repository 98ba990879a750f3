/*
 * Voucher promotion cart item carrying a fixed discount. It sends visitors to visitFixedDiscount,
 * and getDiscount returns a zero amount when the "discount" value is null.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class VoucherFixedDiscountCartItemDTO extends
    BasePromotionCartItemDTO {

    @Override
    public void accept(PromotionCartItemVisitor visitor) {
        visitor.visitFixedDiscount(this);
    }

    @Json(name = "discount")
    protected abstract MonetaryAmountDTO getDiscountInternal();

    public MonetaryAmountDTO getDiscount() {
        return getDiscountInternal() == null ? MonetaryAmountDTO.fromInt(0)
            : getDiscountInternal();
    }
}
