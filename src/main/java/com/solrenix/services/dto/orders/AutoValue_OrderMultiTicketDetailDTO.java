/*
 * Holds the product details of a multi-ticket order: a single list of sub-products, read from the
 * JSON key "sub_products". equals, hashCode and toString all work on that one list, which may be
 * null.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_OrderMultiTicketDetailDTO
    extends OrderMultiTicketDetailDTO
{

    private final ImmutableList<OrderLotteryDTO> subProducts;

    AutoValue_OrderMultiTicketDetailDTO(
        final ImmutableList<OrderLotteryDTO> subProducts)
    {
        this.subProducts = subProducts;
    }

    @Override
    public boolean equals(final Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof OrderMultiTicketDetailDTO) {
            final OrderMultiTicketDetailDTO that = (OrderMultiTicketDetailDTO) o;
            // Any OrderMultiTicketDetailDTO matches when both lists are null or the lists are
            // equal.
            return (this.subProducts == null) ? (that.getSubProducts() == null) : this.subProducts.equals(that.getSubProducts());
        }
        return false;
    }

    @Override
    @Json(name = "sub_products")
    public ImmutableList<OrderLotteryDTO> getSubProducts() {
        return subProducts;
    }

    @Override
    public int hashCode() {
        // For a null list the result is 1 * 1000003 ^ 0 = 1000003, so every detail object with a
        // null list has this hash.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (subProducts == null) ? 0 : this.subProducts.hashCode();
        return h$;
    }

    @Override
    public String toString() {
        return "OrderMultiTicketDetailDTO{subProducts=" + subProducts + "}";
    }

}
