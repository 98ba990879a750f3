package com.solrenix.services.dto.branding

import com.solrenix.services.dto.LotteryType

/**
 * The branding fields a lottery (or one of its regional overrides) carries, as read from JSON by
 * BrandingDTO and BrandingOverrideDTO. The theme-facing names read by toBrandingModel are derived
 * from the wire fields.
 */
interface Branding {
    val lotteryType: LotteryType?
    val description: String?
    val lotteryName: String?
    val brandColourPrimary: String?
    val brandColourBackground: String?
    val brandColourBackgroundText: String?
    val brandColorGradientStart: String?
    val brandColorGradientStop: String?
    val iconUrl: String?
    val iconWhiteUrl: String?
    val brandColourLink: String?

    val title: String? get() = lotteryName
    val descriptionText: String? get() = description
    val logoUrl: String? get() = iconUrl
    val primaryColor: String? get() = brandColourPrimary
    val titleColor: String? get() = brandColourBackground
    val textColor: String? get() = brandColourBackgroundText
    val buttonColor: String? get() = brandColorGradientStart
    val linkColor: String? get() = brandColourLink
    val highlightColor: String? get() = brandColorGradientStop
}
