/*
 * Converts prize types between lowercase wire strings and PrizeType values; parse accepts any
 * casing, e.g. "MONETARY" becomes Monetary, and anything it does not recognise, including null,
 * becomes Unknown.
 */
package com.solrenix.services.dto

import java.util.Locale

object PrizeTypeMapper {

    private val fallback = PrizeType.Unknown

    @JvmStatic
    fun parse(value: String?): PrizeType {
        return when (value?.lowercase(Locale.US)) {
            "free_games" -> PrizeType.FreeGames
            "generic" -> PrizeType.Generic
            "monetary" -> PrizeType.Monetary
            "repeating_monetary" -> PrizeType.RepeatingMonetary
            "unknown" -> PrizeType.Unknown
            else -> fallback
        }
    }

    @JvmStatic
    fun toWireValue(type: PrizeType?): String? {
        // This when has no else branch, so a new PrizeType constant must be given a wire string
        // here and a matching parse branch.
        return when (type) {
            null -> null
            PrizeType.Monetary -> "monetary"
            PrizeType.RepeatingMonetary -> "repeating_monetary"
            PrizeType.FreeGames -> "free_games"
            PrizeType.Generic -> "generic"
            PrizeType.Unknown -> "unknown"
        }
    }
}
