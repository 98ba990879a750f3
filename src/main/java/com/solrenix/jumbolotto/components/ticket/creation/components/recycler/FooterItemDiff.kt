/*
 * Decides list diff matches for footer items: the same item by key, and the same content when
 * value also matches.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

object FooterItemDiff {
    @JvmStatic
    fun areContentsSame(obj1: FooterItem, obj2: FooterItem): Boolean {
        // Identity skips the field comparisons.
        if (obj1 === obj2) return true

        return obj1.key == obj2.key
                && obj1.value == obj2.value
    }


    @JvmStatic
    fun areItemsSame(obj1: FooterItem, obj2: FooterItem): Boolean {
        if (obj1 === obj2) return true

        return obj1.key == obj2.key
    }
}
