/*
 * Converts draw cap statuses between wire strings and DrawCapStatus; parse lowercases its input,
 * so the uppercase strings toWireValue writes, such as "DRAW_CAPPED", parse back to the same
 * constant.
 */
package com.solrenix.services.dto

import java.util.Locale

object DrawCapStatusMapper {

    private val fallback = DrawCapStatus.UNKNOWN

    @JvmStatic
    fun parse(value: String?): DrawCapStatus {
        return when (value?.lowercase(Locale.US)) {
            "" -> DrawCapStatus.UNKNOWN
            "draw_open" -> DrawCapStatus.DRAW_OPEN
            "draw_capped" -> DrawCapStatus.DRAW_CAPPED
            else -> fallback
        }
    }

    @JvmStatic
    fun toWireValue(status: DrawCapStatus?): String? {
        return when (status) {
            null -> null
            // UNKNOWN is written as an empty string, which parse maps back to UNKNOWN.
            DrawCapStatus.UNKNOWN -> ""
            DrawCapStatus.DRAW_OPEN -> "DRAW_OPEN"
            DrawCapStatus.DRAW_CAPPED -> "DRAW_CAPPED"
        }
    }
}
