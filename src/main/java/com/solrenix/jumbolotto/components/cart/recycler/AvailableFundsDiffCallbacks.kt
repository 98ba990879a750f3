/*
 * Equality checks for AvailableFundsItem during list diffing. Identical instances match at once
 * and items match by itemId. Contents also need equal customer and showBalance, so hiding the
 * balance counts as a content change of the same item.
 */
package com.solrenix.jumbolotto.components.cart.recycler

internal object AvailableFundsDiffCallbacks {

    fun areItemsTheSame(oldItem: AvailableFundsItem, newItem: AvailableFundsItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.itemId == newItem.itemId
        }
    }

    fun areContentsTheSame(oldItem: AvailableFundsItem, newItem: AvailableFundsItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.itemId == newItem.itemId &&
                oldItem.customer == newItem.customer &&
                oldItem.showBalance == newItem.showBalance
        }
    }
}
