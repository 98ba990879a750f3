/*
 * Diff checks for LotteryEntryItem: entryIndex decides identity, and contents also need an equal
 * entryDto; the same reference returns true early.
 */
package com.solrenix.jumbolotto.components.cart.recycler

internal fun areItemsTheSame(obj1: LotteryEntryItem, obj2: LotteryEntryItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.entryIndex == obj2.entryIndex
}

internal fun areContentsTheSame(obj1: LotteryEntryItem, obj2: LotteryEntryItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.entryIndex == obj2.entryIndex && obj1.entryDto == obj2.entryDto
}
