/*
 * Shared base for syndicate orders, adding a share count, a size and product details whose
 * sub_products list holds nested BaseOrderDTO orders. getSubProducts requires that list to be
 * present and non-empty. getWagerSerials2 walks the same list to gather wager serials from its
 * lottery orders.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;
import com.squareup.moshi.JsonClass;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public abstract class BaseOrderSyndicateDTO extends BaseOrderDTO {

    @Json(name = "num_shares")
    public abstract Integer getNumberSharesInternal();

    @Json(name = "size")
    public abstract Integer getSizeInternal();

    @Json(name = "product_details")
    public abstract SyndicateProductDetailsDTO getProductDetails();

    /**
     * A missing num_shares, like a missing size below, reads as 0.
     */
    public int getNumberShares() {
        return getNumberSharesInternal() == null ? 0 : getNumberSharesInternal();
    }

    public int getSize() {
        return getSizeInternal() == null ? 0 : getSizeInternal();
    }

    /**
     * True only when product details exist and hold at least one sub-product. This is the
     * "expanded" test the methods below depend on.
     */
    public boolean hasSubProducts() {
        return getProductDetails() != null && getProductDetails().getSubProducts() != null && getProductDetails().getSubProducts().size() > 0;
    }

    /**
     * Call hasSubProducts first, because an absent or empty sub-product list throws
     * IllegalStateException here.
     */
    public ImmutableList<BaseOrderDTO> getSubProducts() {
        if (!hasSubProducts()) {
            throw new IllegalStateException("Model is not expanded");
        }
        if (getProductDetails() == null) {
            return ImmutableList.empty();
        }
        if (getProductDetails().getSubProducts() == null) {
            return ImmutableList.empty();
        }
        return getProductDetails().getSubProducts();
    }

    /**
     * Gathers wager serials from each lottery sub-order, keeping the order of first appearance and
     * dropping duplicates. For example, sub-orders with serials [S1, S2] and [S2, S3] give [S1,
     * S2, S3]. Non-lottery sub-orders, and lottery ones without details or serials, add nothing.
     * Without sub-products the result is an empty list.
     */
    public ImmutableList<String> getWagerSerials2() {
        if (!hasSubProducts()) {
            return ImmutableList.empty();
        }
        List<String> serials = new ArrayList<>();
        for (BaseOrderDTO item : getSubProducts()) {
            if (item.getOrderType() == OrderType.Lottery) {
                OrderLotteryDTO orderLottery = item.asLottery();
                if (orderLottery != null && orderLottery.getProductDetails() != null && orderLottery.getProductDetails().getWagerSerials() != null) {
                    for (String wagerSerial : orderLottery.getProductDetails().getWagerSerials()) {
                        if (!serials.contains(wagerSerial)) {
                            serials.add(wagerSerial);
                        }
                    }
                }
            }
        }
        return ImmutableList.copyOf(serials);
    }

    /**
     * Decoded by BaseOrderSyndicateDTO_SyndicateProductDetailsDTOJsonAdapter, which reads only the
     * sub_products key.
     */
    @JsonClass(generateAdapter = true)
    public static abstract class SyndicateProductDetailsDTO implements Serializable {

        @Json(name = "sub_products")
        public abstract ImmutableList<BaseOrderDTO> getSubProducts();

    }

}
