/*
 * Maps each Lottery to the string or plurals resource used for its labels. In each function, one
 * or two lotteries get their own resource and the rest share a default, with an else branch
 * catching any value not listed. The extension properties at the end are other names for the same
 * lookups, so each returns the same id as the function it calls.
 */
@file:JvmName("LotteryResources")

package com.solrenix.jumbolottolibrary.ui.enummap

import androidx.annotation.ColorRes
import androidx.annotation.PluralsRes
import androidx.annotation.StringRes
import com.solrenix.jumbolottolibrary.R
import com.solrenix.services.dto.Lottery

@Suppress("CyclomaticComplexMethod")
@StringRes
fun Lottery.divisionsTitle(): Int {
    // Only MonthlyStreak has its own divisions title; every listed lottery, None and any unlisted
    // value get the shared divisionsTitle.
    return when (this) {
        Lottery.MonthlyStreak -> R.string.divisionsTitleMonthlyStreak
        Lottery.AlphaMega,
        Lottery.AuPowerball,
        Lottery.AuSetForLife,
        Lottery.EuroJackpot,
        Lottery.Lotto6of49,
        Lottery.LuckyTreats,
        Lottery.NzCashQuest5,
        Lottery.NzLotto,
        Lottery.NzPowerball,
        Lottery.Oz,
        Lottery.Powerball,
        Lottery.Powerplay,
        Lottery.None -> R.string.divisionsTitle
        else -> R.string.divisionsTitle
    }
}

@Suppress("CyclomaticComplexMethod")
@StringRes
fun Lottery.supplementaryNumbersTitle(): Int {
    // Lotto6of49 gets its own title. AuPowerball, AuSetForLife and None share the Au title, and so
    // does any lottery not named here, through else. A new lottery therefore shows the Au wording
    // unless it is added to the generic list below.
    return when (this) {
        Lottery.Lotto6of49 -> R.string.supplementaryNumbersTitleLotto6of49
        Lottery.AuPowerball,
        Lottery.AuSetForLife,
        Lottery.None -> R.string.supplementaryNumbersTitleAu
        Lottery.AlphaMega,
        Lottery.EuroJackpot,
        Lottery.NzLotto,
        Lottery.NzPowerball,
        Lottery.Oz,
        Lottery.Powerball,
        Lottery.Powerplay,
        Lottery.MonthlyStreak,
        Lottery.NzCashQuest5,
        Lottery.LuckyTreats -> R.string.supplementaryNumbersTitle
        else -> R.string.supplementaryNumbersTitleAu
    }
}

@JvmName("pickMyNumbersResId")
fun Lottery.pickMyNumbersName(): Int {
    // Only AuPowerball has its own name; all other values resolve to pickMyNumbersName.
    return when (this) {
        Lottery.AuPowerball -> R.string.pickMyNumbersNameAuPowerball
        Lottery.AlphaMega,
        Lottery.AuSetForLife,
        Lottery.EuroJackpot,
        Lottery.Lotto6of49,
        Lottery.NzCashQuest5,
        Lottery.NzLotto,
        Lottery.NzPowerball,
        Lottery.Oz,
        Lottery.MonthlyStreak,
        Lottery.Powerball,
        Lottery.LuckyTreats,
        Lottery.Powerplay,
        Lottery.None -> R.string.pickMyNumbersName
        else -> R.string.pickMyNumbersName
    }
}

@StringRes
@JvmName("gameNameTitleResId")
fun Lottery.gameNameTitle(): Int {
    // Returns a plurals id, so the caller must resolve it with a quantity. AlphaMega gets its own
    // plurals and all other values the shared gameNameTitle.
    return when (this) {
        Lottery.AlphaMega -> R.plurals.gameNameTitleAlphaMega
        Lottery.AuPowerball,
        Lottery.AuSetForLife,
        Lottery.EuroJackpot,
        Lottery.Lotto6of49,
        Lottery.MonthlyStreak,
        Lottery.NzCashQuest5,
        Lottery.NzLotto,
        Lottery.NzPowerball,
        Lottery.Oz,
        Lottery.Powerball,
        Lottery.LuckyTreats,
        Lottery.Powerplay,
        Lottery.None -> R.plurals.gameNameTitle
        else -> R.plurals.gameNameTitle
    }
}

