/*
 * Translates FeedbackSource to and from wire keys, where parse ignores case and sends null or
 * unmatched text to Unknown, and render writes the lowercase key, so unmatched input returns as
 * "unknown".
 */
package com.solrenix.services.dto.event

import java.util.Locale

/** Maps wire strings to [FeedbackSource]; null or unrecognised input yields Unknown. */
object FeedbackSourceMapper {
    private val defaultModelValue = FeedbackSource.Unknown

    private const val receiptSourceKey = "receipt"
    private const val receiptSocialSourceKey = "receipt-social"
    private const val feedbackSourceKey = "feedback"
    private const val navBarSourceKey = "navbar"
    private const val unknownKey = "unknown"

    @JvmStatic
    fun parse(raw: String?): FeedbackSource = when (raw?.lowercase(Locale.US)) {
        receiptSocialSourceKey -> FeedbackSource.ReceiptSocial
        navBarSourceKey -> FeedbackSource.NavBar
        unknownKey -> FeedbackSource.Unknown
        feedbackSourceKey -> FeedbackSource.Feedback
        receiptSourceKey -> FeedbackSource.Receipt
        null -> defaultModelValue
        else -> defaultModelValue
    }

    @JvmStatic
    fun render(model: FeedbackSource?): String? = when (model) {
        FeedbackSource.Receipt -> receiptSourceKey
        FeedbackSource.ReceiptSocial -> receiptSocialSourceKey
        FeedbackSource.Feedback -> feedbackSourceKey
        FeedbackSource.NavBar -> navBarSourceKey
        FeedbackSource.Unknown -> unknownKey
        null -> null
    }
}
