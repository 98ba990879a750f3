/*
 * Immutable value holder for the sub-product orders of a syndicate order, with equals, hashCode
 * and toString based on that one list. The @Json annotation names the sub_products JSON key for
 * the accessor.
 */
package com.solrenix.services.dto.orders;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

@SuppressWarnings("ALL")
final class AutoValue_BaseOrderSyndicateDTO_SyndicateProductDetailsDTO extends BaseOrderSyndicateDTO.SyndicateProductDetailsDTO {

    private final ImmutableList<BaseOrderDTO> subProducts;

    AutoValue_BaseOrderSyndicateDTO_SyndicateProductDetailsDTO(
            ImmutableList<BaseOrderDTO> subProducts) {
        // The list is stored as given, and a null is kept as null.
        this.subProducts = subProducts;
    }

    @Json(name = "sub_products")
    @Override
    public ImmutableList<BaseOrderDTO> getSubProducts() {
        return subProducts;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof BaseOrderSyndicateDTO.SyndicateProductDetailsDTO) {
            BaseOrderSyndicateDTO.SyndicateProductDetailsDTO that = (BaseOrderSyndicateDTO.SyndicateProductDetailsDTO) o;
            // Any SyndicateProductDetailsDTO is compared through its getter, and two null lists
            // count as equal.
            return (this.subProducts == null ? that.getSubProducts() == null : this.subProducts.equals(that.getSubProducts()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // A null list gives 1000003; otherwise the result is 1000003 XOR the list's hash.
        int h = 1000003;
        h ^= (subProducts == null) ? 0 : subProducts.hashCode();
        return h;
    }

    @Override
    public String toString() {
        return "SyndicateProductDetailsDTO{"
                + "subProducts=" + subProducts
                + "}";
    }
}
