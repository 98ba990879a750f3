/*
 * Describes one regional variant of a lottery's branding as read from JSON. It carries the same
 * Branding fields as BrandingDTO plus the regions it applies to. BrandingDTO.getBrandingForRegion
 * picks the first variant whose regions include the requested region and builds the theme from it.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.branding.Branding
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * There is no id field, because the lotteryId comes from the enclosing BrandingDTO. A null or
 * empty regions list never matches any region, so such an entry is never chosen.
 */
@JsonClass(generateAdapter = true)
data class BrandingOverrideDTO(
    @Json(name = "branding_regions")
    val regions: List<String>?,

    @Json(name = "desc")
    override val description: String?,

    @Json(name = "name")
    override val lotteryName: String?,

    @Json(name = "type")
    override val lotteryType: LotteryType?,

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

    @Json(name = "brand_colour_link")
    override val brandColourLink: String?,
) : Branding
