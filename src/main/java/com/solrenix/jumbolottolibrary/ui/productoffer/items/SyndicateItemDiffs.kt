/*
 * Diff rules for SyndicateOfferItem, exposed to Java as SyndicateItemDiffs.
 */
@file:JvmName("SyndicateItemDiffs")

package com.solrenix.jumbolottolibrary.ui.productoffer.items

/**
 * Both offerId and productOfferKey must match, so two offers that share a key but differ in
 * offerId are separate items.
 */
internal fun itemsEqual(obj1: SyndicateOfferItem, obj2: SyndicateOfferItem): Boolean =
    obj1 === obj2 || (obj1.offerId == obj2.offerId && obj1.productOfferKey == obj2.productOfferKey)

internal fun contentsEqual(obj1: SyndicateOfferItem, obj2: SyndicateOfferItem): Boolean = obj1 === obj2 || (
    (
        obj1.offerId == obj2.offerId &&
            obj1.productOffer == obj2.productOffer &&
            obj1.productOfferKey == obj2.productOfferKey &&
            obj1.label == obj2.label &&
            obj1.padding === obj2.padding
        )
    )
