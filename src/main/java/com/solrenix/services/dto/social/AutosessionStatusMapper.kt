/*
 * Converts autosession status between its wire string and AutosessionStatus, matching
 * case-insensitively when parsing.
 */
package com.solrenix.services.dto.social

import java.util.Locale

object AutosessionStatusMapper {

    private val fallbackStatus: AutosessionStatus = AutosessionStatus.Unknown

    fun parse(s: String?): AutosessionStatus {
        // Lowercasing with Locale.US keeps matching independent of the device locale; null or
        // unrecognized text yields Unknown.
        return when (s?.lowercase(Locale.US)) {
            "on" -> AutosessionStatus.On
            "paused" -> AutosessionStatus.Paused
            "off" -> AutosessionStatus.Off
            "unknown" -> AutosessionStatus.Unknown
            else -> fallbackStatus
        }
    }

    fun toValue(status: AutosessionStatus?): String? {
        return when (status) {
            // A null status writes null rather than "unknown".
            null -> null
            AutosessionStatus.On -> "on"
            AutosessionStatus.Paused -> "paused"
            AutosessionStatus.Off -> "off"
            AutosessionStatus.Unknown -> "unknown"
        }
    }
}
