/*
 * Identity and content checks for ImageListViewHolder items. A matching id means the same item.
 * Matching content also needs equal image lists and the same spacing instance, which is compared
 * by reference rather than with equals.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object LotteryItemSource {

    fun idMatch(obj1: ImageListViewHolder, obj2: ImageListViewHolder): Boolean {
        if (obj1 === obj2) return true
        return obj1.itemId == obj2.itemId
    }

    fun contentsMatch(obj1: ImageListViewHolder, obj2: ImageListViewHolder): Boolean {
        if (obj1 === obj2) return true
        return obj1.itemId == obj2.itemId &&
                obj1.galleryContent == obj2.galleryContent &&
                obj1.spacing === obj2.spacing
    }
}
