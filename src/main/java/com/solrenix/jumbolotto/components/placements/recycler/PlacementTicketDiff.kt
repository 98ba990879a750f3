/*
 * Equality checks for PlacementHeadingItem: title identifies the item, so two headings with equal
 * titles count as the same item, and their contents also need equal heading and incentive.
 */
package com.solrenix.jumbolotto.components.placements.recycler

internal fun areItemsTheSame(obj1: PlacementHeadingItem, obj2: PlacementHeadingItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.title == obj2.title
}

internal fun areContentsTheSame(obj1: PlacementHeadingItem, obj2: PlacementHeadingItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.title == obj2.title &&
        obj1.heading == obj2.heading &&
        obj1.incentive == obj2.incentive
}
