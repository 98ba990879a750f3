/*
 * Compares two RaffleTicketItem values field by field. Both functions return true at once when the
 * two arguments are the same instance.
 */
@file:JvmName("TicketComparisons")

package com.solrenix.jumbolottolibrary.ui.ticket.creation

fun equals(obj1: RaffleTicketItem, obj2: RaffleTicketItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    // Full equality needs all eight listed fields to match, including UI state such as enabled,
    // busy, spacing and backgroundColor.
    return obj1.itemTag == obj2.itemTag &&
            obj1.productOffer == obj2.productOffer &&
            obj1.raffleDraw == obj2.raffleDraw &&
            obj1.ticketBookOffer == obj2.ticketBookOffer &&
            obj1.enabled == obj2.enabled &&
            obj1.busy == obj2.busy &&
            obj1.spacing == obj2.spacing &&
            obj1.backgroundColor == obj2.backgroundColor

}

/**
 * Items count as the same ticket when only their itemTag matches, even if every other field
 * differs.
 */
fun hasSameTicketId(obj1: RaffleTicketItem, obj2: RaffleTicketItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.itemTag == obj2.itemTag
}
