/*
 * Maps icon strings to NotificationIcon values and back, ignoring case on read and writing
 * lowercase names.
 */
package com.solrenix.services.dto.herdalert

import java.util.Locale

internal object NotificationIconMapper {
    private val defaultIcon = NotificationIcon.Unkonwn

    /**
     * Null or unmatched input gives Unkonwn; for example, "ICON-REPLAY" lowercases to
     * "icon-replay" and maps to Replay. Locale.US keeps the lowercasing the same whatever the
     * device locale.
     */
    fun fromValue(value: String?): NotificationIcon {
        val internalValue = value?.lowercase(Locale.US)
                ?: return defaultIcon

        return when (internalValue) {
            "icon-replay" -> NotificationIcon.Replay
            "unknown" -> NotificationIcon.Unkonwn
            else -> defaultIcon
        }
    }

    fun toValue(value: NotificationIcon?): String? {
        return when (value) {
            null -> null
            NotificationIcon.Unkonwn -> "unknown"
            NotificationIcon.Replay -> "icon-replay"
        }
    }
}
