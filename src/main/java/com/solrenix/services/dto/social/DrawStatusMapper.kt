/*
 * Converts draw status between wire strings and DrawDTO.DrawStatus; toValue writes the upper-case
 * DRAW_ form while parse lowercases before matching, so every written value reads back as the same
 * status.
 */
package com.solrenix.services.dto.social

import java.util.Locale

object DrawStatusMapper {

    private val fallbackStatus: DrawDTO.DrawStatus = DrawDTO.DrawStatus.Unknown

    fun parse(s: String?): DrawDTO.DrawStatus {
        // Null, empty or unrecognized text falls through to Unknown; Locale.US keeps lowercasing
        // stable across device locales.
        return when (s?.lowercase(Locale.US)) {
            "unknown" -> DrawDTO.DrawStatus.Unknown
            "draw_closed" -> DrawDTO.DrawStatus.Closed
            "draw_open" -> DrawDTO.DrawStatus.Open
            "draw_drawn" -> DrawDTO.DrawStatus.Drawn
            "draw_scored" -> DrawDTO.DrawStatus.Scored
            "draw_paid" -> DrawDTO.DrawStatus.Paid
            "draw_emailed" -> DrawDTO.DrawStatus.Emailed
            else -> fallbackStatus
        }
    }

    fun toValue(status: DrawDTO.DrawStatus?): String? {
        return when (status) {
            null -> null
            // Unknown is the only value written in lower case.
            DrawDTO.DrawStatus.Unknown -> "unknown"
            DrawDTO.DrawStatus.Closed -> "DRAW_CLOSED"
            DrawDTO.DrawStatus.Open -> "DRAW_OPEN"
            DrawDTO.DrawStatus.Drawn -> "DRAW_DRAWN"
            DrawDTO.DrawStatus.Scored -> "DRAW_SCORED"
            DrawDTO.DrawStatus.Paid -> "DRAW_PAID"
            DrawDTO.DrawStatus.Emailed -> "DRAW_EMAILED"
        }
    }
}
