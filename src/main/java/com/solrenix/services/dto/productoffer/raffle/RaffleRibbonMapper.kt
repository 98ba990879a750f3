/*
 * Converts ribbon names to RaffleRibbon and back. Parsing ignores case, so "Best_Value" gives
 * BestValue, and null or unrecognized names give Unknown. toRibbonName returns lowercase names,
 * and returns null only for null.
 */
@file:JvmName("RaffleRibbonMapper")

package com.solrenix.services.dto.productoffer.raffle

import java.util.Locale

/**
 * Fallback for a missing or unrecognized ribbon.
 */
private val defaultRibbon = RaffleRibbon.Unknown

public fun parseRibbon(ribbon: String?): RaffleRibbon = when (ribbon?.lowercase(Locale.US)) {
    "unknown" -> RaffleRibbon.Unknown
    "most_popular" -> RaffleRibbon.MostPopular
    "best_value" -> RaffleRibbon.BestValue
    "our_pick" -> RaffleRibbon.OurPick
    else -> defaultRibbon
  }

public fun toRibbonName(
  ribbon: RaffleRibbon?
): String? = when(ribbon) {
    null -> null
    RaffleRibbon.Unknown -> "unknown"
    RaffleRibbon.MostPopular -> "most_popular"
    RaffleRibbon.BestValue -> "best_value"
    RaffleRibbon.OurPick -> "our_pick"
  }
