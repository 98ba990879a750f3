/*
 * Converts recurring availability between the wire strings always, optional, never and unknown and
 * RecurringAvailability values; parse ignores case and falls back to Unknown, and toWireValue
 * writes the lowercase form.
 */
package com.solrenix.services.dto

import java.util.Locale

object RecurringAvailabilityMapper {

    private val fallback = RecurringAvailability.Unknown

    @JvmStatic
    fun parse(value: String?): RecurringAvailability {
        return when (value?.lowercase(Locale.US)) {
            "unknown" -> RecurringAvailability.Unknown
            "always" -> RecurringAvailability.Always
            "optional" -> RecurringAvailability.Optional
            "never" -> RecurringAvailability.Never
            else -> fallback
        }
    }

    @JvmStatic
    fun toWireValue(availability: RecurringAvailability?): String? {
        // A null availability gives null, not "unknown", so an absent field stays absent on the
        // wire.
        return when (availability) {
            null -> null
            RecurringAvailability.Optional -> "optional"
            RecurringAvailability.Never -> "never"
            RecurringAvailability.Always -> "always"
            RecurringAvailability.Unknown -> "unknown"
        }
    }
}
