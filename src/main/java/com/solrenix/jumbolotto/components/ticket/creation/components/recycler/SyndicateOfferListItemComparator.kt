package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

/**
 * The key identifies the row; a change to the offer alone is reported as a content change.
 */
fun areSyndicateOfferItemsTheSame(obj1: SyndicateOfferListItem, obj2: SyndicateOfferListItem): Boolean {
    return obj1 === obj2 || obj1.key == obj2.key
}

fun areSyndicateOfferContentsTheSame(obj1: SyndicateOfferListItem, obj2: SyndicateOfferListItem): Boolean {
    return obj1 === obj2
            || obj1.key == obj2.key
            && obj1.offer == obj2.offer
}
