/*
 * Equality checks for EmptyItem during list diffing. Identical instances match at once and items
 * match by itemId. Contents also need equal compact flags, so switching layout size counts as a
 * content change.
 */
package com.solrenix.jumbolotto.components.cart.recycler

internal object EmptyDiffCallbacks {

    fun areItemsTheSame(oldItem: EmptyItem, newItem: EmptyItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.itemId == newItem.itemId
        }
    }

    fun areContentsTheSame(oldItem: EmptyItem, newItem: EmptyItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.itemId == newItem.itemId &&
                oldItem.compact == newItem.compact
        }
    }
}
