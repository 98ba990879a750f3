/*
 * Compares draw result items. The key identifies an item, and its contents add draw and results.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketLotteryItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: DrawResultsItem, newItem: DrawResultsItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            key == newItem.key &&
                    draw == newItem.draw &&
                    results == newItem.results
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: DrawResultsItem, newItem: DrawResultsItem): Boolean {
        // Returns true for the same instance. Otherwise it matches only on key, so a changed draw
        // or changed results show up only through areContentsTheSame.
        if (oldItem === newItem) return true
        return with(oldItem) {
            key == newItem.key
        }
    }
}
