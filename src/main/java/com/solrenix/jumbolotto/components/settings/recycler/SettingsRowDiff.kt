/*
 * Diff checks for NotificationChannelLinkDisplayItem: identity short-circuits, items are the same
 * when channelId matches, and contents also compare the channel value.
 */
@file:JvmName("SettingsRowDiff")

package com.solrenix.jumbolotto.components.settings.recycler

fun areItemsSame(obj1: NotificationChannelLinkDisplayItem, obj2: NotificationChannelLinkDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.channelId == obj2.channelId
}

fun areContentsSame(obj1: NotificationChannelLinkDisplayItem, obj2: NotificationChannelLinkDisplayItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.channelId == obj2.channelId &&
            obj1.channel == obj2.channel
}
