/*
 * Decides list diff matches for content items: the same item by key, and the same content when
 * quantityResId also matches.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

object ContentItemDiff {
    @JvmStatic
    fun areContentsSame(obj1: ContentItem, obj2: ContentItem): Boolean {
        // Identity skips the field comparisons.
        if (obj1 === obj2) return true

        return obj1.key == obj2.key
                && obj1.quantityResId == obj2.quantityResId
    }


    @JvmStatic
    fun areItemsSame(obj1: ContentItem, obj2: ContentItem): Boolean {
        if (obj1 === obj2) return true

        return obj1.key == obj2.key
    }
}
