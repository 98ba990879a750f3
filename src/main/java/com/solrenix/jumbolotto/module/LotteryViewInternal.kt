/*
 * Maps a nullable service Lottery to its LotteryView, following the same pairing as
 * LotteryUIConfiguration.forLottery but also accepting null.
 */
package com.solrenix.jumbolotto.module

import com.solrenix.services.dto.Lottery

/**
 * Retrieves the [LotteryView] which best represents the given [lottery]
 */
fun forLottery(lottery: Lottery?): LotteryView =
    when (lottery) {
        Lottery.OzLotto -> LotteryView.OzLotto
        Lottery.PowerBall2018 -> LotteryView.PowerBall2018
        // Legacy and 2020 variants collapse onto the same views as their counterparts.
        Lottery.PowerBall, Lottery.PowerBallLegacy -> LotteryView.PowerBall
        Lottery.MondayLotto -> LotteryView.MondayLotto
        Lottery.WednesdayLotto -> LotteryView.WednesdayLotto
        Lottery.SaturdayLotto -> LotteryView.SaturdayLotto
        Lottery.ThePools -> LotteryView.ThePools
        Lottery.LottoStrike -> LotteryView.LottoStrike
        Lottery.MegaJackpot -> LotteryView.MegaJackpot
        Lottery.SuperJackpot -> LotteryView.SuperJackpot
        Lottery.SetForLife, Lottery.SetForLife2020 -> LotteryView.SetForLife
        // Null falls back to LotteryView.None as well. With no else branch, any new Lottery value
        // must be added here too.
        Lottery.None, null -> LotteryView.None
    }
