/*
 * Equality checks for AddPromotionItem during list diffing. Identical instances match at once,
 * items match by itemId, and contents also need equal enabled flags, so a change in enabled alone
 * counts as a content change.
 */
package com.solrenix.jumbolotto.components.cart.recycler

internal object AddPromotionDiffCallbacks {

    fun areItemsTheSame(oldItem: AddPromotionItem, newItem: AddPromotionItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.itemId == newItem.itemId
        }
    }

    fun areContentsTheSame(oldItem: AddPromotionItem, newItem: AddPromotionItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.itemId == newItem.itemId &&
                oldItem.enabled == newItem.enabled
        }
    }
}
