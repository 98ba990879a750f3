/*
 * Maps lottery codes to branding entries that each resolve two drawable resource IDs, a primary
 * and a secondary logo panel. parse() turns a code into an entry through Lottery.fromCode, and
 * each entry reads its IDs from the private PrimaryResources and SecondaryResources holders. The
 * Monday, Wednesday and Saturday entries pick a QLD, SA or shared eastern panel by BrandingRegion,
 * or a default panel otherwise, while the other entries ignore the region. NoLocalResource returns
 * 0 from both methods.
 */
package com.solrenix.logos.ozlotteries

import com.solrenix.services.dto.Lottery

/**
 * Note: Update [parse] as well if adding any entries to this enum.
 */
enum class LotteryBranding {

    /**
     * Primary and secondary are the same drawable here, because both holders point ozLottoResId at
     * one resource.
     */
    OzLotto {
        override fun primaryResource(region: BrandingRegion?): Int {
            return PrimaryResources.values.ozLottoResId
        }

        override fun secondaryResource(region: BrandingRegion?): Int {
            return SecondaryResources.values.ozLottoResId
        }
    },
    /**
     * PowerBall2018 resolves exactly the same panels as PowerBall; the two entries differ only in
     * which Lottery codes parse() maps to them.
     */
    PowerBall2018 {
        override fun primaryResource(region: BrandingRegion?): Int {
            return PrimaryResources.values.powerBallResId
        }

        override fun secondaryResource(region: BrandingRegion?): Int {
            return SecondaryResources.values.powerBallResId
        }
    },
    /**
     * Also the target of Lottery.PowerBallLegacy in parse(), so legacy codes get these panels.
     */
    PowerBall {
        override fun primaryResource(region: BrandingRegion?): Int {
            return PrimaryResources.values.powerBallResId
        }

        override fun secondaryResource(region: BrandingRegion?): Int {
            return SecondaryResources.values.powerBallResId
        }
    },
    MondayLotto {
        override fun primaryResource(region: BrandingRegion?): Int {
            // QLD and SA have their own panels, VIC, TAS and NT share the eastern panel, and
            // DEFAULT or a null region falls to the default panel. For example, a null region
            // string parses to DEFAULT in the provider and resolves mondayLottoDefaultResId.
            return when (region) {
                BrandingRegion.QLD -> PrimaryResources.values.mondayLottoQldResId
                BrandingRegion.SA -> PrimaryResources.values.mondayLottoSaResId
                BrandingRegion.VIC, BrandingRegion.TAS, BrandingRegion.NT -> PrimaryResources.values.mondayLottoEasternResId
                else -> PrimaryResources.values.mondayLottoDefaultResId
            }
        }

        // Only the default panel differs from primaryResource: the secondary holder has its own
        // default drawable, while its QLD, SA and eastern IDs name the same drawables as the
        // primary ones.
        override fun secondaryResource(region: BrandingRegion?): Int {
            return when (region) {
                BrandingRegion.QLD -> SecondaryResources.values.mondayLottoQldResId
                BrandingRegion.SA -> SecondaryResources.values.mondayLottoSaResId
                BrandingRegion.VIC, BrandingRegion.TAS, BrandingRegion.NT -> SecondaryResources.values.mondayLottoEasternResId
                else -> SecondaryResources.values.mondayLottoDefaultResId
            }
        }
    },
    /**
     * Same region rules as MondayLotto, using the Wednesday drawables.
     */
    WednesdayLotto {
        override fun primaryResource(region: BrandingRegion?): Int {
            return when (region) {
                BrandingRegion.QLD -> PrimaryResources.values.wednesdayLottoQldResId
                BrandingRegion.SA -> PrimaryResources.values.wednesdayLottoSaResId
                BrandingRegion.VIC, BrandingRegion.TAS, BrandingRegion.NT -> PrimaryResources.values.wednesdayLottoEasternResId
                else -> PrimaryResources.values.wednesdayLottoDefaultResId
            }
        }

        override fun secondaryResource(region: BrandingRegion?): Int {
            return when (region) {
                BrandingRegion.QLD -> SecondaryResources.values.wednesdayLottoQldResId
                BrandingRegion.SA -> SecondaryResources.values.wednesdayLottoSaResId
                BrandingRegion.VIC, BrandingRegion.TAS, BrandingRegion.NT -> SecondaryResources.values.wednesdayLottoEasternResId
                else -> SecondaryResources.values.wednesdayLottoDefaultResId
            }
        }
    },
    /**
     * Same region rules as MondayLotto, using the Saturday drawables; again only the default panel
     * differs between primary and secondary.
     */
    SaturdayLotto {
        override fun primaryResource(region: BrandingRegion?): Int {
            return when (region) {
                BrandingRegion.QLD -> PrimaryResources.values.saturdayLottoQldResId
                BrandingRegion.SA -> PrimaryResources.values.saturdayLottoSaResId
                BrandingRegion.VIC, BrandingRegion.TAS, BrandingRegion.NT -> PrimaryResources.values.saturdayLottoEasternResId
                else -> PrimaryResources.values.saturdayLottoDefaultResId
            }
        }

        override fun secondaryResource(region: BrandingRegion?): Int {
            return when (region) {
                BrandingRegion.QLD -> SecondaryResources.values.saturdayLottoQldResId
                BrandingRegion.SA -> SecondaryResources.values.saturdayLottoSaResId
                BrandingRegion.VIC, BrandingRegion.TAS, BrandingRegion.NT -> SecondaryResources.values.saturdayLottoEasternResId
                else -> SecondaryResources.values.saturdayLottoDefaultResId
            }
        }
    },
    /**
     * ThePools, LottoStrike, MegaJackpot and SuperJackpot ignore the region and use one drawable
     * for both primary and secondary.
     */
    ThePools {
        override fun primaryResource(region: BrandingRegion?): Int {
            return PrimaryResources.values.thePoolsResId
        }

        override fun secondaryResource(region: BrandingRegion?): Int {
            return SecondaryResources.values.thePoolsResId
        }
    },
    LottoStrike {
        override fun primaryResource(region: BrandingRegion?): Int {
            return PrimaryResources.values.lottoStrikeResId
        }

        override fun secondaryResource(region: BrandingRegion?): Int {
            return SecondaryResources.values.lottoStrikeResId
        }
    },
    MegaJackpot {
        override fun primaryResource(region: BrandingRegion?): Int {
            return PrimaryResources.values.megaJackpotResId
        }

        override fun secondaryResource(region: BrandingRegion?): Int {
            return SecondaryResources.values.megaJackpotResId
        }
    },
    SuperJackpot {
        override fun primaryResource(region: BrandingRegion?): Int {
            return PrimaryResources.values.superJackpotResId
        }

        override fun secondaryResource(region: BrandingRegion?): Int {
            return SecondaryResources.values.superJackpotResId
        }
    },
    /**
     * Zero is not a valid Android resource ID, and LotteryBrandingResourceProvider checks for this
     * entry and returns null instead of using 0.
     */
    NoLocalResource {
        override fun primaryResource(region: BrandingRegion?): Int = 0
        override fun secondaryResource(region: BrandingRegion?): Int = 0
    };

