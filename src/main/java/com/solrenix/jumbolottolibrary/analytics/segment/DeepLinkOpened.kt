/*
 * Wraps a deep link event's properties and offers a factory that builds one from an intent plus
 * attribution data.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import android.content.Intent
import com.solrenix.jumbolottolibrary.utils.AttributionData
import com.segment.analytics.Properties

class DeepLinkOpened(private val properties: Properties) {
    /**
     * @return properties
     */
    fun toProperties(): Properties {
        return properties
    }

    companion object {

        fun fromBrazeIntent(
            intent: Intent,
            attributionData: AttributionData
        )
        : DeepLinkOpened? {
            // The provider comes from the intent's "source" extra and the URL from "uri". If
            // either extra is absent the builder returns null, so this does too.
            return DeepLinkDataBuilder(
                campaignData = CampaignDataBuilder(
                    content = attributionData.content(),
                    medium = attributionData.medium(),
                    name = attributionData.campaign(),
                    source = attributionData.source()
                ).buildCampaign(),
                deepLinkProvider = intent.getStringExtra("source"),
                deepLinkURL = intent.getStringExtra("uri")
            ).buildDeepLinkOpened()
        }
    }
}
