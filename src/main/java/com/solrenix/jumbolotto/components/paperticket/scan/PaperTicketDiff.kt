/*
 * Equality checks for PaperTicketItem: the same item means the same itemId, and equal contents
 * need a matching spacing as well.
 */
package com.solrenix.jumbolotto.components.paperticket.scan

internal fun areItemsTheSame(obj1: PaperTicketItem, obj2: PaperTicketItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.itemId == obj2.itemId
}

internal fun areContentsTheSame(obj1: PaperTicketItem, obj2: PaperTicketItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.itemId == obj2.itemId &&
        obj1.spacing == obj2.spacing
}