    /**
     * Holder of the primary drawable IDs, read through values by the entries above.
     */
    private object PrimaryResources {
        internal object PrimaryValues {
            internal val ozLottoResId = R.drawable.ozlottery_ozlotto_logo_panel
            /**
             * Apart from the per-lottery default panels, PowerBall is the only panel whose primary
             * and secondary drawables differ.
             */
            internal val powerBallResId = R.drawable.ozlottery_powerball_logo_panel_primary

            /**
             * The default drawable serves a DEFAULT or null region, and the eastern drawable
             * covers VIC, TAS and NT.
             */
            internal val mondayLottoDefaultResId = R.drawable.ozlottery_mondaylotto_logo_panel_primary_default
            internal val mondayLottoQldResId = R.drawable.ozlottery_mondaylotto_logo_panel_qld
            internal val mondayLottoSaResId = R.drawable.ozlottery_mondaylotto_logo_panel_sa
            internal val mondayLottoEasternResId = R.drawable.ozlottery_mondaylotto_logo_panel_eastern

            internal val wednesdayLottoDefaultResId = R.drawable.ozlottery_wednesdaylotto_logo_panel_primary_default
            internal val wednesdayLottoQldResId = R.drawable.ozlottery_wednesdaylotto_logo_panel_qld
            internal val wednesdayLottoSaResId = R.drawable.ozlottery_wednesdaylotto_logo_panel_sa
            internal val wednesdayLottoEasternResId = R.drawable.ozlottery_wednesdaylotto_logo_panel_eastern

            internal val saturdayLottoDefaultResId = R.drawable.ozlottery_saturdaylotto_logo_panel_primary_default
            internal val saturdayLottoQldResId = R.drawable.ozlottery_saturdaylotto_logo_panel_qld
            internal val saturdayLottoSaResId = R.drawable.ozlottery_saturdaylotto_logo_panel_sa
            internal val saturdayLottoEasternResId = R.drawable.ozlottery_saturdaylotto_logo_panel_eastern

