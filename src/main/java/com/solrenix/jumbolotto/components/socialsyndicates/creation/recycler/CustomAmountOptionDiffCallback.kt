/*
 * Decides whether two custom-amount display items are the same entry, which is a reference match
 * or an equal id. It also decides whether they show the same content.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler

internal object CustomAmountOptionDiffCallback {
    fun areItemsTheSame(
        obj1: CustomAmountOptionDisplayItem,
        obj2: CustomAmountOptionDisplayItem,
    ): Boolean {
        if (obj1 === obj2) return true
        return ((obj1.id == obj2.id))
    }

    fun areContentsTheSame(
        obj1: CustomAmountOptionDisplayItem,
        obj2: CustomAmountOptionDisplayItem,
    ): Boolean {
        if (obj1 === obj2) return true
        // The entered amount is not compared, so items that differ only in amount count as the
        // same content.
        return (
            (obj1.id == obj2.id) &&
                (obj1.selected == obj2.selected) &&
                (obj1.minAmount == obj2.minAmount) &&
                (obj1.maxAmount == obj2.maxAmount)
            )
    }
}
