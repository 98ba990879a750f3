/*
 * Identity check for FooterItem, by the same reference or a matching itemId.
 */
package com.solrenix.jumbolotto.components.cart.recycler

internal fun areItemsTheSame(obj1: FooterItem, obj2: FooterItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.itemId == obj2.itemId
}
