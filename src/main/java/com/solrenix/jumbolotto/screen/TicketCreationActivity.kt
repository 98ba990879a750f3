/*
 * Builds the launch intents for the ticket-creation screen and, on start, turns them into the
 * first fragment shown. Each factory writes an integer mode plus the extras that mode needs.
 * createRootFragment reads the mode back and picks the matching fragment, showing an
 * unsupported-lottery toast when it cannot build one. A lottery-key launch (mode 1) first shows
 * ProductOffersFragment, which reports back through ProductOfferListener. onProductOfferFound then
 * replaces the root with a product fragment, using the game type, draw number and source still
 * held in the launch intent. onProductOfferMissing instead shows a failure toast and closes the
 * screen.
 */
package com.solrenix.jumbolotto.screen

import android.content.Context
import android.content.Intent
import android.widget.Toast
import androidx.fragment.app.Fragment
import app.widgets.toast
import com.solrenix.jumbolotto.SingleFragmentActivity
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationBlendedSyndicateTicketFragment
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationRaffleTicketFragment
import com.solrenix.jumbolotto.components.ticket.creation.createLotteryFragment
import com.solrenix.jumbolotto.components.ticket.creation.createOrderFragment
import com.solrenix.jumbolotto.components.ticket.creation.createProductFragment
import com.solrenix.services.dto.GameType
import com.solrenix.services.dto.Lottery
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.services.dto.recommend.PlacementConfig

class TicketCreationActivity : SingleFragmentActivity(), ProductOffersFragment.ProductOfferListener {

