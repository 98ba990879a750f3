/*
 * Decides for two FeatureHeadingItem values whether they are the same entry, by equal itemId, and
 * whether their content also matches by heading, subheading and translation.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object BannerDiffCallback {
    @JvmStatic
    fun idMatch(oldItem: FeatureHeadingItem, newItem: FeatureHeadingItem): Boolean {
        // A shared reference matches at once, with no field reads.
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
    }


    @JvmStatic
    fun contentsMatch(oldItem: FeatureHeadingItem, newItem: FeatureHeadingItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
                && oldItem.heading == newItem.heading
                && oldItem.subheading == newItem.subheading
                && oldItem.translation == newItem.translation
    }
}
