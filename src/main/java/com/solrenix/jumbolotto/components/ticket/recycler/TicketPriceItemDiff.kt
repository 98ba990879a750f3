/*
 * Compares divider display items. The text identifies an item, and its contents add the horizontal
 * and vertical margins.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketPriceItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: DividerDisplayItem, newItem: DividerDisplayItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            text == newItem.text &&
                    horizontalMargin == newItem.horizontalMargin &&
                    verticalMargin == newItem.verticalMargin
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: DividerDisplayItem, newItem: DividerDisplayItem): Boolean {
        // Two dividers with equal text count as the same item, and differing margins show up only
        // as a contents change.
        if (oldItem === newItem) return true
        return with(oldItem) {
            text == newItem.text
        }
    }
}
