/*
 * Decides list diff matches for banner items: the same item by key, and the same content when the
 * game type also matches.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

object BannerItemDiff {
    @JvmStatic
    fun areContentsSame(obj1: BannerItem, obj2: BannerItem): Boolean {
        // Identity skips the field comparisons.
        if (obj1 === obj2) return true

        return obj1.key == obj2.key
                && obj1.gameType == obj2.gameType
    }


    @JvmStatic
    fun areItemsSame(obj1: BannerItem, obj2: BannerItem): Boolean {
        if (obj1 === obj2) return true

        return obj1.key == obj2.key
    }
}
