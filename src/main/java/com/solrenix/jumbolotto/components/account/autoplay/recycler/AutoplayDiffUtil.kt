/*
 * Compares autoplay list items: two items are the same item when they are one instance or share an
 * autoplay ID, and contents also require equal autoplay data.
 */
package com.solrenix.jumbolotto.components.account.autoplay.recycler

object AutoplayDiffUtil {
    fun areItemsTheSame(
        item1: AutoplayItem,
        item2: AutoplayItem
    ): Boolean {
        return item1 === item2 || item1.autoplayId == item2.autoplayId
    }

    fun areContentsTheSame(item1: AutoplayItem, item2: AutoplayItem): Boolean {
        return item1 === item2 || (item1.autoplayId == item2.autoplayId &&
                item1.autoplay == item2.autoplay)
    }
}
