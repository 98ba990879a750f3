/*
 * Diff checks for PromotionItem: itemId decides identity, and contents also need an equal
 * promotion and removable flag, so a change in removability alone counts as a content change.
 */
package com.solrenix.jumbolotto.components.cart.recycler

internal fun areItemsTheSame(obj1: PromotionItem, obj2: PromotionItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.itemId == obj2.itemId
}

internal fun areContentsTheSame(obj1: PromotionItem, obj2: PromotionItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.itemId == obj2.itemId &&
        obj1.promotion == obj2.promotion &&
        obj1.removable == obj2.removable
}
