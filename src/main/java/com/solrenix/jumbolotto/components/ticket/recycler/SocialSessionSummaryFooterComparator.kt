/*
 * Decides identity and content equality for FavouritesUnauthenticatedItem values.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object SocialSessionSummaryFooterComparator {
    @JvmStatic
    fun areItemsTheSame(
        oldItem: FavouritesUnauthenticatedItem,
        newItem: FavouritesUnauthenticatedItem
    ): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // Identity rests on key alone.
        return oldItem.key == newItem.key
    }

    @JvmStatic
    fun areContentsTheSame(
        oldItem: FavouritesUnauthenticatedItem,
        newItem: FavouritesUnauthenticatedItem
    ): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // Content is also just key, so any two items with the same identity are always reported as
        // having unchanged contents.
        return oldItem.key == newItem.key
    }
}
