/*
 * Decides whether two cart display items are the same entry and whether they look the same:
 * areItemsSame matches on itemId alone, while areContentsEqual also needs every display field to
 * be equal.
 */
package com.solrenix.jumbolottolibrary.ui.cart

object CartItemComparator {

    @JvmStatic
    fun areContentsEqual(obj1: CartItemDisplayItem, obj2: CartItemDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }
        // Any change in a flag, the offer, the cart item or the spacing counts as changed content.
        return obj1.itemId == obj2.itemId && obj1.cartItem == obj2.cartItem && obj1.offer == obj2.offer && obj1.allowActions == obj2.allowActions && obj1.busy == obj2.busy && obj1.showDetails == obj2.showDetails && obj1.showStatus == obj2.showStatus && obj1.showCountdown == obj2.showCountdown && obj1.allowDelete == obj2.allowDelete && obj1.allowView == obj2.allowView && obj1.itemSpacing == obj2.itemSpacing
    }

    @JvmStatic
    fun areItemsSame(obj1: CartItemDisplayItem, obj2: CartItemDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }
        return obj1.itemId == obj2.itemId
    }
}
