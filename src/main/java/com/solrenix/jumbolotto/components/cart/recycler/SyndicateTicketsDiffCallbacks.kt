/*
 * Equality checks for SyndicateTicketsItem during list diffing. Identical instances match at once
 * and items match by itemId. Contents also need equal productOffer, so the comparison relies on
 * how productOffer's type defines equals.
 */
package com.solrenix.jumbolotto.components.cart.recycler

internal object SyndicateTicketsDiffCallbacks {

    fun areItemsTheSame(oldItem: SyndicateTicketsItem, newItem: SyndicateTicketsItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.itemId == newItem.itemId
        }
    }

    fun areContentsTheSame(oldItem: SyndicateTicketsItem, newItem: SyndicateTicketsItem) = when {
        oldItem === newItem -> true
        else -> {
            oldItem.itemId == newItem.itemId &&
                oldItem.productOffer == newItem.productOffer
        }
    }
}
