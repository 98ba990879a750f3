/*
 * Keeps the ticket-creation screen's selection (lottery id, game type, draw and draw day code)
 * across saved instance state, and sends a Segment product-clicked event when the chosen game type
 * key or source changes. The screen must set offerHolder and call setBuiltGames before
 * trackProductClick, because the game lookup and the event data come from them; without any offer
 * draw no event is sent. saveState and restoreState share the same keys, and the last tracked key
 * and source are saved too, so a restored screen does not report the same click again.
 */
package com.solrenix.jumbolotto.components.ticket.creation

import android.os.Bundle
import androidx.lifecycle.ViewModel
import com.solrenix.jumbolottolibrary.analytics.segment.Category
import com.solrenix.jumbolottolibrary.analytics.segment.ProductDataBuilder
import com.solrenix.jumbolottolibrary.analytics.segment.SegmentRecurringPurchaseType
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.jumbolottolibrary.utils.formatDateForSegment
import com.solrenix.services.dto.GameType
import com.solrenix.services.dto.GameTypeDTO
import com.solrenix.services.dto.ProductOfferLotteryHolder
import com.solrenix.services.dto.RecurringAvailability

class TicketCreationViewModel(
    // Initial state of the view model
    private var lotteryId: String?,
    var gameType: GameType,
    var selectedDraw: String?,
    var selectedDrawDayCode: Int?
) : ViewModel() {
    /**
     * Supplies the title, draws and recurring details that trackProductClick puts in the event.
     */
    var offerHolder: ProductOfferLotteryHolder? = null
    /**
     * Null until setBuiltGames is called, and findGameTypeByKey returns null while it is.
     */
    private var builtGames: List<GameTypeDTO>? = null


    /**
     * Last pair passed to trackProductClick, used to drop repeat calls with the same key and
     * source.
     */
    private var previousSource: String? = null
    private var previousGameTypeKey: String? = null

    fun findGameTypeByKey(gameTypeKey: String?): GameTypeDTO? {
        return builtGames?.find { it.key == gameTypeKey }
    }

    /**
     * Only keys present in the bundle overwrite fields, so constructor values survive a null or
     * partial bundle.
     */
    fun restoreState(savedInstanceState: Bundle?) {
        savedInstanceState?.let { bundle ->
            if (bundle.containsKey(STATE_LOTTERY_ID)) {
                lotteryId = bundle.getString(STATE_LOTTERY_ID)
            }
            if (bundle.containsKey(STATE_GAME_TYPE)) {
                // The cast relies on the value having been written by saveState.
                gameType = bundle.getSerializable(STATE_GAME_TYPE) as GameType
            }
            if (bundle.containsKey(STATE_SELECTED_DRAW)) {
                selectedDraw = bundle.getString(STATE_SELECTED_DRAW)
            }
            if (bundle.containsKey(STATE_SELECTED_DRAW_DAY_CODE)) {
                val dayCode = bundle.getInt(STATE_SELECTED_DRAW_DAY_CODE)
                // A negative day code marks that no day code was selected
                selectedDrawDayCode = if (dayCode >= 0) dayCode else null
            }
            if (bundle.containsKey(STATE_PREVIOUS_SOURCE)) {
                previousSource = bundle.getString(STATE_PREVIOUS_SOURCE)
            }
            if (bundle.containsKey(STATE_PREVIOUS_GAME_TYPE_KEY)) {
                previousGameTypeKey = bundle.getString(STATE_PREVIOUS_GAME_TYPE_KEY)
            }
        }
    }

    /**
     * putInt cannot store null, so a missing day code is written as -1, which restoreState maps
     * back to null.
     */
    fun saveState(outState: Bundle): Bundle {
        outState.run {
            putString(STATE_LOTTERY_ID, lotteryId)
            putSerializable(STATE_GAME_TYPE, gameType)
            putString(STATE_SELECTED_DRAW, selectedDraw)
            putInt(STATE_SELECTED_DRAW_DAY_CODE, selectedDrawDayCode ?: -1)
            putString(STATE_PREVIOUS_SOURCE, previousSource)
            putString(STATE_PREVIOUS_GAME_TYPE_KEY, previousGameTypeKey)
            return this
        }
    }

    /**
     * Saves the previous source and game type key, and submits an analytic event to Segment, if
     * the key or the source has changed.
     */
    fun trackProductClick(gameTypeKey: String?, source: String?) {
        if (gameTypeKey == previousGameTypeKey && source == previousSource) {
            // Ignore if neither the game type key nor the source has changed.
            return
        }
        // The pair is recorded before the draw check, so a call that returns early for lack of
        // draws still suppresses a repeat of the same pair.
        previousGameTypeKey = gameTypeKey
        previousSource = source

        val selectedGameType = findGameTypeByKey(previousGameTypeKey)
        val lotteryOffer = offerHolder?.lotteryOffer
        val firstDraw = lotteryOffer?.drawDates?.firstOrNull() ?: return
        // The variant is set only when the game type has exactly one offer, giving that offer's
        // key; with zero or several offers, or no matching game type, it is null.
        val bogofKey = if (selectedGameType?.offers?.size == 1) {
            selectedGameType.offers[0].key
        } else {
            null
        }

        // recurringPurchaseEnabled is true only for RecurringAvailability.Always, and draw date,
        // number and prize pool all come from the first draw.
        val productData = ProductDataBuilder(
            name = lotteryOffer?.title,
            category = Category.LOTTERY_TICKET.toValue(),
            drawDate = firstDraw.date?.formatDateForSegment(),
            drawNo = firstDraw.drawNumber?.toDouble(),
            recurringPurchaseEnabled = lotteryOffer?.recurringAvailability == RecurringAvailability.Always,
            recurringPurchaseType = SegmentRecurringPurchaseType.forJumboType(lotteryOffer?.recurringPurchaseType),
            prizePool = firstDraw.prizePool?.amount?.toDouble(),
            productID = previousGameTypeKey,
            source = source,
            variant = bogofKey
        ).buildProductClicked()

        AnalyticsUtil.segmentTrackProductClicked(productData)
    }

    /**
     * Replaces the list searched by findGameTypeByKey.
     */
    fun setBuiltGames(builtGames: List<GameTypeDTO>) {
        this.builtGames = builtGames
    }

    companion object {
        /**
         * Keys shared by saveState and restoreState; changing one breaks restoring bundles saved
         * under the old key.
         */
        private const val STATE_LOTTERY_ID = "STATE_LOTTERY_ID"
        private const val STATE_GAME_TYPE = "STATE_GAME_TYPE"
        private const val STATE_SELECTED_DRAW = "STATE_SELECTED_DRAW"
        private const val STATE_SELECTED_DRAW_DAY_CODE = "STATE_SELECTED_DRAW_DAY_CODE"
        private const val STATE_PREVIOUS_SOURCE = "STATE_PREVIOUS_SOURCE"
        private const val STATE_PREVIOUS_GAME_TYPE_KEY = "STATE_PREVIOUS_GAME_TYPE_KEY"
    }
}
