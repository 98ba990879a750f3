/*
 * Equality checks for RaffleLearnMoreItem: title identifies the item, and contents also need the
 * same imageUrl, so changing only the image marks the item as changed.
 */
package com.solrenix.jumbolotto.components.placements.recycler

internal fun areItemsTheSame(obj1: RaffleLearnMoreItem, obj2: RaffleLearnMoreItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.title == obj2.title
}

internal fun areContentsTheSame(obj1: RaffleLearnMoreItem, obj2: RaffleLearnMoreItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.title == obj2.title &&
        obj1.imageUrl == obj2.imageUrl
}
