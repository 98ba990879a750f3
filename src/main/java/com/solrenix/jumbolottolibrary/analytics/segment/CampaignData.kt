package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

/**
 * Wraps the campaign [Properties] built by [CampaignDataBuilder].
 **/
class CampaignData(private val properties: Properties) {
    /**
     * Returns the held Properties itself, so later writes to it show here too.
     */
    fun toProperties(): Properties = properties
}
