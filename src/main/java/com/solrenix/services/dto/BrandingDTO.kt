/*
 * Holds one lottery's branding as read from JSON and picks the branding to show for a region.
 * Region overrides in the same payload carry their own Branding fields. getBrandingForRegion
 * builds the model from the first override that matches the region, or from the base fields if
 * none does, and passes this lotteryId in both cases.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.branding.Branding
import com.solrenix.services.dto.branding.toBrandingModel
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BrandingDTO(
    @Json(name = "id")
    val lotteryId: String,

    @Json(name = "type")
    override val lotteryType: LotteryType?,

    @Json(name = "desc")
    override val description: String?,

    @Json(name = "name")
    override val lotteryName: String?,

    @Json(name = "brand_colour_primary")
    override val brandColourPrimary: String?,

    @Json(name = "brand_colour_background")
    override val brandColourBackground: String?,

    @Json(name = "brand_colour_background_text")
    override val brandColourBackgroundText: String?,

    @Json(name = "brand_colour_gradient_start")
    override val brandColorGradientStart: String?,

    @Json(name = "brand_colour_gradient_stop")
    override val brandColorGradientStop: String?,

    @Json(name = "icon_url")
    override val iconUrl: String?,

    @Json(name = "icon_white_url")
    override val iconWhiteUrl: String?,

    @Json(name = "region_overrides")
    val overrides: List<BrandingOverrideDTO>?,

    @Json(name = "aliases")
    val aliases: List<String>?,

    @Json(name = "brand_colour_link")
    override val brandColourLink: String?
) : Branding {

    /**
     * Returns the first region override whose regions contain the given region, or null if there is none.
     */
    private fun findOverrideForRegion(region: String): BrandingOverrideDTO? {
        // A null regions list counts as no match. If several overrides list the same region, list
        // order decides which one wins.
        return overrides?.firstOrNull { it.regions?.contains(region) ?: false }
    }

    fun getBrandingForRegion(region: String?): BrandTheme? {
        // A null or empty region, or no overrides, skips the search. For example, region "" still
        // yields the base branding even when overrides exist.
        if (region.isNullOrEmpty() || overrides.isNullOrEmpty()) return toBrandingModel(this.lotteryId)
        val brandingOverride = findOverrideForRegion(region)
        // Only the chosen override's own fields and the parent lotteryId go into the model,
        // because an override has no id of its own.
        return brandingOverride?.let { it.toBrandingModel(this.lotteryId) } ?: toBrandingModel(this.lotteryId)
    }
}
