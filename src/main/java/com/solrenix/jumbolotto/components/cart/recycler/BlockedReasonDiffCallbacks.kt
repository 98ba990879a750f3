/*
 * Diff checks used by BlockedReasonDisplayItem. Identical instances match at once and items match
 * by id. Contents also need equal action and description, so the description comparison relies on
 * how LocalizedText defines equals.
 */
package com.solrenix.jumbolotto.components.cart.recycler

object BlockedReasonDiffCallbacks {

    fun areItemsTheSame(oldItem: BlockedReasonDisplayItem, newItem: BlockedReasonDisplayItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.id == newItem.id
        }
    }

    fun areContentsTheSame(oldItem: BlockedReasonDisplayItem, newItem: BlockedReasonDisplayItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.id == newItem.id &&
                oldItem.action == newItem.action &&
                oldItem.description == newItem.description
        }
    }
}
