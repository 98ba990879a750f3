/*
 * Converts NumberDTO.MatchType values to and from upper-case strings, some containing a space,
 * such as "SUPER NUMBER". Parsing lowercases before matching, so formatted text parses back to the
 * same value, and anything unrecognised or null becomes UNKNOWN.
 */
package com.solrenix.services.dto

import com.solrenix.services.dto.NumberDTO.MatchType
import java.util.Locale

private val defaultMatchType = MatchType.UNKNOWN

fun parseMatchType(value: String?): MatchType? {
    // The space is significant: "super_number" or "SuperNumber" matches no branch and yields
    // UNKNOWN, while NONE is its own value, distinct from UNKNOWN.
    return when (value?.lowercase(Locale.US)) {
        "numbers" -> MatchType.NUMBERS
        "super number" -> MatchType.SUPER_NUMBER
        "supplementary" -> MatchType.SUPPLEMENTARY
        "main numbers" -> MatchType.MAIN_NUMBERS
        "consolation" -> MatchType.CONSOLATION
        "bonus numbers" -> MatchType.BONUS_NUMBERS
        "barrel" -> MatchType.BARREL
        "powerball" -> MatchType.POWERBALL
        "none" -> MatchType.NONE
        "unknown" -> MatchType.UNKNOWN
        else -> defaultMatchType
    }
}

fun formatMatchType(type: MatchType?): String? {
    return when (type) {
        MatchType.NUMBERS -> "NUMBERS"
        MatchType.SUPER_NUMBER -> "SUPER NUMBER"
        MatchType.SUPPLEMENTARY -> "SUPPLEMENTARY"
        MatchType.MAIN_NUMBERS -> "MAIN NUMBERS"
        MatchType.CONSOLATION -> "CONSOLATION"
        MatchType.BONUS_NUMBERS -> "BONUS NUMBERS"
        MatchType.BARREL -> "BARREL"
        MatchType.POWERBALL -> "POWERBALL"
        MatchType.NONE -> "NONE"
        MatchType.UNKNOWN -> "UNKNOWN"
        null -> null
    }
}
