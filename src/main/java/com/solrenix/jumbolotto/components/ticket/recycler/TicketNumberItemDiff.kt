/*
 * Compares recurring status items. The key identifies an item, and its contents add session and
 * editable.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketNumberItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: RecurringStatusItem, newItem: RecurringStatusItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            key == newItem.key &&
                    session == newItem.session &&
                    editable == newItem.editable
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: RecurringStatusItem, newItem: RecurringStatusItem): Boolean {
        // Items with equal keys count as one item even if session or editable differ.
        if (oldItem === newItem) return true
        return with(oldItem) {
            key == newItem.key
        }
    }
}
