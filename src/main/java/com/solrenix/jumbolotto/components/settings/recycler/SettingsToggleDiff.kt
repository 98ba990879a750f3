/*
 * Diff checks for NotificationLinkDisplayItem: identity short-circuits, channelId decides whether
 * items are the same, and contents also require an equal enabled flag.
 */
@file:JvmName("SettingsToggleDiff")

package com.solrenix.jumbolotto.components.settings.recycler

fun areItemsSame(obj1: NotificationLinkDisplayItem, obj2: NotificationLinkDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.channelId == obj2.channelId
}


fun areContentsSame(obj1: NotificationLinkDisplayItem, obj2: NotificationLinkDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.channelId == obj2.channelId &&
            obj1.enabled == obj2.enabled
}
