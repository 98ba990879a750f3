/*
 * Converts autoplay status strings from the wire into AutoplayStatus values and back. Parsing
 * ignores case and turns null or unrecognised input into Unknown.
 */
package com.solrenix.services.dto.social

import java.util.Locale

internal object AutoplayStatusMapper {

    private val defaultStatus = AutoplayStatus.Unknown

    @JvmStatic
    fun parse(statusString: String?): AutoplayStatus {
        // Folding with Locale.US keeps matching the same under any device locale, so
        // "Recurring_Status_Active" still parses to Active.
        return when (statusString?.lowercase(Locale.US)) {
            null -> defaultStatus
            "recurring_status_active" -> AutoplayStatus.Active
            "unknown" -> AutoplayStatus.Unknown
            else -> defaultStatus
        }
    }

    @JvmStatic
    fun toWireName(autoplayStatus: AutoplayStatus?): String? =
        when (autoplayStatus) {
            null -> null
            AutoplayStatus.Active -> "recurring_status_active"
            AutoplayStatus.Unknown -> "unknown"
        }
}
