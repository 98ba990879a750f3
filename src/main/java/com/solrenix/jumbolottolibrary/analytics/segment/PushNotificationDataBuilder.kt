/*
 * Builds tapped and received events around one shared Properties map, so every build and every
 * caller write changes the same instance.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

class PushNotificationDataBuilder(var campaign: CampaignData? = null) {
    val properties: Properties = Properties()

    /**
     * Skipped when campaign is null; otherwise each build overwrites the "campaign" entry.
     */
    private fun applyProperties() {
        campaign?.let {
            properties.putValue("campaign", it.toProperties())
        }
    }

    fun buildPushNotificationTapped(): PushNotificationTapped {
        applyProperties()
        return PushNotificationTapped(properties)
    }

    fun buildPushNotificationReceived(): PushNotificationReceived {
        applyProperties()
        return PushNotificationReceived(properties)
    }
}