    companion object {
        /**
         * Every key is prefixed with the fully qualified class name, which keeps it apart from
         * same-named extras of other screens. The integer stored under this key selects the branch
         * taken in createRootFragment.
         */
        private val modeExtraKey: String = TicketCreationActivity::class.java.name + ".EXTRA_MODE"
        private val syndicateOfferKeyExtraKey: String = TicketCreationActivity::class.java.name +
                ".EXTRA_SYNDICATE_OFFER_KEY"
        private val productOfferExtraKey: String = TicketCreationActivity::class.java.name + ".EXTRA_PRODUCT_OFFER"
        private val drawNumberExtraKey: String = TicketCreationActivity::class.java.name + ".EXTRA_DRAW_NUMBER"
        private val drawDayCodeExtraKey: String = TicketCreationActivity::class.java.name + ".EXTRA_DRAW_DAY_CODE"
        private val orderExtraKey: String = TicketCreationActivity::class.java.name + ".EXTRA_ORDER"

        private val lotteryExtraKey: String = TicketCreationActivity::class.java.name + ".EXTRA_LOTTERY"
        private val lotteryKeyExtraKey: String = TicketCreationActivity::class.java.name + ".EXTRA_LOTTERY_KEY"
        private val gameTypeExtraKey: String = TicketCreationActivity::class.java.name + ".EXTRA_GAME_TYPE"
        private val raffleArgumentsExtraKey: String = TicketCreationActivity::class.java.name +
                ".EXTRA_RAFFLE_ARGUMENTS_BUNDLE"

        private val actionExtraKey: String = TicketCreationActivity::class.java.name + ".EXTRA_ACTION"
        private val productClickedSourceExtraKey: String = TicketCreationActivity::class.java.name +
                ".EXTRA_PRODUCT_CLICKED_SOURCE"

        /**
         * Sets only the target class. putExtra returns the same Intent, so each factory chains its
         * own extras onto this result.
         */
        private fun createBaseIntent(context: Context): Intent {
            return Intent().setClass(context, TicketCreationActivity::class.java)
        }

        @JvmStatic
        fun createSyndicateOfferIntent(context: Context, syndicateOfferKey: String): Intent {
            return createBaseIntent(context)
                .putExtra(modeExtraKey, 0)
                .putExtra(syndicateOfferKeyExtraKey, syndicateOfferKey)
        }

        /**
         * Delegates to createLotteryDrawIntent, so a placement launch becomes a mode 1 launch.
         * Because of the safe call, a null drawNumber in the config stays null rather than
         * becoming the text "null".
         */
        @JvmStatic
        fun createNativeDrawIntent(
            context: Context,
            config: PlacementConfig.NativeDraw,
            source: String
        ): Intent {
            return createLotteryDrawIntent(
                context,
                config.lotteryKey,
                config.drawNumber?.toString(),
                source
            )
        }

        /**
         * Stores the game type as its ordinal. createRootFragment ignores it in mode 1, but
         * onProductOfferFound maps it back through GameType.values(), so the decoded value changes
         * if the enum's declaration order changes.
         */
        @JvmStatic
        fun createLotteryIntent(
            context: Context,
            lotteryKey: String,
            gameType: GameType,
            source: String?
        ): Intent {
            return createBaseIntent(context)
                .putExtra(modeExtraKey, 1)
                .putExtra(lotteryKeyExtraKey, lotteryKey)
                .putExtra(gameTypeExtraKey, gameType.ordinal)
                .putExtra(productClickedSourceExtraKey, source)
        }

        /**
         * Uses the same mode 1 as createLotteryIntent but writes a draw number and no game type,
         * so onProductOfferFound later passes a null game type together with this draw number.
         */
        @JvmStatic
        fun createLotteryDrawIntent(
            context: Context,
            lotteryKey: String,
            drawNumber: String?,
            source: String?
        ): Intent {
            return createBaseIntent(context)
                .putExtra(modeExtraKey, 1)
                .putExtra(drawNumberExtraKey, drawNumber)
                .putExtra(lotteryKeyExtraKey, lotteryKey)
                .putExtra(productClickedSourceExtraKey, source)
        }

        /**
         * Mode 2 goes straight to a product fragment without an offer lookup. The offer and the
         * action travel as Serializable extras, and a null drawDayCode is read back as absent.
         */
        @JvmStatic
        fun createProductOfferIntent(
            context: Context,
            productOfferDTO: ProductOfferDTO,
            drawNumber: String?,
            drawDayCode: Int?,
            action: TicketCreationAction,
            source: String?
        ): Intent {
            return createBaseIntent(context)
                .putExtra(modeExtraKey, 2)
                .putExtra(productOfferExtraKey, productOfferDTO)
                .putExtra(drawNumberExtraKey, drawNumber)
                .putExtra(drawDayCodeExtraKey, drawDayCode)
                .putExtra(actionExtraKey, action)
                .putExtra(productClickedSourceExtraKey, source)
        }

        /**
         * Mode 5 builds the raffle fragment's own argument bundle here and nests it as a single
         * extra. createRootFragment hands that bundle to the fragment unchanged.
         */
        @JvmStatic
        fun createRaffleIntent(
            context: Context,
            productKey: String,
            drawNumber: String?,
            selectedTab: TicketCreationRaffleTicketFragment.RaffleTab?,
            source: String?
        ): Intent {
            return createBaseIntent(context)
                .putExtra(modeExtraKey, 5)
                .putExtra(lotteryExtraKey, productKey)
                .putExtra(
                    raffleArgumentsExtraKey,
                    TicketCreationRaffleTicketFragment.createArguments(
                        productKey,
                        drawNumber,
                        selectedTab,
                        source
                    )
                )
        }

        @JvmStatic
        fun createOrderIntent(context: Context, baseOrder: BaseOrderDTO, source: String?): Intent {
            return createBaseIntent(context)
                .putExtra(modeExtraKey, 3)
                .putExtra(orderExtraKey, baseOrder)
                .putExtra(productClickedSourceExtraKey, source)
        }
    }

