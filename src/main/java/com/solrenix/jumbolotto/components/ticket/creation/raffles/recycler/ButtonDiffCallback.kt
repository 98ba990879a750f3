/*
 * Compares two HorizontalImagePagerItem values: idMatch pairs them by itemId alone, while
 * contentsMatch needs the same itemId and an equal image; one shared reference matches in both
 * without reading any field.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object ButtonDiffCallback {
    @JvmStatic
    fun idMatch(oldItem: HorizontalImagePagerItem, newItem: HorizontalImagePagerItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
    }


    @JvmStatic
    fun contentsMatch(oldItem: HorizontalImagePagerItem, newItem: HorizontalImagePagerItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
                && oldItem.image == newItem.image
    }
}
