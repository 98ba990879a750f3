/*
 * Compares status banner display items. The message text identifies an item, and its contents add
 * the order and the ticket.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketHeaderItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: StatusBannerDisplayItem, newItem: StatusBannerDisplayItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            message == newItem.message &&
                    order == newItem.order &&
                    ticket == newItem.ticket
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: StatusBannerDisplayItem, newItem: StatusBannerDisplayItem): Boolean {
        // A banner whose message text changes counts as a different item rather than as the same
        // item with new contents.
        if (oldItem === newItem) return true
        return with(oldItem) {
            message == newItem.message
        }
    }
}
