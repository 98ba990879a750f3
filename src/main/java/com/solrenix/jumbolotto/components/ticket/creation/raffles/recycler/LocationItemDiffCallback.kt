/*
 * Diff checks for LocationItem lists. Ids decide whether two entries are the same item; equal
 * content also needs equal location and index values. Both checks return true at once for the same
 * reference.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object LocationItemDiffCallback {

    @JvmStatic
    fun idMatch(obj1: LocationItem, obj2: LocationItem): Boolean {
        if (obj1 === obj2) return true
        return obj1.itemId == obj2.itemId
    }

    @JvmStatic
    fun contentsMatch(obj1: LocationItem, obj2: LocationItem): Boolean {
        if (obj1 === obj2) return true
        return obj1.itemId == obj2.itemId &&
            obj1.location == obj2.location &&
            obj1.index == obj2.index
    }
}
