/*
 * Immutable pair of an order count and a list of BaseOrderDTO entries, read from the JSON keys
 * order_count and orders. Both values are nullable and stored as given. equals, hashCode and
 * toString use exactly these two fields.
 */
package com.solrenix.services.dto;

import com.solrenix.services.dto.orders.BaseOrderDTO;
import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_DrawCustomerDataDTO extends DrawCustomerDataDTO {

    private final Integer orderCountInternal;

    private final ImmutableList<BaseOrderDTO> orders;

    AutoValue_DrawCustomerDataDTO(
            Integer orderCountInternal,
            ImmutableList<BaseOrderDTO> orders) {
        this.orderCountInternal = orderCountInternal;
        this.orders = orders;
    }

    /**
     * The count is held independently of orders, and nothing here ties it to the size of the list.
     */
    @Override
    @Json(name = "order_count")
    Integer getOrderCountInternal() {
        return orderCountInternal;
    }

    @Override
    @Json(name = "orders")
    public ImmutableList<BaseOrderDTO> getOrders() {
        return orders;
    }

    @Override
    public String toString() {
        return "DrawCustomerDataDTO{"
                + "orderCountInternal=" + orderCountInternal + ", "
                + "orders=" + orders
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof DrawCustomerDataDTO) {
            DrawCustomerDataDTO that = (DrawCustomerDataDTO) o;
            // Null-safe on both fields, so a null count equals only a null count, never 0.
            return (this.orderCountInternal == null ? that.getOrderCountInternal() == null : this.orderCountInternal.equals(that.getOrderCountInternal()))
                    && (this.orders == null ? that.getOrders() == null : this.orders.equals(that.getOrders()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Runs two rounds of multiply by 1000003, then XOR, with nulls contributing 0 to match how
        // equals treats them.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (orderCountInternal == null) ? 0 : orderCountInternal.hashCode();
        h$ *= 1000003;
        h$ ^= (orders == null) ? 0 : orders.hashCode();
        return h$;
    }

}
