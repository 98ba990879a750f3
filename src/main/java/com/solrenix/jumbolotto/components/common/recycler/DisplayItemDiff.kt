/*
 * Diff checks for VerticalDividerShortDisplayItem: areItemsSame matches on name alone, and
 * areContentsSame also needs equal color, so a color change updates the same entry.
 */
package com.solrenix.jumbolotto.components.common.recycler

fun areContentsSame(obj1: VerticalDividerShortDisplayItem, obj2: VerticalDividerShortDisplayItem): Boolean {
    if (obj1 === obj2) return true
    if (obj1.name != obj2.name) return false
    if (obj1.color != obj2.color) return false
    return true
}

fun areItemsSame(obj1: VerticalDividerShortDisplayItem, obj2: VerticalDividerShortDisplayItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.name == obj2.name
}
