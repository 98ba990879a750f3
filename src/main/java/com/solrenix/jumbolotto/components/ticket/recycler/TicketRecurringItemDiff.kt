/*
 * Compares lottery entry items. An item is identified by the triple of lotteryIndex, entryIndex
 * and sortIndex. Its contents add order and entryFlags.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketRecurringItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: LotteryEntryItem, newItem: LotteryEntryItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            order == newItem.order &&
                    lotteryIndex == newItem.lotteryIndex &&
                    entryIndex == newItem.entryIndex &&
                    sortIndex == newItem.sortIndex &&
                    entryFlags == newItem.entryFlags
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: LotteryEntryItem, newItem: LotteryEntryItem): Boolean {
        // All three indexes must match. For example, entries (0, 2, 5) and (0, 2, 6) are different
        // items even when their order and flags are equal.
        if (oldItem === newItem) return true
        return with(oldItem) {
            lotteryIndex == newItem.lotteryIndex &&
                    entryIndex == newItem.entryIndex &&
                    sortIndex == newItem.sortIndex
        }
    }
}
