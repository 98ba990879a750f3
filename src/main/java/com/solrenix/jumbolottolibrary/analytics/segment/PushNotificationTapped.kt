/*
 * Holds Properties from PushNotificationDataBuilder; toProperties returns that instance, not a
 * copy.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

class PushNotificationTapped(private val properties: Properties) {

    fun toProperties(): Properties {
        return properties
    }
}
