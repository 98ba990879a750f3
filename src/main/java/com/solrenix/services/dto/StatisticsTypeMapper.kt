/*
 * Converts statistics types between lowercase wire strings and StatisticsType values; parse
 * returns Unknown for null or unmatched input rather than failing.
 */
package com.solrenix.services.dto

import java.util.Locale

object StatisticsTypeMapper {

    private val fallback = StatisticsType.Unknown

    @JvmStatic
    fun parse(value: String?): StatisticsType {
        // Case is folded with Locale.US first, so "NUMBER_FREQUENCY" still matches
        // number_frequency.
        return when (value?.lowercase(Locale.US)) {
            "unknown" -> StatisticsType.Unknown
            "number_frequency" -> StatisticsType.NumberFrequency
            "time_since_last_drawn" -> StatisticsType.TimeSinceLastDrawn
            else -> fallback
        }
    }

    @JvmStatic
    fun toWireValue(type: StatisticsType?): String? {
        return when (type) {
            null -> null
            StatisticsType.NumberFrequency -> "number_frequency"
            StatisticsType.TimeSinceLastDrawn -> "time_since_last_drawn"
            StatisticsType.Unknown -> "unknown"
        }
    }
}
