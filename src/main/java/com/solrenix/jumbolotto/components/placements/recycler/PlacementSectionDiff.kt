/*
 * Equality checks for NativeDrawItem, matched by stableId. Contents also compare placementId,
 * placement and source, each through ==, so any one differing field marks a change.
 */
package com.solrenix.jumbolotto.components.placements.recycler

internal fun areItemsTheSame(obj1: NativeDrawItem, obj2: NativeDrawItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.stableId == obj2.stableId
}

internal fun areContentsTheSame(obj1: NativeDrawItem, obj2: NativeDrawItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.stableId == obj2.stableId &&
        obj1.placementId == obj2.placementId &&
        obj1.placement == obj2.placement &&
        obj1.source == obj2.source
}
