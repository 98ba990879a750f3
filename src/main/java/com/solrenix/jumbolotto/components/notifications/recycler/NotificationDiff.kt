/*
 * Equality checks for NotificationItem: identity matches on notificationId, and contents also need
 * the notification values to be equal under ==, which calls their equals.
 */
package com.solrenix.jumbolotto.components.notifications.recycler

internal fun areItemsTheSame(obj1: NotificationItem, obj2: NotificationItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.notificationId == obj2.notificationId
}

internal fun areContentsTheSame(obj1: NotificationItem, obj2: NotificationItem): Boolean {
    if (obj1 === obj2) {
        return true
    }

    return obj1.notificationId == obj2.notificationId &&
        obj1.notification == obj2.notification
}
