/*
 * Compares favourite items. The key identifies an item, and its contents add only the selected
 * flag.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketPlayItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: FavouriteJoeDesertItem, newItem: FavouriteJoeDesertItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            key == newItem.key &&
                    selected == newItem.selected
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: FavouriteJoeDesertItem, newItem: FavouriteJoeDesertItem): Boolean {
        // A change to selected alone keeps the item's identity and shows up only as a contents
        // change.
        if (oldItem === newItem) return true
        return with(oldItem) {
            key == newItem.key
        }
    }
}
