/*
 * Decides whether two FavouriteNameItem values stand for the same entry and, if so, whether any of
 * its compared fields changed.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object PromotionHeadingComparator {
    @JvmStatic
    fun areItemsTheSame(
        oldItem: FavouriteNameItem,
        newItem: FavouriteNameItem
    ): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // Identity rests on key alone, so an entry whose name changes keeps its identity and is
        // caught as a content change instead.
        return oldItem.key == newItem.key
    }

    @JvmStatic
    fun areContentsTheSame(
        oldItem: FavouriteNameItem,
        newItem: FavouriteNameItem
    ): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // Any difference in name, pinned or locked makes this false even when the keys match.
        return oldItem.key == newItem.key && oldItem.name == newItem.name && oldItem.pinned == newItem.pinned && oldItem.locked == newItem.locked
    }
}
