package com.solrenix.jumbolotto.components.placements.recycler

/**
 * Rows are matched by itemId.
 */
internal fun areItemsTheSame(obj1: FastPlayItem, obj2: FastPlayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.itemId == obj2.itemId
}

internal fun areContentsTheSame(obj1: FastPlayItem, obj2: FastPlayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    // A change in analyticsData alone also makes the row rebind, as do option and enabled changes.
    return obj1.itemId == obj2.itemId &&
        obj1.option == obj2.option &&
        obj1.analyticsData == obj2.analyticsData &&
        obj1.enabled == obj2.enabled
}
