/*
 * Translates session status strings from the wire into SessionStatus values and back. Each
 * constant's wire name parses back to that same constant, so a round trip keeps the value.
 * SessionStatusLookupJsonAdapter calls both functions for non-null tokens, so a new constant needs
 * a branch in each.
 */
package com.solrenix.services.dto.social

import java.util.Locale

internal object SessionStatusMapper {

    private val defaultStatus = SessionStatus.Unknown

    @JvmStatic
    fun parse(statusString: String?): SessionStatus =
        when (statusString?.lowercase(Locale.US)) {
            null -> defaultStatus
            "initialising" -> SessionStatus.Initialising
            "open" -> SessionStatus.Open
            "closed" -> SessionStatus.Closed
            "paid" -> SessionStatus.Paid
            "cancelled" -> SessionStatus.Cancelled
            "unknown" -> SessionStatus.Unknown
            else -> defaultStatus
        }

    @JvmStatic
    fun toWireName(sessionStatus: SessionStatus?): String? {
        return when (sessionStatus) {
            null -> null
            SessionStatus.Initialising -> "initialising"
            SessionStatus.Open -> "open"
            SessionStatus.Closed -> "closed"
            SessionStatus.Paid -> "paid"
            SessionStatus.Cancelled -> "cancelled"
            SessionStatus.Unknown -> "unknown"
        }
    }
}
