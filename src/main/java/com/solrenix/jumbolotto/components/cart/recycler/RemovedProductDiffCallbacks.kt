/*
 * Equality checks for RemovedProductItem during list diffing. Identical instances match at once
 * and items match by itemId. Contents also need equal removedItem and showMessage, so toggling the
 * message counts as a content change of the same item.
 */
package com.solrenix.jumbolotto.components.cart.recycler

internal object RemovedProductDiffCallbacks {

    fun areItemsTheSame(oldItem: RemovedProductItem, newItem: RemovedProductItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.itemId == newItem.itemId
        }
    }

    fun areContentsTheSame(oldItem: RemovedProductItem, newItem: RemovedProductItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.itemId == newItem.itemId &&
                oldItem.removedItem == newItem.removedItem &&
                oldItem.showMessage == newItem.showMessage
        }
    }
}
