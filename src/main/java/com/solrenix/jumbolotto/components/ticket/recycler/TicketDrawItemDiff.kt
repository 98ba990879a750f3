/*
 * Compares order card list items, with a same-reference shortcut. The key alone identifies an
 * item. Contents compare key, title, orders, display context, highlight state and product source,
 * each with ==, that is, with equals.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketDrawItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: OrderCardListItem, newItem: OrderCardListItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            key == newItem.key &&
                    title == newItem.title &&
                    orders == newItem.orders &&
                    displayContext == newItem.displayContext &&
                    highlighted == newItem.highlighted &&
                    productSource == newItem.productSource
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: OrderCardListItem, newItem: OrderCardListItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            key == newItem.key
        }
    }
}
