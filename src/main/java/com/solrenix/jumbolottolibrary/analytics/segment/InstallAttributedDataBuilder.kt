/*
 * Builds an InstallAttributed event from an optional campaign and provider. It has no required
 * keys, so it never returns null and gives an empty map when both are null.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

class InstallAttributedDataBuilder(var campaign: CampaignData? = null, var provider: String? = null) {

    val properties = Properties()

    private fun applyProperties() {
        campaign?.let { properties.putValue("campaign", it.toProperties()) }
        provider?.let { properties.putValue("provider", it) }
    }

    fun buildInstallAttributed(): InstallAttributed {
        applyProperties()
        return InstallAttributed(properties)
    }
}
