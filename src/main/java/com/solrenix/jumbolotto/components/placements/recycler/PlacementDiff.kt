/*
 * Equality checks for DrawInfoItem: identity rests on itemId, while contents also compare
 * prizePool, drawDate, closeDate and drawInfo, so a changed closeDate alone marks the contents as
 * different.
 */
package com.solrenix.jumbolotto.components.placements.recycler

internal fun areItemsTheSame(obj1: DrawInfoItem, obj2: DrawInfoItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.itemId == obj2.itemId
}

internal fun areContentsTheSame(obj1: DrawInfoItem, obj2: DrawInfoItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.itemId == obj2.itemId &&
        obj1.prizePool == obj2.prizePool &&
        obj1.drawDate == obj2.drawDate &&
        obj1.closeDate == obj2.closeDate &&
        obj1.drawInfo == obj2.drawInfo
}
