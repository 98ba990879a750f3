/*
 * Compares two ImagePagerIndicatorItem values by itemId for identity, and for content also by
 * images and index.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object ProgressDiffCallback {
    @JvmStatic
    fun idMatch(oldItem: ImagePagerIndicatorItem, newItem: ImagePagerIndicatorItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
    }


    @JvmStatic
    fun contentsMatch(oldItem: ImagePagerIndicatorItem, newItem: ImagePagerIndicatorItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // A new index alone, with equal images, makes the items differ in content.
        return oldItem.itemId == newItem.itemId
                && oldItem.images == newItem.images
                && oldItem.index == newItem.index
    }
}
