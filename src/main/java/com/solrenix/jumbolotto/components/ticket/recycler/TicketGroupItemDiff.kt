/*
 * Compares number range display items. An item is identified by name, and its contents add
 * numberSet and ticket.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketGroupItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: NumberRangeDisplayItem, newItem: NumberRangeDisplayItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            name == newItem.name &&
                    numberSet == newItem.numberSet &&
                    ticket == newItem.ticket
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: NumberRangeDisplayItem, newItem: NumberRangeDisplayItem): Boolean {
        // Two distinct items with equal names count as the same item even when their number sets
        // differ.
        if (oldItem === newItem) return true
        return with(oldItem) {
            name == newItem.name
        }
    }
}
