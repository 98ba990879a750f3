/*
 * Equality checks for TitleTextItem during list diffing. Identical instances match at once and
 * items match by itemId. Contents also need equal title and privacyMode, so toggling privacy mode
 * alone counts as a content change.
 */
package com.solrenix.jumbolotto.components.cart.recycler

internal object TitleTextDiffCallbacks {

    fun areItemsTheSame(oldItem: TitleTextItem, newItem: TitleTextItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.itemId == newItem.itemId
        }
    }

    fun areContentsTheSame(oldItem: TitleTextItem, newItem: TitleTextItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.itemId == newItem.itemId &&
                oldItem.title == newItem.title &&
                oldItem.privacyMode == newItem.privacyMode
        }
    }
}
