/*
 * Decides list diff matches for offer items: the same item by key, and the same content when offer
 * and index also match.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

object OptionItemDiff {
    @JvmStatic
    fun areContentsSame(obj1: OfferDisplayItem, obj2: OfferDisplayItem): Boolean {
        if (obj1 === obj2) return true

        // A moved offer keeps its identity but reports changed content.
        return obj1.key == obj2.key
                && obj1.offer == obj2.offer
                && obj1.index == obj2.index
    }


    @JvmStatic
    fun areItemsSame(obj1: OfferDisplayItem, obj2: OfferDisplayItem): Boolean {
        if (obj1 === obj2) return true

        return obj1.key == obj2.key
    }
}
