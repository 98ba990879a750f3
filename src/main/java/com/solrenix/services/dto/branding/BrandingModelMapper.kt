package com.solrenix.services.dto.branding

import app.color.ColorParser
import com.solrenix.services.dto.BrandingModel
import com.solrenix.services.dto.LotteryType
import com.solrenix.util.misc.ColorUtils

fun Branding.toBrandingModel(lotteryId: String): BrandingModel {
    val builder = BrandingModel.defaultBuilder()
    builder.setName(lotteryId)
    builder.setSubtitle(description)
    builder.setDescription(descriptionText)
    builder.setTitle(title)
    builder.setLogoUrl(logoUrl)
    builder.setLotteryType(lotteryType ?: LotteryType.Unknown)
    builder.setHeaderColor(ColorParser.parseOrDefault(primaryColor, BrandingModel.primaryColor))
    builder.setTitleColor(ColorParser.parseOrDefault(titleColor, BrandingModel.headerColor))
    builder.setTextColor(ColorParser.parseOrDefault(textColor, BrandingModel.textColor))

    // Server colors are used only when both button and link colors are present. Otherwise both are
    // derived together from the title color.
    if (buttonColor != null && linkColor != null) {
        builder.setButtonColor(ColorParser.parseOrDefault(buttonColor, BrandingModel.mainColor))
        builder.setLinkColor(ColorParser.parseOrDefault(linkColor, BrandingModel.linkColor))
    } else {
        // Derive button / link colors from the title color when the server does not provide them
        val parsed = ColorParser.parseOrDefault(titleColor, BrandingModel.primaryColor)
        // Button is 0.15 darker and link 0.15 lighter than the same parsed base.
        builder.setButtonColor(ColorUtils.darken(parsed, 0.15f))
        builder.setLinkColor(ColorUtils.lighten(parsed, 0.15f))
    }

    // Falls back to textColor when no highlight is given. With neither set, the default highlight
    // is applied below.
    val highlightColor: Int? = when {
        highlightColor != null -> ColorParser.parseOrDefault(highlightColor, BrandingModel.highlightColor)
        textColor != null -> ColorParser.parseOrDefault(textColor, BrandingModel.highlightColor)
        else -> null
    }

    builder.setHighlightColor(highlightColor ?: BrandingModel.highlightColor)
    return builder.build()
}
