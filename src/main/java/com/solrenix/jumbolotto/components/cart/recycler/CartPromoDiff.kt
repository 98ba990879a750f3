/*
 * Diff checks for LabelItem: itemId decides identity, while contents need the same itemId plus
 * equal label and value resolvers, tagValue and privacy; the same reference returns true early.
 */
package com.solrenix.jumbolotto.components.cart.recycler

internal fun areItemsTheSame(obj1: LabelItem, obj2: LabelItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.itemId == obj2.itemId
}

internal fun areContentsTheSame(obj1: LabelItem, obj2: LabelItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.itemId == obj2.itemId &&
        obj1.labelResolver == obj2.labelResolver &&
        obj1.valueResolver == obj2.valueResolver &&
        obj1.tagValue == obj2.tagValue &&
        obj1.privacy == obj2.privacy
}
