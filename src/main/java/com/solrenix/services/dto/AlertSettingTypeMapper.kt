/*
 * Translates between wire strings and AlertSettingType in both directions; parse maps null or
 * unrecognised text to Unknown, and toWireValue returns the exact lowercase string that parse
 * accepts.
 */
package com.solrenix.services.dto

import java.util.Locale

object AlertSettingTypeMapper {

    private val fallback = AlertSettingType.Unknown

    @JvmStatic
    fun parse(value: String?): AlertSettingType {
        return when (value?.lowercase(Locale.US)) {
            "draw_results" -> AlertSettingType.DrawResults
            "ticket_results" -> AlertSettingType.TicketResults
            "jackpot_draws" -> AlertSettingType.JackpotResults
            "unknown" -> AlertSettingType.Unknown
            else -> fallback
        }
    }

    @JvmStatic
    fun toWireValue(type: AlertSettingType?): String? {
        return when (type) {
            null -> null
            AlertSettingType.DrawResults -> "draw_results"
            AlertSettingType.TicketResults -> "ticket_results"
            // The wire name here is "jackpot_draws", not one built from the constant name, so it
            // must match the parse branch.
            AlertSettingType.JackpotResults -> "jackpot_draws"
            AlertSettingType.Unknown -> "unknown"
        }
    }
}
