/*
 * Describes, for each lottery, which base game types can be chosen, which display components a
 * game type shows, and whether favourites, ticket creation and order details are allowed. Callers
 * pass a Lottery to forLottery to get a constant, then query that constant with a GameType. Each
 * constant overrides only the defaults it differs from. When getGameComponents is not overridden,
 * it uses getDefaultBallGameComponents, so components depend on the game type even for a game type
 * that supportsBaseGameType rejects.
 */
package com.solrenix.jumbolottolibrary.module

import com.solrenix.jumbolottolibrary.module.LotteryDisplayComponents.DATE_PICKER
import com.solrenix.jumbolottolibrary.module.LotteryDisplayComponents.DURATION_PICKER
import com.solrenix.jumbolottolibrary.module.LotteryDisplayComponents.NUMBERS_PICKER
import com.solrenix.jumbolottolibrary.module.LotteryDisplayComponents.NUMBER_PICK_COUNT
import com.solrenix.jumbolottolibrary.module.LotteryDisplayComponents.OFFER_INFO
import com.solrenix.services.dto.GameType
import com.solrenix.services.dto.Lottery

/**
 * Each constant keeps no state, so the answers depend only on the constant and the GameType passed
 * in.
 */
enum class LotteryCreationConfig {

    /**
     * Turns off every capability: no game types, no components, no ticket creation and no order
     * details. forLottery returns it for Lottery.None and for null.
     */
    NONE {
        override fun supportsBaseGameType(gameType: GameType?): Boolean {
            return false
        }

        override fun getGameComponents(gameType: GameType?): Array<LotteryDisplayComponents> = emptyArray()

        override fun canDisplayOrderDetails(): Boolean = false

        override fun canCreateTicket(): Boolean {
            return false
        }
    },
    /**
     * MegaCombo is allowed here, so the default components for this lottery include
     * NUMBER_PICK_COUNT when MegaCombo is selected.
     */
    OzLotteryConfig {

        override fun supportsBaseGameType(gameType: GameType?): Boolean {
            return gameType == GameType.Standard || gameType == GameType.System || gameType == GameType.MegaCombo
        }
    },
    /**
     * Allows the same game types as PowerballConfig, but keeps the default canCreateTicket of
     * true.
     */
    Powerball2018Config {
        override fun supportsBaseGameType(gameType: GameType?): Boolean {
            return gameType == GameType.Standard || gameType == GameType.System || gameType == GameType.PowerHit ||
                gameType == GameType.Powerpik || gameType == GameType.PowerpikSystem ||
                gameType == GameType.PowerHitSuperCombo
        }
    },
    /**
     * Lists the same game types as Powerball2018Config, but turns off ticket creation.
     */
    PowerballConfig {
        override fun supportsBaseGameType(gameType: GameType?): Boolean {
            return gameType == GameType.Standard || gameType == GameType.System || gameType == GameType.PowerHit ||
                gameType == GameType.Powerpik || gameType == GameType.PowerpikSystem ||
                gameType == GameType.PowerHitSuperCombo
        }

        override fun canCreateTicket(): Boolean {
            return false
        }
    },
    /**
     * Keeps the default game types Standard and System, but has no components and no ticket
     * creation, so those types cannot lead to a ticket.
     */
    PowerballLegacyConfig {
        override fun canCreateTicket(): Boolean {
            return false
        }
        override fun getGameComponents(gameType: GameType?): Array<LotteryDisplayComponents> = emptyArray()
    },
    MondayLottoConfig {

        override fun supportsBaseGameType(gameType: GameType?): Boolean {
            return gameType == GameType.Standard || gameType == GameType.System || gameType == GameType.MegaCombo
        }
    },
    WednesdayLottoConfig {

        override fun supportsBaseGameType(gameType: GameType?): Boolean {
            return gameType == GameType.Standard || gameType == GameType.System || gameType == GameType.MegaCombo
        }
    },
    SaturdayConfig {

        override fun supportsBaseGameType(gameType: GameType?): Boolean {
            return gameType == GameType.Standard || gameType == GameType.System || gameType == GameType.MegaCombo
        }
    },
    ThePoolConfig {

        override fun supportsBaseGameType(gameType: GameType?): Boolean {
            return gameType == GameType.Standard || gameType == GameType.System || gameType == GameType.MegaCombo
        }
    },
    /**
     * Allows only the Strike game types, which the default component list treats like Standard.
     */
    LottoStrikeConfig {

        override fun supportsBaseGameType(gameType: GameType?): Boolean {
            return gameType == GameType.StrikeStandard || gameType == GameType.StrikeBoxed
        }
    },
    /**
     * Components are overridden because getDefaultBallGameComponents returns an empty array for
     * Sequential and Random, which would leave nothing to display.
     */
    MegaJackpotConfig {
        override fun allowFavourites(): Boolean = false

        override fun supportsBaseGameType(gameType: GameType?): Boolean {
            return gameType == GameType.Sequential || gameType == GameType.Random
        }

        override fun getGameComponents(gameType: GameType?): Array<LotteryDisplayComponents> {
            return arrayOf(
                DATE_PICKER,
                DURATION_PICKER
            )
        }

        override fun canCreateTicket(): Boolean {
            return true
        }
    },
    /**
     * Behaves the same as MegaJackpotConfig. Only the order of the overrides differs.
     */
    SuperJackpotConfig {
        override fun allowFavourites(): Boolean = false

        override fun getGameComponents(gameType: GameType?): Array<LotteryDisplayComponents> {
            return arrayOf(
                DATE_PICKER,
                DURATION_PICKER
            )
        }

        override fun supportsBaseGameType(gameType: GameType?): Boolean {
            return gameType == GameType.Sequential || gameType == GameType.Random
        }

        override fun canCreateTicket(): Boolean {
            return true
        }
    },
    /**
     * Only Standard is allowed. The allowFavourites override returns the same value as the
     * default.
     */
    SetForLifeConfig {
        override fun supportsBaseGameType(gameType: GameType?): Boolean {
            return gameType == GameType.Standard
        }

        override fun allowFavourites(): Boolean {
            return true
        }
    };

