package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

/**
 * Title identifies the header row; a change to the subtitle alone is reported as a content change.
 */
fun areHeaderItemsTheSame(obj1: SyndicateOfferListItem, obj2: SyndicateOfferListItem): Boolean {
    return obj1 === obj2 || obj1.key == obj2.key
}

fun areHeaderContentsTheSame(obj1: SyndicateOfferListItem, obj2: SyndicateOfferListItem): Boolean {
    return obj1 === obj2
            || obj1.key == obj2.key
            && obj1.offer == obj2.offer
}
