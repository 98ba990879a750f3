/*
 * Diff checks for SuppressedFeatureDisplayItem: feature identifies the entry, and contents
 * additionally compare overrideAll, so toggling it updates the existing entry.
 */
package com.solrenix.jumbolotto.components.developer.recycler

fun areContentsTheSame(obj1: SuppressedFeatureDisplayItem, obj2: SuppressedFeatureDisplayItem): Boolean {
    if (obj1 === obj2) return true
    if (obj1.feature != obj2.feature) return false
    if (obj1.overrideAll != obj2.overrideAll) return false
    return true
}

fun areItemsTheSame(obj1: SuppressedFeatureDisplayItem, obj2: SuppressedFeatureDisplayItem): Boolean {
    if (obj1 === obj2) return true
    if (obj1.feature != obj2.feature) return false
    return true
}
