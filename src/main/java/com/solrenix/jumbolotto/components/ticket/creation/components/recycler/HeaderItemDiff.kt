/*
 * Decides list diff matches for header items: the same item by key, and the same content when text
 * also matches.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

object HeaderItemDiff {
    @JvmStatic
    fun areContentsSame(obj1: HeaderItem, obj2: HeaderItem): Boolean {
        // Identity skips the field comparisons.
        if (obj1 === obj2) return true

        return obj1.key == obj2.key
                && obj1.text == obj2.text
    }


    @JvmStatic
    fun areItemsSame(obj1: HeaderItem, obj2: HeaderItem): Boolean {
        if (obj1 === obj2) return true

        return obj1.key == obj2.key
    }
}
