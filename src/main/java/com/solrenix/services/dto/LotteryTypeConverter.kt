/*
 * Converts lottery types to and from strings, matching input case-insensitively and mapping
 * unrecognised or null input to Unknown.
 */
@file:JvmName("LotteryTypeConverter")

package com.solrenix.services.dto

import java.util.Locale

private val defaultLotteryType = LotteryType.Unknown

fun parseLotteryType(value: String?): LotteryType? {
    return when (value?.lowercase(Locale.US)) {
        "lotto" -> LotteryType.Lotto
        "raffle" -> LotteryType.Raffle
        "strike" -> LotteryType.Strike
        "syndicate" -> LotteryType.Syndicate
        "jackpot" -> LotteryType.Jackpot
        "unknown" -> LotteryType.Unknown
        else -> defaultLotteryType
    }
}

fun formatLotteryType(type: LotteryType?): String? {
    return when (type) {
        // Names are written capitalised, such as "Lotto", yet parsing lowercases first, so "Lotto"
        // parses back to Lotto; only Unknown is written in lower case.
        LotteryType.Lotto -> "Lotto"
        LotteryType.Raffle -> "Raffle"
        LotteryType.Strike -> "Strike"
        LotteryType.Syndicate -> "Syndicate"
        LotteryType.Jackpot -> "Jackpot"
        LotteryType.Unknown -> "unknown"
        null -> null
    }
}
