/*
 * Converts autoplay statuses between their recurring_status_* wire strings and AutoplayStatus
 * values; parse accepts any letter case and returns Unknown for null or unrecognised input, and
 * toWireValue reverses it.
 */
package com.solrenix.services.dto

import java.util.Locale

object AutoplayStatusMapper {

    private val fallback = AutoplayStatus.Unknown

    @JvmStatic
    fun parse(value: String?): AutoplayStatus {
        // Locale.US keeps the lowercasing independent of the default locale; a null value skips
        // the call and falls to the else branch.
        return when (value?.lowercase(Locale.US)) {
            "unknown" -> AutoplayStatus.Unknown
            "recurring_status_active" -> AutoplayStatus.Active
            "recurring_status_paused" -> AutoplayStatus.Paused
            "recurring_status_cancelled" -> AutoplayStatus.Cancelled
            else -> fallback
        }
    }

    @JvmStatic
    fun toWireValue(status: AutoplayStatus?): String? {
        return when (status) {
            null -> null
            AutoplayStatus.Active -> "recurring_status_active"
            AutoplayStatus.Paused -> "recurring_status_paused"
            AutoplayStatus.Cancelled -> "recurring_status_cancelled"
            AutoplayStatus.Unknown -> "unknown"
        }
    }
}
