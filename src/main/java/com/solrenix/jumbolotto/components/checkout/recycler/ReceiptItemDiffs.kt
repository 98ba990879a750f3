/*
 * Comparisons for cart offer rows. A row's identity is its id. Content is unchanged only when the
 * cart item, the offer and the expanded, editable and highlighted flags all match, so toggling a
 * flag updates the row in place.
 */
@file:JvmName("ReceiptItemDiffs")

package com.solrenix.jumbolotto.components.checkout.recycler

fun areItemsSame(obj1: ProductOfferCartItemDisplayItem, obj2: ProductOfferCartItemDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.id == obj2.id
}

fun areContentsSame(obj1: ProductOfferCartItemDisplayItem, obj2: ProductOfferCartItemDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.id == obj2.id &&
            obj1.cartItem == obj2.cartItem &&
            obj1.offer == obj2.offer &&
            obj1.isExpanded == obj2.isExpanded &&
            obj1.isEditable == obj2.isEditable &&
            obj1.isHighlighted == obj2.isHighlighted
}
