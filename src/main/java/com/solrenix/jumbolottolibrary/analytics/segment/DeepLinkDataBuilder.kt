/*
 * Gathers deep link data into Segment Properties and builds a DeepLinkOpened event, with the
 * campaign stored as a nested map under "campaign".
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.segment.analytics.Properties

class DeepLinkDataBuilder(
    var campaignData: CampaignData? = null,
    var deepLinkProvider: String? = null,
    var deepLinkURL: String? = null
) {
    /**
     * Shared across builds; keys are only ever added, never cleared.
     */
    val properties = Properties()

    private fun applyProperties() {
        campaignData?.let { properties.putValue("campaign", it.toProperties()) }
        deepLinkProvider?.let { properties.putValue("provider", it) }
        deepLinkURL?.let { properties.putValue("url", it) }
    }

    fun buildDeepLinkOpened(): DeepLinkOpened? {
        applyProperties()
        // Provider and URL are required. If either is missing, the error goes to
        // AnalyticsUtil.displaySegmentError and null is returned; the campaign stays optional.
        return try {
            if (properties["provider"] == null) {
                throw java.lang.IllegalArgumentException("DeepLinkOpened missing required property: deepLinkProvider")
            }
            if (properties["url"] == null) {
                throw java.lang.IllegalArgumentException("DeepLinkOpened missing required property: deepLinkURL")
            }
            DeepLinkOpened(properties)
        } catch (e: Exception) {
            AnalyticsUtil.displaySegmentError(e)
            null
        }
    }
}
