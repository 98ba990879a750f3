/*
 * Compares lottery game display items. An item is identified by ticketIndex together with
 * columnCount. Its contents add the highlight flag, the game and the order.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketSelectionItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: LotteryGameDisplayItem, newItem: LotteryGameDisplayItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            isHighlighted == newItem.isHighlighted &&
                    game == newItem.game &&
                    order == newItem.order &&
                    ticketIndex == newItem.ticketIndex &&
                    columnCount == newItem.columnCount
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: LotteryGameDisplayItem, newItem: LotteryGameDisplayItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            // Because columnCount is part of identity, the same ticket index shown with a
            // different column count counts as a different item, not as changed contents.
            ticketIndex == newItem.ticketIndex && columnCount == newItem.columnCount
        }
    }
}
