/*
 * Maps each Lottery to a notification setting. Each setting holds the array resource of its
 * jackpot thresholds and a flag for whether jackpot results are supported. forLottery chooses the
 * setting, and lotteries without their own setting map to Unknown.
 */
package com.solrenix.jumbolotto.module

import androidx.annotation.ArrayRes
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.services.dto.Lottery

enum class LotteryNotificationSetting(
    @ArrayRes val notificationJackpotThresholdArray: Int,
    val isJackpotResultsSupported: Boolean = true
) {
    OzLottoSetting(R.array.oz_lotto_jackpot_notification_threshold),
    /**
     * PowerBallSetting and Powerball2018Setting use the same threshold array.
     */
    PowerBallSetting(R.array.powerball2018_jackpot_notification_threshold),
    Powerball2018Setting(R.array.powerball2018_jackpot_notification_threshold),
    MondayLottoSetting(R.array.monday_lotto_jackpot_notification_threshold),
    WednesdayLottoSetting(R.array.wednesday_lotto_jackpot_notification_threshold),
    SaturdayLottoSetting(R.array.saturday_lotto_jackpot_notification_threshold),
    ThePoolsSetting(R.array.pools_jackpot_notification_threshold),
    LottoStrikeSetting(R.array.lotto_strike_jackpot_notification_threshold),
    SuperJackpotSetting(R.array.super_jackpot_jackpot_notification_threshold),
    MegaJackpotSetting(R.array.mega_jackpot_jackpot_notification_threshold),
    /**
     * Raffle and Unknown pass false for jackpot results support; every other entry keeps the
     * default of true.
     */
    Raffle(R.array.raffle_notification_threshold, false),
    Unknown(R.array.unknown_setting_notification_threshold, false);

    companion object {

        @JvmStatic
        fun forLottery(lottery: Lottery): LotteryNotificationSetting {
            // This when has no else branch, so it must be exhaustive over Lottery: a new Lottery
            // value will not compile until it is mapped here.
            return when (lottery) {
                Lottery.OzLotto -> OzLottoSetting
                Lottery.PowerBall -> PowerBallSetting
                Lottery.PowerBall2018 -> Powerball2018Setting
                Lottery.MondayLotto -> MondayLottoSetting
                Lottery.WednesdayLotto -> WednesdayLottoSetting
                Lottery.SaturdayLotto -> SaturdayLottoSetting
                Lottery.ThePools -> ThePoolsSetting
                Lottery.LottoStrike -> LottoStrikeSetting
                Lottery.SuperJackpot -> SuperJackpotSetting
                Lottery.MegaJackpot -> MegaJackpotSetting
                // PowerBallLegacy, SetForLife, SetForLife2020 and None all map to Unknown, which
                // has no jackpot results support.
                Lottery.PowerBallLegacy -> Unknown
                Lottery.SetForLife -> Unknown
                Lottery.SetForLife2020 -> Unknown
                Lottery.None -> Unknown
            }
        }
    }
}
