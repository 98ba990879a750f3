/*
 * Diff rules for TicketDisplayItem, matched by productOfferKey alone.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items

internal fun itemsEqual(obj1: TicketDisplayItem, obj2: TicketDisplayItem): Boolean =
    obj1 === obj2 || obj1.productOfferKey == obj2.productOfferKey

/**
 * Content compares the offers with their equals and the label by value, but padding by reference,
 * so a new spacing object forces a rebind.
 */
internal fun contentsEqual(obj1: TicketDisplayItem, obj2: TicketDisplayItem): Boolean = obj1 === obj2 || (
    (
        obj1.productOffer == obj2.productOffer &&
            obj1.productOfferKey == obj2.productOfferKey &&
            obj1.label == obj2.label &&
            obj1.padding === obj2.padding
        )
    )
