/*
 * Diff checks for RaffleNoticeItem: the same reference returns true at once, and both identity and
 * contents compare only itemId.
 */
package com.solrenix.jumbolotto.components.cart.recycler

internal fun areItemsTheSame(obj1: RaffleNoticeItem, obj2: RaffleNoticeItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.itemId == obj2.itemId
}

internal fun areContentsTheSame(obj1: RaffleNoticeItem, obj2: RaffleNoticeItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.itemId == obj2.itemId
}