    /**
     * Default for constants that do not override it: Standard or System only. A null gameType
     * gives false.
     */
    open fun supportsBaseGameType(gameType: GameType?): Boolean {
        return gameType == GameType.Standard || gameType == GameType.System
    }

    /**
     * Constants that do not override this get the ball-game layout chosen by the game type.
     */
    open fun getGameComponents(gameType: GameType?): Array<LotteryDisplayComponents> {
        return getDefaultBallGameComponents(gameType)
    }

    open fun allowFavourites(): Boolean {
        return true
    }

    open fun canCreateTicket(): Boolean {
        return true;
    }

    open fun canDisplayOrderDetails(): Boolean {
        return true;
    }

    companion object {

        /**
         * Maps a lottery to its constant, and both SetForLife variants share one config. The when
         * has no else branch, so every Lottery value, plus null, must be listed for it to compile.
         */
        @JvmStatic
        fun forLottery(lottery: Lottery?): LotteryCreationConfig {
            return when (lottery) {
                Lottery.None -> NONE
                Lottery.MondayLotto -> MondayLottoConfig
                Lottery.WednesdayLotto -> WednesdayLottoConfig
                Lottery.ThePools -> ThePoolConfig
                Lottery.SaturdayLotto -> SaturdayConfig
                Lottery.LottoStrike -> LottoStrikeConfig
                Lottery.SetForLife, Lottery.SetForLife2020 -> SetForLifeConfig
                Lottery.OzLotto -> OzLotteryConfig
                Lottery.PowerBall -> PowerballConfig
                Lottery.PowerBall2018 -> Powerball2018Config
                Lottery.PowerBallLegacy -> PowerballLegacyConfig
                Lottery.MegaJackpot -> MegaJackpotConfig
                Lottery.SuperJackpot -> SuperJackpotConfig
                null -> NONE
            }

        }

        /**
         * Picks components by game type alone. Standard gives date, numbers, duration and offer
         * info. MegaCombo gives the same five but adds NUMBER_PICK_COUNT after the numbers picker.
         */
        fun getDefaultBallGameComponents(gameType: GameType?): Array<LotteryDisplayComponents> {
            return when (gameType) {
                GameType.Standard,
                GameType.StrikeStandard,
                GameType.StrikeBoxed,
                GameType.PowerHit,
                GameType.Powerpik,
                GameType.PowerpikSystem,
                GameType.PowerHitSuperCombo,
                GameType.System,
                -> arrayOf(
                    DATE_PICKER,
                    NUMBERS_PICKER,
                    DURATION_PICKER,
                    OFFER_INFO
                )

                GameType.MegaCombo ->
                    arrayOf(
                        DATE_PICKER,
                        NUMBERS_PICKER,
                        NUMBER_PICK_COUNT,
                        DURATION_PICKER,
                        OFFER_INFO
                    )

                // These types, and null, get no components. Because there is no else branch, a new
                // GameType value must be placed in one of these groups for this to compile.
                GameType.Sequential,
                GameType.Random,
                GameType.SuperCombo,
                GameType.Syndicate,
                GameType.Unknown,
                null -> arrayOf()
            }
        }
    }
}
