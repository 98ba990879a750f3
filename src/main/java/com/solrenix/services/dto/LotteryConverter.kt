/*
 * Translates lottery identifiers between upper-case strings and Lottery values. Parsing lowercases
 * first, so the formatted names parse back to the same lottery. Lottery.None corresponds to the
 * empty string and also receives anything unrecognised.
 */
package com.solrenix.services.dto

import java.util.Locale

private val defaultLottery = Lottery.None

/**
 * Returns a non-null Lottery because null input falls to else and yields None; for example,
 * parseLottery(null) and parseLottery("Keno") both give None.
 */
fun parseLottery(value: String?): Lottery {
    return when (value?.lowercase(Locale.US)) {
        "thursdaylotto" -> Lottery.PowerBallLegacy
        "powerball" -> Lottery.PowerBall
        "powerball2018" -> Lottery.PowerBall2018
        "oz_lotto" -> Lottery.OzLotto
        "monday_lotto" -> Lottery.MondayLotto
        "wednesday_lotto" -> Lottery.WednesdayLotto
        "saturday_lotto" -> Lottery.SaturdayLotto
        "the_pools" -> Lottery.ThePools
        "lotto_strike" -> Lottery.LottoStrike
        "mega_jackpot_lottery" -> Lottery.MegaJackpot
        "super_jackpot_lottery" -> Lottery.SuperJackpot
        "set_for_life" -> Lottery.SetForLife
        "set_for_life2020" -> Lottery.SetForLife2020
        "" -> Lottery.None
        else -> defaultLottery
    }
}

fun formatLottery(lottery: Lottery?): String? {
    return when (lottery) {
        Lottery.PowerBallLegacy -> "THURSDAYLOTTO"
        Lottery.PowerBall -> "POWERBALL"
        Lottery.PowerBall2018 -> "POWERBALL2018"
        Lottery.OzLotto -> "OZ_LOTTO"
        Lottery.MondayLotto -> "MONDAY_LOTTO"
        Lottery.WednesdayLotto -> "WEDNESDAY_LOTTO"
        Lottery.SaturdayLotto -> "SATURDAY_LOTTO"
        Lottery.ThePools -> "THE_POOLS"
        Lottery.LottoStrike -> "LOTTO_STRIKE"
        Lottery.MegaJackpot -> "MEGA_JACKPOT_LOTTERY"
        Lottery.SuperJackpot -> "SUPER_JACKPOT_LOTTERY"
        Lottery.SetForLife -> "SET_FOR_LIFE"
        Lottery.SetForLife2020 -> "SET_FOR_LIFE2020"
        Lottery.None -> ""
        null -> null
    }
}
