/*
 * Compares share items by key alone, in both checks.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketTotalItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: ShareItem, newItem: ShareItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            key == newItem.key
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: ShareItem, newItem: ShareItem): Boolean {
        // Matching keys here also mean matching contents, so a share item is never reported as
        // changed.
        if (oldItem === newItem) return true
        return with(oldItem) {
            key == newItem.key
        }
    }
}
