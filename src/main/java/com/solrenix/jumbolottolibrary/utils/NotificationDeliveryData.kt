/*
 * Builds an analytics parameter map whose single entry is the notification name, taken from the
 * type's string form.
 */
package com.solrenix.jumbolottolibrary.utils

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.NotificationType
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.Parameter.NOTIFICATION_NAME

class NotificationDeliveryData(type: NotificationType) : HashMap<String, String?>() {
    init {
        put(NOTIFICATION_NAME.toString(), type.toString())
    }
}