            internal val thePoolsResId = R.drawable.ozlottery_thepools_logo_panel
            internal val lottoStrikeResId = R.drawable.ozlottery_lottostrike_logo_panel
            internal val megaJackpotResId = R.drawable.ozlottery_megajackpot_logo_panel
            internal val superJackpotResId = R.drawable.ozlotteries_superjackpot_logo_panel
        }

        /**
         * values exposes the nested object itself, so entries read IDs as
         * PrimaryResources.values.name.
         */
        val values = PrimaryValues
    }

    /**
     * Mirrors PrimaryResources name for name; a new ID must be added to both holders, since each
     * entry reads the same name from each.
     */
    private object SecondaryResources {
        internal object SecondaryValues {
            internal val ozLottoResId = R.drawable.ozlottery_ozlotto_logo_panel
            internal val powerBallResId = R.drawable.ozlottery_powerball_logo_panel_secondary

            internal val mondayLottoDefaultResId = R.drawable.ozlottery_mondaylotto_logo_panel_secondary_default
            internal val mondayLottoQldResId = R.drawable.ozlottery_mondaylotto_logo_panel_qld
            internal val mondayLottoSaResId = R.drawable.ozlottery_mondaylotto_logo_panel_sa
            internal val mondayLottoEasternResId = R.drawable.ozlottery_mondaylotto_logo_panel_eastern

            internal val wednesdayLottoDefaultResId = R.drawable.ozlottery_wednesdaylotto_logo_panel_secondary_default
            internal val wednesdayLottoQldResId = R.drawable.ozlottery_wednesdaylotto_logo_panel_qld
            internal val wednesdayLottoSaResId = R.drawable.ozlottery_wednesdaylotto_logo_panel_sa
            internal val wednesdayLottoEasternResId = R.drawable.ozlottery_wednesdaylotto_logo_panel_eastern

            internal val saturdayLottoDefaultResId = R.drawable.ozlottery_saturdaylotto_logo_panel_secondary_default
            internal val saturdayLottoQldResId = R.drawable.ozlottery_saturdaylotto_logo_panel_qld
            internal val saturdayLottoSaResId = R.drawable.ozlottery_saturdaylotto_logo_panel_sa
            internal val saturdayLottoEasternResId = R.drawable.ozlottery_saturdaylotto_logo_panel_eastern

            internal val thePoolsResId = R.drawable.ozlottery_thepools_logo_panel
            internal val lottoStrikeResId = R.drawable.ozlottery_lottostrike_logo_panel
            internal val megaJackpotResId = R.drawable.ozlottery_megajackpot_logo_panel
            internal val superJackpotResId = R.drawable.ozlotteries_superjackpot_logo_panel
        }

        val values = SecondaryValues
    }

    companion object {
        /**
         * The when has no else branch, so it must cover every Lottery value, and a new Lottery
         * constant will not compile until it is mapped here. What a null or unknown code becomes
         * is decided by Lottery.fromCode.
         */
        fun parse(value: String?) =
            when (Lottery.fromCode(value)) {
                Lottery.OzLotto -> LotteryBranding.OzLotto
                Lottery.PowerBall2018 -> LotteryBranding.PowerBall2018
                Lottery.PowerBall -> LotteryBranding.PowerBall
                // Legacy PowerBall codes map to the current PowerBall entry.
                Lottery.PowerBallLegacy -> LotteryBranding.PowerBall
                Lottery.MondayLotto -> LotteryBranding.MondayLotto
                Lottery.WednesdayLotto -> LotteryBranding.WednesdayLotto
                Lottery.SaturdayLotto -> LotteryBranding.SaturdayLotto
                Lottery.ThePools -> LotteryBranding.ThePools
                Lottery.LottoStrike -> LotteryBranding.LottoStrike
                Lottery.MegaJackpot -> LotteryBranding.MegaJackpot
                Lottery.SuperJackpot -> LotteryBranding.SuperJackpot
                // None and both Set for Life codes map to NoLocalResource, so they get no bundled
                // panels.
                Lottery.None -> LotteryBranding.NoLocalResource
                Lottery.SetForLife -> LotteryBranding.NoLocalResource
                Lottery.SetForLife2020 -> LotteryBranding.NoLocalResource
            }
    }

    /**
     * Returns a drawable resource ID, or 0 for NoLocalResource; the regional entries treat a null
     * region like DEFAULT.
     */
    abstract fun primaryResource(region: BrandingRegion?): Int

    abstract fun secondaryResource(region: BrandingRegion?): Int
}
