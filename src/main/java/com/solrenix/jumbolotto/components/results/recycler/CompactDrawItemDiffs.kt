/*
 * Supplies the list diff checks for CompactDrawItem. Items match on drawId. Their contents match
 * only when every field is equal.
 */
package com.solrenix.jumbolotto.components.results.recycler

internal object CompactDrawItemDiffs {
    fun isSameItem(
        obj1: AbstractDrawItem.CompactDrawItem,
        obj2: AbstractDrawItem.CompactDrawItem,
    ): Boolean {
        // Identity is a fast path that gives the same answer as the field check.
        return if (obj1 === obj2) {
            true
        } else {
            obj1.drawId == obj2.drawId
        }
    }

    fun contentsEqual(
        obj1: AbstractDrawItem.CompactDrawItem,
        obj2: AbstractDrawItem.CompactDrawItem,
    ): Boolean {
        return if (obj1 === obj2) {
            true
        } else {
            // The lists are compared with equals, so two separate lists with the same elements in
            // the same order count as equal.
            obj1.drawId == obj2.drawId &&
                obj1.draw == obj2.draw &&
                obj1.replayingOrders == obj2.replayingOrders &&
                obj1.productOffers == obj2.productOffers &&
                obj1.canViewOrders == obj2.canViewOrders &&
                obj1.canShowUpcomingPrize == obj2.canShowUpcomingPrize &&
                obj1.source == obj2.source
        }
    }
}
