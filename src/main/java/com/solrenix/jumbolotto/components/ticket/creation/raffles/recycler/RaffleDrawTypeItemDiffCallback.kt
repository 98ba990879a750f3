/*
 * Diff checks for RecurringPrizeInformationDisplayItem. Ids decide whether two entries are the
 * same item. Equal content also needs equal first and second draw items, compared with data-class
 * equality, and the same spacing instance, compared by reference.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object RaffleDrawTypeItemDiffCallback {

    fun idMatch(obj1: RecurringPrizeInformationDisplayItem, obj2: RecurringPrizeInformationDisplayItem): Boolean {
        if (obj1 === obj2) return true
        return obj1.id == obj2.id
    }

    fun contentsMatch(obj1: RecurringPrizeInformationDisplayItem, obj2: RecurringPrizeInformationDisplayItem): Boolean {
        if (obj1 === obj2) return true
        return obj1.id == obj2.id &&
                obj1.first == obj2.first &&
                obj1.second == obj2.second &&
                obj1.spacing === obj2.spacing
    }
}
