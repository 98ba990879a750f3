/*
 * Collects optional campaign fields and copies each non-null one into a Segment Properties map
 * under snake_case keys, then wraps that map as CampaignData.
 */
package com.solrenix.jumbolottolibrary.analytics.segment

import com.segment.analytics.Properties

/**
* CampaignDataBuilder represents a CampaignDataBuilder object
*/
class CampaignDataBuilder (
    var adGroup: String? = null,
    var content: String? = null,
    var medium: String? = null,
    var name: String? = null,
    var source: String? = null
){
    /**
     * The same map is reused on every build, so a field set on one build and null on the next
     * keeps its old value.
     */
    val properties: Properties = Properties()

    private fun applyProperties(){
        adGroup?.let { properties.putValue("ad_group", it) }
        content?.let { properties.putValue("content", it) }
        medium?.let { properties.putValue("medium", it) }
        name?.let { properties.putValue("name", it) }
        source?.let { properties.putValue("source", it) }
    }

    fun buildCampaign(): CampaignData? {
        applyProperties()

        return CampaignData(
            properties
        )
    }
}
