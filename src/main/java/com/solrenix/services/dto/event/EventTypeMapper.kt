/*
 * Maps EventType to and from wire keys, where parse ignores case and sends null or any unmatched
 * text to Unknown, and render writes the lowercase key back.
 */
package com.solrenix.services.dto.event

import java.util.Locale

/** Maps wire strings to [EventType]; null or unrecognised input yields Unknown. */
object EventTypeMapper {
    private val defaultModelValue = EventType.Unknown

    private const val sentimentalFeedbackKey = "feedback_event"
    private const val unknownKey = "unknown"

    @JvmStatic
    fun parse(raw: String?): EventType = when (raw?.lowercase(Locale.US)) {
        sentimentalFeedbackKey -> EventType.Feedback
        unknownKey -> EventType.Unknown
        null -> defaultModelValue
        else -> defaultModelValue
    }

    @JvmStatic
    fun render(model: EventType?): String? = when (model) {
        EventType.Feedback -> sentimentalFeedbackKey
        EventType.Unknown -> unknownKey
        null -> null
    }
}
