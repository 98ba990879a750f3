/*
 * Builds a BrandTheme from server Branding for one lottery, overriding the default builder field
 * by field. Color strings go through ColorParser with a BrandTheme color as fallback; button, link
 * and highlight colors fall back further when their fields are absent.
 */
package com.solrenix.services.dto.branding

import com.solrenix.services.dto.recommend.ColorParser
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.LotteryType
import com.solrenix.util.misc.ColorUtils

fun Branding.toBrandingModel(lotteryId: String): BrandTheme {
    val builder = BrandTheme.defaultBuilder()
    // The lottery id, not a Branding field, becomes the theme name.
    builder.setName(lotteryId)
    builder.setSubtitle(description)
    builder.setDescription(descriptionText)
    builder.setTitle(title)
    builder.setLogoUrl(logoUrl)
    builder.setLotteryType(lotteryType ?: LotteryType.Unknown)
    builder.setHeaderColor(ColorParser.parseOrDefault(primaryColor, BrandTheme.primaryColor))
    builder.setTitleColor(ColorParser.parseOrDefault(titleColor, BrandTheme.headerColor))
    builder.setTextColor(ColorParser.parseOrDefault(textColor, BrandTheme.textColor))

    // Both explicit colors must be present; if only one is sent, it is ignored and both are
    // derived.
    if (buttonColor != null && linkColor != null) {
        builder.setButtonColor(ColorParser.parseOrDefault(buttonColor, BrandTheme.mainColor))
        builder.setLinkColor(ColorParser.parseOrDefault(linkColor, BrandTheme.linkColor))
    } else {
        // Derive button / link colors from the title color when the server does not provide them
        val parsed = ColorParser.parseOrDefault(titleColor, BrandTheme.primaryColor)
        builder.setButtonColor(ColorUtils.darken(parsed, 0.15f))
        builder.setLinkColor(ColorUtils.lighten(parsed, 0.15f))
    }

    val highlightColor: Int? = when {
        highlightColor != null -> ColorParser.parseOrDefault(highlightColor, BrandTheme.highlightColor)
        textColor != null -> ColorParser.parseOrDefault(textColor, BrandTheme.highlightColor)
        else -> null
    }

    // When neither highlight nor text color was sent, the when yields null and the theme's default
    // highlight is used.
    builder.setHighlightColor(highlightColor ?: BrandTheme.highlightColor)
    return builder.build()
}
