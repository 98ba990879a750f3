/*
 * Compares empty favourites list items by key alone, in both checks.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object TicketSummaryItemDiff {

    @JvmStatic
    fun areContentsTheSame(oldItem: FavouritesEmptyListItem, newItem: FavouritesEmptyListItem): Boolean {
        if (oldItem === newItem) return true
        return with(oldItem) {
            key == newItem.key
        }
    }

    @JvmStatic
    fun areItemsTheSame(oldItem: FavouritesEmptyListItem, newItem: FavouritesEmptyListItem): Boolean {
        // Both checks read only key, so an item that keeps its key is always treated as unchanged.
        if (oldItem === newItem) return true
        return with(oldItem) {
            key == newItem.key
        }
    }
}
