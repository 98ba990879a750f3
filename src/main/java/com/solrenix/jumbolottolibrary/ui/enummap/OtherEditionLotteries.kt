package com.solrenix.jumbolottolibrary.ui.enummap

import com.solrenix.services.dto.Lottery

/*
 * Lotteries of other editions that the resource maps in LotteryResources.kt name. This edition's
 * [Lottery] has none of them, so each is null and never matches: every lottery here takes the
 * default resource of a map.
 */
val Lottery.Companion.AlphaMega: Lottery? get() = null
val Lottery.Companion.AuPowerball: Lottery? get() = null
val Lottery.Companion.AuSetForLife: Lottery? get() = null
val Lottery.Companion.EuroJackpot: Lottery? get() = null
val Lottery.Companion.Lotto6of49: Lottery? get() = null
val Lottery.Companion.LuckyTreats: Lottery? get() = null
val Lottery.Companion.MonthlyStreak: Lottery? get() = null
val Lottery.Companion.NzCashQuest5: Lottery? get() = null
val Lottery.Companion.NzLotto: Lottery? get() = null
val Lottery.Companion.NzPowerball: Lottery? get() = null
val Lottery.Companion.Oz: Lottery? get() = null
val Lottery.Companion.Powerball: Lottery? get() = null
val Lottery.Companion.Powerplay: Lottery? get() = null
