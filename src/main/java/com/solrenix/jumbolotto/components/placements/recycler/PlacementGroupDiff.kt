/*
 * Equality checks for FastPlayItem, keyed by stableId. Contents also need equal placement, source
 * and placementId, so two items with the same stableId but a different source count as changed.
 */
package com.solrenix.jumbolotto.components.placements.recycler

internal fun areItemsTheSame(obj1: FastPlayItem, obj2: FastPlayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.stableId == obj2.stableId
}

internal fun areContentsTheSame(obj1: FastPlayItem, obj2: FastPlayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.stableId == obj2.stableId &&
        obj1.placement == obj2.placement &&
        obj1.source == obj2.source &&
        obj1.placementId == obj2.placementId
}
