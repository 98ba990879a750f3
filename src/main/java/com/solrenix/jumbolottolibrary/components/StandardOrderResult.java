/*
 * Immutable value that pairs a branding theme, a sub-order index and an order result. Equality and
 * hashing cover all three fields, and the constructor rejects a null branding or a null order with
 * a NullPointerException.
 */
package com.solrenix.jumbolottolibrary.components;

import com.solrenix.services.dto.BrandTheme;
import com.solrenix.services.result.OrderResult;

import java.util.Objects;

/**
 * An {@link OrderManager.OrderDetails} which stores its index, branding and {@link OrderResult}.
 */
final class StandardOrderResult extends OrderManager.OrderDetails.IndexedOrderDetails {

    private final BrandTheme branding;

    private final int subOrderIndex;

    private final OrderResult order;

    /**
     * @param branding the associated {@link BrandTheme} for the order
     * @param order    the {@link OrderResult}
     */
    StandardOrderResult(BrandTheme branding, int subOrderIndex, OrderResult order) {
        this.branding = Objects.requireNonNull(branding, "Null branding");
        this.subOrderIndex = subOrderIndex;
        this.order = Objects.requireNonNull(order, "Null order");
    }

    @Override
    public BrandTheme getBranding() {
        return branding;
    }

    @Override
    public OrderResult getOrder() {
        return order;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        // Equality accepts any IndexedOrderDetails, not only this class, and compares through the
        // getters. Another implementation must compare the same three values the same way, or
        // equals stops being symmetric.
        if (o instanceof OrderManager.OrderDetails.IndexedOrderDetails) {
            OrderManager.OrderDetails.IndexedOrderDetails that = (OrderManager.OrderDetails.IndexedOrderDetails) o;
            return (this.branding.equals(that.getBranding()))
                    && (this.subOrderIndex == that.getIndex())
                    && (this.order.equals(that.getOrder()));
        }
        return false;
    }

    @Override
    public int getIndex() {
        return subOrderIndex;
    }

    @Override
    public int hashCode() {
        // The hash uses the fields in the same order as equals: start at 1, then for each field
        // multiply by 1000003 and XOR in its hash, using the index itself. Equal objects therefore
        // get equal hashes, and any multiplication overflow simply wraps around.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= branding.hashCode();
        h$ *= 1000003;
        h$ ^= subOrderIndex;
        h$ *= 1000003;
        h$ ^= order.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "StandardOrderResult{"
                + "branding=" + branding + ", "
                + "subOrderIndex=" + subOrderIndex + ", "
                + "order=" + order
                + "}";
    }
}
