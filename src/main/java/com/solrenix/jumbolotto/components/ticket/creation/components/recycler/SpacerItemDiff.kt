/*
 * Decides list diff matches for spacer items: the same item by key, and the same content when text
 * also matches.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

object SpacerItemDiff {
    @JvmStatic
    fun areContentsSame(obj1: SpacerItem, obj2: SpacerItem): Boolean {
        // Identity skips the field comparisons.
        if (obj1 === obj2) return true

        return obj1.key == obj2.key
                && obj1.text == obj2.text
    }


    @JvmStatic
    fun areItemsSame(obj1: SpacerItem, obj2: SpacerItem): Boolean {
        if (obj1 === obj2) return true

        return obj1.key == obj2.key
    }
}
