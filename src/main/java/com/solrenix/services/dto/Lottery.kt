package com.solrenix.services.dto

import app.json.annotation.JsonAdapterConfig
import java.util.Locale

/**
 * Enumeration of lotteries and their category types.
 */
@JsonAdapterConfig(generateJsonAdapter = false)
public enum class Lottery(val type: LotteryCategoryType) {
    /** Unknown lottery */
    None(LotteryCategoryType.UNKNOWN),

    OzLotto(LotteryCategoryType.BALL_GAME),
    PowerBall2018(LotteryCategoryType.BALL_GAME),
    PowerBall(LotteryCategoryType.BALL_GAME),
    PowerBallLegacy(LotteryCategoryType.BALL_GAME),
    MondayLotto(LotteryCategoryType.BALL_GAME),
    WednesdayLotto(LotteryCategoryType.BALL_GAME),
    SaturdayLotto(LotteryCategoryType.BALL_GAME),
    ThePools(LotteryCategoryType.BALL_GAME),
    LottoStrike(LotteryCategoryType.ADD_ON),
    MegaJackpot(LotteryCategoryType.JACKPOT),
    SuperJackpot(LotteryCategoryType.JACKPOT),
    SetForLife(LotteryCategoryType.BALL_GAME),
    SetForLife2020(LotteryCategoryType.BALL_GAME)
    ;

    /**
     * The code is computed once on first access. The !! throws if LotteryConverter yields no code
     * for a constant.
     */
    public val code: String by lazy { formatLottery(this)!! }

    /**
     * Locale.US keeps lowercasing the same whatever the device locale is.
     */
    public fun codeInLowerCase(): String = code.lowercase(Locale.US)

    public companion object {

        /**
         * Get the [Lottery] for the specified lottery code.
         *
         * @param code the code to find the lottery for
         *
         * @return the matching [Lottery]
         */
        @JvmStatic
        public fun lookupByCode(code: String?): Lottery {
            // A null code is passed straight through, so LotteryConverter alone decides the
            // result.
            return parseLottery(code)
        }

        /**
         * Same as [lookupByCode].
         */
        @JvmStatic
        public fun fromCode(code: String?): Lottery = lookupByCode(code)
    }
}
