/*
 * Compares SyndicateOfferItem entries: identical references match first, then items match by key,
 * and contents also need equal item and selected values.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler

object ItemDiffCallback {
    fun areItemsTheSame(obj1: SyndicateOfferItem, obj2: SyndicateOfferItem): Boolean {
        if (obj1 === obj2) return true
        return obj1.key == obj2.key
    }

    fun areContentsTheSame(obj1: SyndicateOfferItem, obj2: SyndicateOfferItem): Boolean {
        if (obj1 === obj2) return true
        return (
            (obj1.key == obj2.key) &&
                (obj1.item == obj2.item) &&
                (obj1.selected == obj2.selected)
            )
    }
}
