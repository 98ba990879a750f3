/*
 * Diff rules for RaffleDisplayItem, matched by productOfferKey.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items

internal fun itemsEqual(obj1: RaffleDisplayItem, obj2: RaffleDisplayItem): Boolean =
    obj1 === obj2 || obj1.productOfferKey == obj2.productOfferKey

/**
 * padding is compared by reference, so an equal but distinct spacing object counts as changed
 * content.
 */
internal fun contentsEqual(obj1: RaffleDisplayItem, obj2: RaffleDisplayItem): Boolean = obj1 === obj2 || (
    (
        obj1.productOffer == obj2.productOffer &&
            obj1.productOfferKey == obj2.productOfferKey &&
            obj1.label == obj2.label &&
            obj1.padding === obj2.padding
        )
    )
