/*
 * Holds per-lottery display settings, with one enum entry for each supported lottery. Each entry
 * carries flags and string resource ids through its constructor arguments and builds its own
 * CardLayoutOption in an overridden getCardLayoutOption. Callers resolve a service-level Lottery
 * to an entry with the companion's forLottery, then read the fields or ask for a card layout for a
 * specific GameType. Constructor defaults cover most entries, so only the jackpot, set and
 * Powerball entries pass resources explicitly.
 */
package com.solrenix.jumbolotto.module

import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolottolibrary.module.ticketcreation.CardLayoutOption
import com.solrenix.services.dto.GameType
import com.solrenix.services.dto.Lottery

/**
 * When not passed, gameNumbersTextResource uses the generic game-numbers string, and
 * shortSecondarySetLabelResource is 0, the same as SecondaryNumberLabelResource.NONE. No entry
 * overrides addOnDivisionDisplayStyle or displayAddOnGamesInDrawDetails, so every entry keeps
 * NAMES and false.
 */
enum class LotteryUIConfiguration(
    val gameNumbersTextResource: Int = GameNumbersTextResource.DEFAULT,
    val isShownInResults: Boolean,
    val showDivisionInformation: Boolean,
    val shortSecondarySetLabelResource: Int = 0,
    val addOnDivisionDisplayStyle: DivisionDisplayStyle = DivisionDisplayStyle.NAMES,
    val displayAddOnGamesInDrawDetails: Boolean = false
) {
    /**
     * The gameType argument is ignored here; only the two Powerball entries inspect it.
     */
    OzLotto(isShownInResults = true, showDivisionInformation = true) {
        override fun getCardLayoutOption(gameType: GameType): CardLayoutOption {
            return CardLayoutOption(9, 0, R.color.link, showSpecialInCard())
        }
    },
    PowerBall2018(
        isShownInResults = true,
        showDivisionInformation = true,
        shortSecondarySetLabelResource = SecondaryNumberLabelResource.POWERBALL
    ) {
        override fun getCardLayoutOption(gameType: GameType): CardLayoutOption {
            val cardLayoutOption = CardLayoutOption(9, 10, R.color.link, showSpecialInCard())
            // For Power game types the layout first gets extra styling from the game type.
            // showSuppGroupInCard is set to false after that call, so the supplementary group
            // stays hidden whatever the styling step set. Other game types keep the plain layout.
            if (GameType.isPowerType(gameType)) {
                cardLayoutOption.addExtraStyleFromGameType(gameType)
                cardLayoutOption.showSuppGroupInCard = false
            }
            return cardLayoutOption
        }
    },
    PowerBall(
        isShownInResults = true,
        showDivisionInformation = true,
        shortSecondarySetLabelResource = SecondaryNumberLabelResource.POWERBALL
    ) {
        override fun getCardLayoutOption(gameType: GameType): CardLayoutOption {
            // This matches PowerBall2018 except that the first constructor argument is 8 rather
            // than 9. PowerBallLegacy also resolves to this entry through forLottery.
            val cardLayoutOption = CardLayoutOption(8, 10, R.color.link, showSpecialInCard())
            if (GameType.isPowerType(gameType)) {
                cardLayoutOption.addExtraStyleFromGameType(gameType)
                cardLayoutOption.showSuppGroupInCard = false
            }
            return cardLayoutOption
        }
    },
    MondayLotto(isShownInResults = true, showDivisionInformation = true) {
        override fun getCardLayoutOption(gameType: GameType): CardLayoutOption {
            return CardLayoutOption(9, 0, R.color.link, showSpecialInCard())
        }
    },
    WednesdayLotto(isShownInResults = true, showDivisionInformation = true) {
        override fun getCardLayoutOption(gameType: GameType): CardLayoutOption {
            return CardLayoutOption(9, 0, R.color.link, showSpecialInCard())
        }
    },
    SaturdayLotto(isShownInResults = true, showDivisionInformation = true) {
        override fun getCardLayoutOption(gameType: GameType): CardLayoutOption {
            return CardLayoutOption(9, 0, R.color.link, showSpecialInCard())
        }
    },
    ThePools(isShownInResults = true, showDivisionInformation = true) {
        override fun getCardLayoutOption(gameType: GameType): CardLayoutOption {
            return CardLayoutOption(9, 0, R.color.link, showSpecialInCard())
        }
    },
    LottoStrike(isShownInResults = true, showDivisionInformation = true) {
        override fun getCardLayoutOption(gameType: GameType): CardLayoutOption {
            return CardLayoutOption(7, 0, R.color.link, showSpecialInCard())
        }
    },
    /**
     * Hidden from results and division information; shares the ticket-numbers string with
     * SuperJackpot through a different constant.
     */
    MegaJackpot(
        gameNumbersTextResource = GameNumbersTextResource.MEGA_JACKPOT,
        isShownInResults = false,
        showDivisionInformation = false
    ) {
        override fun getCardLayoutOption(gameType: GameType): CardLayoutOption {
            return CardLayoutOption(0, 0, R.color.link, showSpecialInCard())
        }
    },
    SuperJackpot(
        gameNumbersTextResource = GameNumbersTextResource.SUPER_JACKPOT,
        isShownInResults = false,
        showDivisionInformation = false
    ) {
        override fun getCardLayoutOption(gameType: GameType): CardLayoutOption {
            return CardLayoutOption(0, 0, R.color.link, showSpecialInCard())
        }
    },
    SetForLife(
        gameNumbersTextResource = GameNumbersTextResource.SETS,
        isShownInResults = true,
        showDivisionInformation = true
    ) {
        override fun getCardLayoutOption(gameType: GameType): CardLayoutOption {
            return CardLayoutOption(8, 0, R.color.link, showSpecialInCard())
        }
    },
    /**
     * Fallback for Lottery.None; passes true directly instead of calling showSpecialInCard.
     */
    None(isShownInResults = false, showDivisionInformation = false) {
        override fun getCardLayoutOption(gameType: GameType): CardLayoutOption {
            return CardLayoutOption(9, 0, R.color.link, true)
        }
    };

    /**
     * Abstract, so a new entry will not compile until it supplies its own layout.
     */
    abstract fun getCardLayoutOption(gameType: GameType): CardLayoutOption

    /**
     * No entry overrides this, so every call returns true.
     */
    open fun showSpecialInCard() = true

    private object GameNumbersTextResource {
        const val DEFAULT = R.string.account_ticket_details_text_game_numbers
        const val MEGA_JACKPOT = R.string.account_ticket_details_text_ticket_numbers
        const val SETS = R.string.account_ticket_details_text_set_numbers
        /**
         * Same resource id as MEGA_JACKPOT.
         */
        const val SUPER_JACKPOT = R.string.account_ticket_details_text_ticket_numbers
    }

    private object SecondaryNumberLabelResource {
        const val NONE = 0
        const val POWERBALL = R.string.numbers_view_short_supplementary_powerball
    }

    companion object {
        /**
         * Retrieves the [LotteryUIConfiguration] which best represents the given [lottery]
         */
        @JvmStatic
        fun forLottery(lottery: Lottery) =
            when (lottery) {
                // The when is an expression with no else branch, so it must stay exhaustive and a
                // new Lottery value will not compile until it is mapped here. PowerBallLegacy and
                // SetForLife2020 share configurations with their counterparts.
                Lottery.OzLotto -> OzLotto
                Lottery.PowerBall2018 -> PowerBall2018
                Lottery.PowerBall, Lottery.PowerBallLegacy -> PowerBall
                Lottery.MondayLotto -> MondayLotto
                Lottery.WednesdayLotto -> WednesdayLotto
                Lottery.SaturdayLotto -> SaturdayLotto
                Lottery.ThePools -> ThePools
                Lottery.LottoStrike -> LottoStrike
                Lottery.MegaJackpot -> MegaJackpot
                Lottery.SuperJackpot -> SuperJackpot
                Lottery.SetForLife, Lottery.SetForLife2020 -> SetForLife
                Lottery.None -> None
            }
    }
}
