/*
 * Decides list diff matches for lottery offer rows, using drawNumber for identity instead of a
 * key.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

object PickNumbersItemDiff {
    @JvmStatic
    fun areContentsSame(obj1: LotteryOfferItem, obj2: LotteryOfferItem): Boolean {
        if (obj1 === obj2) return true

        // Content covers every shown field, so a change in title, ticket, selection or offer
        // rebinds the row.
        return obj1.drawNumber == obj2.drawNumber
                && obj1.title == obj2.title
                && obj1.ticket == obj2.ticket
                && obj1.lotteryIndex == obj2.lotteryIndex
                && obj1.selectedDrawIndex == obj2.selectedDrawIndex
                && obj1.offer == obj2.offer
    }


    @JvmStatic
    fun areItemsSame(obj1: LotteryOfferItem, obj2: LotteryOfferItem): Boolean {
        if (obj1 === obj2) return true

        // Rows with the same draw number count as one item even after their offer changes, and the
        // content check then reports that change.
        return obj1.drawNumber == obj2.drawNumber
    }
}
