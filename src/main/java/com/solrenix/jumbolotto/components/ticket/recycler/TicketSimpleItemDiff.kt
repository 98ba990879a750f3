/*
 * Compares raffle number allocation items by text alone, in both checks.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketSimpleItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: RaffleNumberAllocationDisplayItem, newItem: RaffleNumberAllocationDisplayItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            text == newItem.text
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: RaffleNumberAllocationDisplayItem, newItem: RaffleNumberAllocationDisplayItem): Boolean {
        // Both checks compare only text, so items with equal text are never reported as changed.
        if (oldItem === newItem) return true
        return with(oldItem) {
            text == newItem.text
        }
    }
}
