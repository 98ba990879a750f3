/*
 * Implements LotteryLookup by resolving a lottery code and optional region code to drawables
 * through LotteryBranding. lookupPair returns the primary and secondary panels as android.resource
 * URIs built from the package name and numeric ID, and lookupIndex returns the raw secondary ID.
 * Both return null when the code maps to NoLocalResource.
 */
package com.solrenix.logos.ozlotteries

import android.content.Context
import com.solrenix.logos.base.LotteryLookup

class LotteryBrandingResourceProvider(private val context: Context) : LotteryLookup {

    private fun buildResourceUri(resourceId: Int): String {
        // The URI holds the numeric ID, not the resource name.
        return "android.resource://" + context.packageName + "/" + resourceId
    }

    override fun lookupPair(id: String, region: String?): Pair<String, String>? {
        val branding = LotteryBranding.parse(id)
        // Checking before the region is parsed keeps a 0 ID from ever being turned into a URI.
        return if (branding != LotteryBranding.NoLocalResource) {
            val regionEnum: BrandingRegion = BrandingRegion.parse(region)
            val primary = branding.primaryResource(regionEnum)
            val secondary = branding.secondaryResource(regionEnum)
            buildResourceUri(primary) to buildResourceUri(secondary)
        } else {
            null
        }
    }

    override fun lookupIndex(id: String, region: String?): Int? {
        val branding = LotteryBranding.parse(id)
        return if (branding != LotteryBranding.NoLocalResource) {
            val regionEnum: BrandingRegion = BrandingRegion.parse(region)
            // Only the secondary panel is returned, as a raw ID rather than a URI.
            val secondary = branding.secondaryResource(regionEnum)
            secondary
        } else {
            null
        }
    }
}
