/*
 * Converts draw statuses between strings and DrawStatus values. Parsing lowercases before
 * matching, while formatting writes upper-case names (only Unknown stays lower case), so every
 * formatted status parses back unchanged.
 */
package com.solrenix.services.dto

import java.util.Locale

private val defaultDrawStatus = DrawStatus.Unknown

fun parseDrawStatus(value: String?): DrawStatus? {
    // Null input also reaches else, so the result is Unknown rather than null.
    return when (value?.lowercase(Locale.US)) {
        "draw_open" -> DrawStatus.Open
        "draw_closed" -> DrawStatus.Closed
        "draw_drawn" -> DrawStatus.Drawn
        "draw_scored" -> DrawStatus.Scored
        "draw_paid" -> DrawStatus.Paid
        "draw_emailed" -> DrawStatus.Emailed
        "unknown" -> DrawStatus.Unknown
        else -> defaultDrawStatus
    }
}

fun formatDrawStatus(status: DrawStatus?): String? {
    return when (status) {
        DrawStatus.Open -> "DRAW_OPEN"
        DrawStatus.Closed -> "DRAW_CLOSED"
        DrawStatus.Drawn -> "DRAW_DRAWN"
        DrawStatus.Scored -> "DRAW_SCORED"
        DrawStatus.Paid -> "DRAW_PAID"
        DrawStatus.Emailed -> "DRAW_EMAILED"
        DrawStatus.Unknown -> "unknown"
        null -> null
    }
}
