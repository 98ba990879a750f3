/*
 * Diff checks for GameNumbersTitleItem: the same reference returns true at once, and both identity
 * and contents compare only titleResId.
 */
package com.solrenix.jumbolotto.components.cart.recycler

internal fun areItemsTheSame(obj1: GameNumbersTitleItem, obj2: GameNumbersTitleItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.titleResId == obj2.titleResId
}

internal fun areContentsTheSame(obj1: GameNumbersTitleItem, obj2: GameNumbersTitleItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.titleResId == obj2.titleResId
}
