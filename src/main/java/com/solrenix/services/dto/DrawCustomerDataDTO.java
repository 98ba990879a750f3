/*
 * Holds the orders JSON gives for a draw, along with a separately sent order count.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.collections.ImmutableList;

@com.squareup.moshi.JsonClass(generateAdapter = true)
public abstract class DrawCustomerDataDTO extends JumboCascadeDTO {

    @com.squareup.moshi.Json(name = "orders")
    public abstract ImmutableList<BaseOrderDTO> getOrders();

    /**
     * Gives 0 when order_count was absent or null; the count is not derived from the orders list.
     */
    public int getOrderCount() {
        return getOrderCountInternal() != null ? getOrderCountInternal() : 0;
    }

    @com.squareup.moshi.Json(name = "order_count")
    abstract Integer getOrderCountInternal();
}
