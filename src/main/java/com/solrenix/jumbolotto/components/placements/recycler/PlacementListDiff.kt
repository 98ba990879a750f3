/*
 * Equality checks for SyndicateOfferItem: identity uses itemId, and contents add fastPlayOption,
 * syndicateOffer, cartRequest, analyticsData and position.
 */
package com.solrenix.jumbolotto.components.placements.recycler

internal fun areItemsTheSame(obj1: SyndicateOfferItem, obj2: SyndicateOfferItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.itemId == obj2.itemId
}

internal fun areContentsTheSame(obj1: SyndicateOfferItem, obj2: SyndicateOfferItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    // Because position is part of the contents, an item whose position alone changes, say from 2
    // to 3, stays the same item but has changed contents.
    return obj1.itemId == obj2.itemId &&
        obj1.fastPlayOption == obj2.fastPlayOption &&
        obj1.syndicateOffer == obj2.syndicateOffer &&
        obj1.cartRequest == obj2.cartRequest &&
        obj1.analyticsData == obj2.analyticsData &&
        obj1.position == obj2.position
}