@StringRes
@JvmName("gameNameLowerCaseResId")
fun Lottery.gameNameLowerCase(): Int {
    // Same split as gameNameTitle: AlphaMega has its own lower-case plurals and every other value
    // the shared one.
    return when (this) {
        Lottery.AlphaMega -> R.plurals.gameNameLowerCaseAlphaMega
        Lottery.AuPowerball,
        Lottery.AuSetForLife,
        Lottery.EuroJackpot,
        Lottery.Lotto6of49,
        Lottery.MonthlyStreak,
        Lottery.NzCashQuest5,
        Lottery.NzLotto,
        Lottery.NzPowerball,
        Lottery.Oz,
        Lottery.LuckyTreats,
        Lottery.Powerball,
        Lottery.Powerplay,
        Lottery.None -> R.plurals.gameNameLowerCase
        else -> R.plurals.gameNameLowerCase
    }
}

@StringRes
@JvmName("drawPeriodNamePluralResId")
fun Lottery.drawPeriodNamePlural(): Int {
    // Also a plurals id, resolved with a count of draws; AlphaMega alone differs.
    return when (this) {
        Lottery.AlphaMega -> R.plurals.drawPeriodNamePluralAlphaMega
        Lottery.AuPowerball,
        Lottery.AuSetForLife,
        Lottery.EuroJackpot,
        Lottery.Lotto6of49,
        Lottery.MonthlyStreak,
        Lottery.NzCashQuest5,
        Lottery.NzLotto,
        Lottery.NzPowerball,
        Lottery.Oz,
        Lottery.Powerball,
        Lottery.LuckyTreats,
        Lottery.Powerplay,
        Lottery.None -> R.plurals.drawPeriodNamePlural
        else -> R.plurals.drawPeriodNamePlural
    }
}

@StringRes
@JvmName("drawPeriodNameLowerCaseResId")
fun Lottery.drawPeriodNameLowerCase(): Int {
    // Backs lotteryIndex and lotteryGroup. AlphaMega gets its own lower-case plurals and every
    // other value gets drawPeriodNameLowerCase.
    return when (this) {
        Lottery.AlphaMega -> R.plurals.drawPeriodNameLowerCaseAlphaMega
        Lottery.AuPowerball,
        Lottery.AuSetForLife,
        Lottery.EuroJackpot,
        Lottery.Lotto6of49,
        Lottery.MonthlyStreak,
        Lottery.NzCashQuest5,
        Lottery.NzLotto,
        Lottery.NzPowerball,
        Lottery.Oz,
        Lottery.Powerball,
        Lottery.LuckyTreats,
        Lottery.Powerplay,
        Lottery.None -> R.plurals.drawPeriodNameLowerCase
        else -> R.plurals.drawPeriodNameLowerCase
    }
}

/**
 * The word for the order's draws (plurals), which the ticket information counts them in.
 */
val Lottery.lotteryIndex: Int
    /**
     * Same id as lotteryGroup, since both delegate to drawPeriodNameLowerCase; changing that
     * function changes both.
     */
    @PluralsRes get() = drawPeriodNameLowerCase()

/**
 * The lottery's draw period name in lower case (plurals; read as "per draw").
 */
val Lottery.lotteryGroup: Int
    @PluralsRes get() = drawPeriodNameLowerCase()

/**
 * The lottery's game name as a title (plurals).
 */
val Lottery.lotteryLabel: Int
    /**
     * Returns gameNameTitle, so AlphaMega yields gameNameTitleAlphaMega and, for example, Oz
     * yields the shared gameNameTitle.
     */
    @PluralsRes get() = gameNameTitle()

/**
 * The lottery's game name in lower case (plurals; every caller counts games with it).
 */
val Lottery.lotteryColor: Int
    /**
     * Delegates to gameNameLowerCase and so holds a plurals id, to be resolved with a quantity.
     */
    @PluralsRes get() = gameNameLowerCase()
