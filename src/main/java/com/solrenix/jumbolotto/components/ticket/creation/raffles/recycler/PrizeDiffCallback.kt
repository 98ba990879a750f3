/*
 * Compares two SubscriptionInfoHeaderItem values: identity rests on itemId alone, while content
 * also needs equal startDate, endDate and recurring.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object PrizeDiffCallback {
    @JvmStatic
    fun idMatch(oldItem: SubscriptionInfoHeaderItem, newItem: SubscriptionInfoHeaderItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
    }


    @JvmStatic
    fun contentsMatch(
        oldItem: SubscriptionInfoHeaderItem,
        newItem: SubscriptionInfoHeaderItem
    ): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // Changing either date or the recurring flag under the same itemId makes contentsMatch
        // return false while idMatch still returns true.
        return oldItem.itemId == newItem.itemId
                && oldItem.startDate == newItem.startDate
                && oldItem.endDate == newItem.endDate
                && oldItem.recurring == newItem.recurring
    }
}
