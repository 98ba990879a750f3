/*
 * Models a multi-ticket order whose product details carry a list of lottery sub-orders, and
 * exposes data gathered from those sub-orders. hasSubProducts guards getSubProducts, which throws
 * when the list is missing, and getWagerSerials is built on getSubProducts.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.services.dto.lottery.LotteryCartItemRequestDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.util.ArrayList;

/**
 * Order model for a 'Multi-ticket' order, made up of a set of individual lottery tickets.
 */
@JsonClass(generateAdapter = true)
public abstract class OrderMultiTicketDTO extends BaseOrderDTO {

    @Json(name = "paperticket:add_to_cart")
    public abstract LotteryCartItemRequestDTO getPaperticketAddToCart();

    @Json(name = "product_details")
    public abstract OrderMultiTicketDetailDTO getProductDetails();

    @Override
    public void accept(BaseOrderDTO.OrderVisitor orderVisitor) {
        orderVisitor.visitMultiTicket(this);
    }

    /**
     * Throws IllegalStateException when the product details or their sub-product list is null, so
     * callers should check hasSubProducts first.
     */
    public ImmutableList<OrderLotteryDTO> getSubProducts() {
        if (!hasSubProducts()) {
            throw new IllegalStateException("Model has no subproducts");
        }
        return getProductDetails() != null
            ? getProductDetails().getSubProducts()
            : ImmutableList.empty();
    }

    /**
     * Concatenates each sub-order's wager serials in list order, keeping duplicates and skipping
     * sub-orders that have no details or no serials. For sub-orders holding [a, b] and [c], the
     * result is [a, b, c]. It throws in the same cases as getSubProducts.
     */
    public ImmutableList<String> getWagerSerials() {
        ArrayList<String> wagerSerials = new ArrayList<>();
        if (getSubProducts() != null) {
            for (OrderLotteryDTO subProduct : getSubProducts()) {
                if (subProduct.getProductDetails() != null && subProduct.getProductDetails().getWagerSerials() != null) {
                    wagerSerials.addAll(subProduct.getProductDetails().getWagerSerials());
                }
            }
        }
        return ImmutableList.copyOf(wagerSerials);
    }

    public boolean hasSubProducts() {
        return getProductDetails() != null && getProductDetails().getSubProducts() != null;
    }
}
