/*
 * Compares division prize display items, with a same-reference shortcut. An item is identified by
 * drawId and prizeType. Its contents also include draw, style and index.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketBonusItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: DivisionPrizesDisplayItem, newItem: DivisionPrizesDisplayItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            drawId == newItem.drawId &&
                    prizeType == newItem.prizeType &&
                    draw == newItem.draw &&
                    style == newItem.style &&
                    index == newItem.index
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: DivisionPrizesDisplayItem, newItem: DivisionPrizesDisplayItem): Boolean {
        // When drawId and prizeType match but draw, style or index differ, the item counts as the
        // same item with changed contents.
        if (oldItem === newItem) return true
        return with(oldItem) {
            drawId == newItem.drawId &&
                    prizeType == newItem.prizeType
        }
    }
}
