/*
 * Decides whether two FavouriteOrderItem values stand for the same favourite and whether its
 * compared state changed.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object SocialSessionHeadingComparator {
    @JvmStatic
    fun areItemsTheSame(
        oldItem: FavouriteOrderItem,
        newItem: FavouriteOrderItem
    ): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // Identity rests on favouriteId alone.
        return oldItem.favouriteId == newItem.favouriteId
    }

    @JvmStatic
    fun areContentsTheSame(
        oldItem: FavouriteOrderItem,
        newItem: FavouriteOrderItem
    ): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // Any change in selected, favourite or productOffer makes this false while favouriteId
        // still matches.
        return oldItem.favouriteId == newItem.favouriteId && oldItem.selected == newItem.selected && oldItem.favourite == newItem.favourite && oldItem.productOffer == newItem.productOffer
    }
}
