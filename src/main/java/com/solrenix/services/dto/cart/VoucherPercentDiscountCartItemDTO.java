/*
 * Percent-discount promotion cart item whose percentage and maximum fixed discount are held as
 * strings. It routes visitors to visitPercentDiscount.
 */
package com.solrenix.services.dto.cart;

import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class VoucherPercentDiscountCartItemDTO extends BasePromotionCartItemDTO {

    @Json(name = "percentage")
    abstract String getPercentageInternal();

    @Json(name = "maximum_fixed_discount")
    public abstract String getMaximumFixedDiscount();

    @Override
    public void accept(PromotionCartItemVisitor visitor) {
        visitor.visitPercentDiscount(this);
    }

    /**
     * Substitutes "0" when the percentage key was absent or null.
     */
    public String getPercentageOrDefault() {
        return getPercentageInternal() == null ? "0" : getPercentageInternal();
    }

}
