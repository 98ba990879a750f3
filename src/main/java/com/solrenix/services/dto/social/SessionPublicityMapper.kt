/*
 * Converts session publicity between its wire string and SessionDetailsDTO.PublicityStatus; parse
 * and toValue pair each constant with the same string, so a written value reads back unchanged.
 */
package com.solrenix.services.dto.social

import java.util.Locale

object SessionPublicityMapper {

    private val fallbackStatus: SessionDetailsDTO.PublicityStatus = SessionDetailsDTO.PublicityStatus.Unknown

    fun parse(s: String?): SessionDetailsDTO.PublicityStatus {
        // Case is ignored; null or an unmatched string gives Unknown.
        return when (s?.lowercase(Locale.US)) {
            "private" -> SessionDetailsDTO.PublicityStatus.Public
            "promoted" -> SessionDetailsDTO.PublicityStatus.Promoted
            "unknown" -> SessionDetailsDTO.PublicityStatus.Unknown
            else -> fallbackStatus
        }
    }

    fun toValue(status: SessionDetailsDTO.PublicityStatus?): String? {
        return when (status) {
            // Null passes through as null.
            null -> null
            SessionDetailsDTO.PublicityStatus.Public -> "private"
            SessionDetailsDTO.PublicityStatus.Promoted -> "promoted"
            SessionDetailsDTO.PublicityStatus.Unknown -> "unknown"
        }
    }
}
