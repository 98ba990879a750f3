/*
 * Diff checks for YouTubeHeaderDisplayItem: the header identifies the entry, while contents match
 * only when header, video type, attribution and color name are all equal.
 */
package com.solrenix.jumbolotto.components.common.recycler

fun areContentsSame(obj1: YouTubeHeaderDisplayItem, obj2: YouTubeHeaderDisplayItem): Boolean {
    if (obj1 === obj2) return true
    if (obj1.header != obj2.header) return false
    if (obj1.videoType != obj2.videoType) return false
    if (obj1.attribution != obj2.attribution) return false
    if (obj1.colorName != obj2.colorName) return false
    return true
}

fun areItemsSame(obj1: YouTubeHeaderDisplayItem, obj2: YouTubeHeaderDisplayItem): Boolean {
    if (obj1 === obj2) return true
    return obj1.header == obj2.header
}
