/*
 * Compares extended order card items. orderId identifies an item, and contents add the order, the
 * offer, the highlight and busy flags, the display context and the product source.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketExtendedItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: OrderCardItem, newItem: OrderCardItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            orderId == newItem.orderId &&
                    order == newItem.order &&
                    productOffer == newItem.productOffer &&
                    highlighted == newItem.highlighted &&
                    busy == newItem.busy &&
                    displayContext == newItem.displayContext &&
                    productSource == newItem.productSource
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: OrderCardItem, newItem: OrderCardItem): Boolean {
        // Returns true at once when both arguments are the same instance, so no field is read.
        if (oldItem === newItem) return true
        return with(oldItem) {
            orderId == newItem.orderId
        }
    }
}