    /**
     * Returns null after a toast in several cases: the intent has no extras, has no mode, has an
     * unknown mode, or the chosen branch yields no fragment. For example, if a mode 2 extra is
     * missing or is not a ProductOfferDTO, the safe cast gives null and control falls through to
     * the run block.
     */
    override fun createRootFragment(): Fragment? {
        return intent.extras?.let { args ->
            when {
                args.containsKey(modeExtraKey) -> {
                    // Read once for every mode. It is null for mode 0, whose factory writes no
                    // source.
                    val source: String? = args.getString(productClickedSourceExtraKey)
                    when (args.getInt(modeExtraKey)) {
                        0 -> args.getString(syndicateOfferKeyExtraKey)?.let { offerKey ->
                            TicketCreationBlendedSyndicateTicketFragment.newInstance(offerKey)
                        }
                        1 -> args.getString(lotteryKeyExtraKey)?.let { key ->
                            ProductOffersFragment.newInstance(key)
                        }
                        2 -> (args.getSerializable(productOfferExtraKey) as? ProductOfferDTO)?.let { productOffer ->
                            val drawNumber = args.getString(drawNumberExtraKey)
                            // Absent and negative day codes both become null. A stored 3 passes
                            // through as 3, while the -1 default gives null.
                            val drawDayCode = args.getInt(drawDayCodeExtraKey, -1).takeIf { it >= 0 }
                            val action =
                                args.getSerializable(actionExtraKey) as? TicketCreationAction ?: TicketCreationAction.PRIMARY
                            createProductFragment(productOffer, drawNumber, drawDayCode, null, action, source)
                        }
                        3 -> (args.getSerializable(orderExtraKey) as? BaseOrderDTO)?.let { order ->
                            createOrderFragment(order, source)
                        }
                        4 -> (args.getSerializable(lotteryExtraKey) as? Lottery)?.let { lottery ->
                            val drawNumber = args.getString(drawNumberExtraKey)
                            val drawDayCode = args.getInt(drawDayCodeExtraKey, -1).takeIf { it >= 0 }
                            val gameType =
                                args.getInt(gameTypeExtraKey, -1).takeIf { it >= 0 }?.let { GameType.values()[it] }
                            createLotteryFragment(lottery, drawNumber, drawDayCode, gameType, source)
                        }
                        5 -> args.getBundle(raffleArgumentsExtraKey).let { raffleBundle ->
                            TicketCreationRaffleTicketFragment().apply {
                                arguments = raffleBundle
                            }
                        } // for raffles try going forward even if the bundle is null
                        else -> null
                    }
                }
                else -> null
            }
        } ?: run {
            toast(R.string.ticket_creation_unsupported_lottery)
            null
        }
    }

    /**
     * Rebuilds the product fragment from the launch intent that is still held. An intent from
     * createLotteryDrawIntent has no game type, so the raw value is -1 and the game type is null.
     * One from createLotteryIntent carrying ordinal 1 maps back to GameType.values()[1]. The draw
     * day code is always null on this path.
     */
    override fun onProductOfferFound(sender: ProductOffersFragment, productOfferDTO: ProductOfferDTO) {
        val intent = intent
        val extras = if (intent != null) intent.extras else null
        val gameTypeRaw = extras?.getInt(gameTypeExtraKey, -1) ?: -1
        val gameType = if (gameTypeRaw >= 0) GameType.values()[gameTypeRaw] else null
        val drawNumber = extras?.getString(drawNumberExtraKey)
        val source = extras?.getString(productClickedSourceExtraKey)
        val fragment =
            createProductFragment(productOfferDTO, drawNumber, null, gameType, TicketCreationAction.PRIMARY, source)
        // If no product fragment can be built for the found offer, the activity closes rather than
        // keeping the offers list as its root.
        if (null != fragment) {
            setRootFragment(fragment)
        } else {
            toast(R.string.ticket_creation_unsupported_lottery)
            finish()
        }
    }

    /**
     * Called when the lookup finds no offer. The activity closes because it has nothing else to
     * show.
     */
    override fun onProductOfferMissing() {
        Toast.makeText(this, R.string.global_toast_failed, Toast.LENGTH_SHORT).show()
        finish()
    }
}
