/*
 * Voucher promotion cart item that grants a credit amount. It sends visitors to visitCreditAmount
 * and returns a zero amount from getCredit when no credit was stored. It also declares the builder
 * that its JSON adapter fills.
 */
package com.solrenix.services.dto.cart;

import com.solrenix.services.dto.MonetaryAmountDTO;
import com.solrenix.services.dto.ProductType;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.Date;

@JsonClass(generateAdapter = true)
public abstract class VoucherCreditAmountCartItemDTO extends
    BasePromotionCartItemDTO {

    @Override
    public void accept(PromotionCartItemVisitor visitor) {
        visitor.visitCreditAmount(this);
    }

    /**
     * The raw value bound to the "credit" key. It may be null, which getCredit hides from callers.
     */
    @Json(name = "credit")
    protected abstract MonetaryAmountDTO getCreditInternal();

    /**
     * Example: with no "credit" key in the input, getCreditInternal returns null and this returns
     * MonetaryAmountDTO.fromInt(0); otherwise it returns the stored amount unchanged.
     */
    public MonetaryAmountDTO getCredit() {
        return getCreditInternal() == null ? MonetaryAmountDTO.fromInt(0)
            : getCreditInternal();
    }

    /**
     * The JSON adapter creates this through
     * AutoValue_VoucherCreditAmountCartItemDTO.VoucherCreditAmountCartItemAutoBuilder. Its setters
     * cover the base, promotion and credit properties.
     */
    public abstract static class VoucherCreditAmountCartItemBuilder {

        public abstract VoucherCreditAmountCartItemDTO build();

        public abstract VoucherCreditAmountCartItemBuilder setAnalyticsProductType(String value);

        public abstract VoucherCreditAmountCartItemBuilder setCreditInternal(MonetaryAmountDTO value);

        public abstract VoucherCreditAmountCartItemBuilder setDescription(String value);

        public abstract VoucherCreditAmountCartItemBuilder setDrawPrizePool(MonetaryAmountDTO value);

        public abstract VoucherCreditAmountCartItemBuilder setExpiration(Date value);

        public abstract VoucherCreditAmountCartItemBuilder setId(String value);

        public abstract VoucherCreditAmountCartItemBuilder setProductType(ProductType value);

        public abstract VoucherCreditAmountCartItemBuilder setPromotionIdInternal(Integer value);

        public abstract VoucherCreditAmountCartItemBuilder setPromotionName(String value);

        public abstract VoucherCreditAmountCartItemBuilder setQuantityInternal(Integer value);

        public abstract VoucherCreditAmountCartItemBuilder setShortDescription(String value);

        public abstract VoucherCreditAmountCartItemBuilder setTypeDescription(String value);
    }
}
