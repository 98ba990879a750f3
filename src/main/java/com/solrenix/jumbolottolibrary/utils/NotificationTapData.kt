/*
 * Builds analytics parameters with the notification name and action; both keys are always present,
 * and null values are kept as null.
 */
package com.solrenix.jumbolottolibrary.utils

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.Parameter.NOTIFICATION_ACTION
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil.Parameter.NOTIFICATION_NAME

class NotificationTapData(type: String?, action: String?) : HashMap<String, String?>()  {
    init {
        put(NOTIFICATION_NAME.toString(), type)
        put(NOTIFICATION_ACTION.toString(), action)
    }
}
