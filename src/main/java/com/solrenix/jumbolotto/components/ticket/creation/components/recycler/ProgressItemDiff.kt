/*
 * Decides list diff matches for hero image items: the same item by key, and the same content when
 * imageUrl also matches.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

object ProgressItemDiff {
    @JvmStatic
    fun areContentsSame(obj1: HeroImageItem, obj2: HeroImageItem): Boolean {
        // Identity skips the field comparisons.
        if (obj1 === obj2) return true

        return obj1.key == obj2.key
                && obj1.imageUrl == obj2.imageUrl
    }


    @JvmStatic
    fun areItemsSame(obj1: HeroImageItem, obj2: HeroImageItem): Boolean {
        if (obj1 === obj2) return true

        return obj1.key == obj2.key
    }
}
