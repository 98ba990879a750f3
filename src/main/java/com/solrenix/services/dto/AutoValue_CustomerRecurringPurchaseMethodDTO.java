/*
 * Immutable pair of a selected recurring purchase method key and the list of available methods,
 * mapped to JSON by the @Json keys on its getters. Both values may be null. Equality, hashing and
 * the string form use exactly these two fields.
 */
package com.solrenix.services.dto;

import com.solrenix.util.collections.ImmutableList;
import com.squareup.moshi.Json;

final class AutoValue_CustomerRecurringPurchaseMethodDTO extends CustomerRecurringPurchaseMethodDTO {

    private final String selectedMethodKey;

    private final ImmutableList<RecurringPurchaseMethodDTO> purchaseMethods;

    /**
     * Stores both arguments as given, with no null check and no copy.
     */
    AutoValue_CustomerRecurringPurchaseMethodDTO(
            String selectedMethodKey,
            ImmutableList<RecurringPurchaseMethodDTO> purchaseMethods) {
        this.selectedMethodKey = selectedMethodKey;
        this.purchaseMethods = purchaseMethods;
    }

    @Override
    @Json(name = "selected_recurring_purchase_method_key")
    public String getSelectedMethodKey() {
        return selectedMethodKey;
    }

    @Override
    @Json(name = "available_recurring_purchase_methods")
    public ImmutableList<RecurringPurchaseMethodDTO> getPurchaseMethods() {
        return purchaseMethods;
    }

    @Override
    public String toString() {
        return "CustomerRecurringPurchaseMethodDTO{"
                + "selectedMethodKey=" + selectedMethodKey + ", "
                + "purchaseMethods=" + purchaseMethods
                + "}";
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (o instanceof CustomerRecurringPurchaseMethodDTO) {
            CustomerRecurringPurchaseMethodDTO that = (CustomerRecurringPurchaseMethodDTO) o;
            // Compares against any CustomerRecurringPurchaseMethodDTO through its getters, so list
            // equality rests on the ImmutableList equals method.
            return (this.selectedMethodKey == null ? that.getSelectedMethodKey() == null : this.selectedMethodKey.equals(that.getSelectedMethodKey()))
                    && (this.purchaseMethods == null ? that.getPurchaseMethods() == null : this.purchaseMethods.equals(that.getPurchaseMethods()));
        }
        return false;
    }

    @Override
    public int hashCode() {
        // Uses the same multiply-by-1000003-then-XOR scheme over the same fields that equals
        // compares. Nulls contribute 0, which matches equals treating null as equal to null.
        int h$ = 1;
        h$ *= 1000003;
        h$ ^= (selectedMethodKey == null) ? 0 : selectedMethodKey.hashCode();
        h$ *= 1000003;
        h$ ^= (purchaseMethods == null) ? 0 : purchaseMethods.hashCode();
        return h$;
    }

}
