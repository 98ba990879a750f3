/*
 * Converts FeedbackRating to and from lowercase wire keys, where parse ignores case and returns
 * Unknown for null or unmatched text, and render emits the lowercase key.
 */
package com.solrenix.services.dto.event

import java.util.Locale

/** Maps wire strings to [FeedbackRating]; null or unrecognised input yields Unknown. */
object FeedbackRatingMapper {
    private val defaultModelValue = FeedbackRating.Unknown

    private const val satisfiedKey = "satisfied"
    private const val neutralKey = "neutral"
    private const val unsatisfiedKey = "not_satisfied"
    private const val unknownKey = "unknown"

    @JvmStatic
    fun parse(raw: String?): FeedbackRating = when (raw?.lowercase(Locale.US)) {
        neutralKey -> FeedbackRating.Neutral
        unsatisfiedKey -> FeedbackRating.NotSatisfied
        unknownKey -> FeedbackRating.Unknown
        satisfiedKey -> FeedbackRating.Satisfied
        null -> defaultModelValue
        else -> defaultModelValue
    }

    @JvmStatic
    fun render(model: FeedbackRating?): String? = when (model) {
        FeedbackRating.Satisfied -> satisfiedKey
        FeedbackRating.Neutral -> neutralKey
        FeedbackRating.NotSatisfied -> unsatisfiedKey
        FeedbackRating.Unknown -> unknownKey
        null -> null
    }
}
