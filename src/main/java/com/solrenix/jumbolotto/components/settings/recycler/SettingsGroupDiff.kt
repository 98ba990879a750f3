/*
 * Diff checks for NotificationSettingItem: identity short-circuits, items are the same when titles
 * match, and contents also need equal alerts.
 */
@file:JvmName("SettingsGroupDiff")

package com.solrenix.jumbolotto.components.settings.recycler

fun areItemsSame(obj1: NotificationSettingItem, obj2: NotificationSettingItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.title == obj2.title
}

fun areContentsSame(obj1: NotificationSettingItem, obj2: NotificationSettingItem): Boolean {
    if (obj1 === obj2) {
        return true
    }
    return obj1.title == obj2.title &&
            obj1.alerts == obj2.alerts
}
