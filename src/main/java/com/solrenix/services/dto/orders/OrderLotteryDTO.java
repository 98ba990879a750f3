/*
 * Lottery order whose optional product details carry the lottery-specific data, such as wager
 * serials; accept sends it to visitLottery.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

@JsonClass(generateAdapter = true)
public abstract class OrderLotteryDTO extends BaseOrderDTO {

    @Json(name = "product_details")
    public abstract OrderLotteryDetailDTO getProductDetails();

    @Json(name = "paperticket:add_to_cart")
    public abstract LotteryCartItemRequestDTO getPaperticketAddToCart();

    public boolean hasProductDetails() {
        return getProductDetails() != null;
    }

    @Override
    public void accept(OrderVisitor orderVisitor) {
        orderVisitor.visitLottery(this);
    }

    /**
     * Use this when details must exist. It throws IllegalStateException instead of returning the
     * null that getProductDetails can give.
     */
    public OrderLotteryDetailDTO getExpandedProductDetails() {
        if (!hasProductDetails()) {
            throw new IllegalStateException("Model is not expanded");
        }
        return getProductDetails();
    }

}
