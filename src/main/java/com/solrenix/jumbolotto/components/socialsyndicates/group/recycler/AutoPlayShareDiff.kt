/*
 * Decides, for list diffing of auto-play share rows, whether two items are the same row (equal id)
 * and whether their shown content matches (id, autoplay and busy).
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

internal object AutoPlayShareDiff {
    fun areContentsTheSame(obj1: AutoPlayShareDisplayItem, obj2: AutoPlayShareDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }
        return obj1.id == obj2.id && obj1.autoplay == obj2.autoplay && obj1.busy == obj2.busy
    }

    fun areItemsTheSame(obj1: AutoPlayShareDisplayItem, obj2: AutoPlayShareDisplayItem): Boolean {
        if (obj1 === obj2) {
            return true
        }
        return obj1.id == obj2.id
    }
}
