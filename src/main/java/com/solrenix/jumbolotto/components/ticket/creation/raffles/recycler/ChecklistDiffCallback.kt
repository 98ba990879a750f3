/*
 * Matches two FeatureItem values by itemId for identity, and for content also by feature and
 * index.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object ChecklistDiffCallback {
    @JvmStatic
    fun idMatch(oldItem: FeatureItem, newItem: FeatureItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
    }


    @JvmStatic
    fun contentsMatch(oldItem: FeatureItem, newItem: FeatureItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // Because index is compared, an item with the same itemId and feature but a new index
        // counts as changed.
        return oldItem.itemId == newItem.itemId
                && oldItem.feature == newItem.feature
                && oldItem.index == newItem.index
    }
}
