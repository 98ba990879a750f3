/*
 * Loads lottery ticket offers for the codes in LOTTERY_CODES, turns them into games and a total
 * price, and lets the user pick numbers and add the resulting tickets to the cart. A single
 * MultiGameCreator is shared by every method. refresh hands it the loaded games through
 * changeGames, the selection methods edit its picks, and addToCart asks it for cart requests.
 * Loading and cart progress are published as RefreshState and AddToCartState LiveData. Reading
 * refreshState for the first time starts the first load. saveState and restoreState carry the
 * picked numbers across a Bundle.
 */
package com.solrenix.jumbolotto.components.play

import android.os.Bundle
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource
import com.solrenix.jumbolottolibrary.components.ABTestManager
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.components.CartManager
import com.solrenix.jumbolottolibrary.components.ProductOffersManager
import com.solrenix.jumbolottolibrary.module.ticketcreation.MultiGame
import com.solrenix.jumbolottolibrary.module.ticketcreation.MultiGameCreator
import com.solrenix.jumbolottolibrary.module.ticketcreation.MultiGameSelection
import com.solrenix.jumbolottolibrary.module.ticketcreation.buildMultiGames
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.dto.Lottery
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO
import com.solrenix.util.bolts.await
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.lifecycle.livedata.asLiveData
import com.solrenix.util.lifecycle.viewmodel.ScopedViewModel
import com.solrenix.util.misc.OneTimeEvent
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PickYourNumbersViewModel(
    private val productOffersManager: ProductOffersManager,
    private val brandingManager: BrandingManager,
    private val cartManager: CartManager,
    @Suppress("UNUSED")
    private val abTestManager: ABTestManager
) : ScopedViewModel() {

    companion object {
        /**
         * The order of this list is the order of the keys passed to buildMultiGames.
         */
        private val LOTTERY_CODES = listOf(
            Lottery.PowerBall2018.codeInLowerCase(),
            Lottery.OzLotto.codeInLowerCase(),
            Lottery.SaturdayLotto.codeInLowerCase()
        )

        val codes: List<String>
            get() = LOTTERY_CODES

        /**
         * Bundle key built from the class's toString() plus a suffix, used by both saveState and
         * restoreState.
         */
        private val SELECTED_KEY = PickYourNumbersViewModel::class.java.toString() + "Selected"
    }

    /**
     * Holds the current games and the selected numbers, and is read and changed by refresh, the
     * selection methods and addToCart.
     */
    private val gameCreator: MultiGameCreator = MultiGameCreator()

    sealed class RefreshState {
        object RefreshLoading : RefreshState()
        data class RefreshFailed(val error: Exception) : RefreshState()
        data class RefreshLoaded(val content: CreationData) : RefreshState() {
            // The entry screen reads the loaded data under this name.
            val gameInfo: CreationData get() = content
        }
    }

    /**
     * Because addToCart returns early once AddToCartSuccess is set, that state is final for this
     * view model.
     */
    sealed class AddToCartState {
        object AddToCartInProgress : AddToCartState()
        data class AddToCartFailed(val failure: OneTimeEvent<Exception>) : AddToCartState()
        object AddToCartSuccess : AddToCartState()
    }

    /**
     * With ranges 1..45 and 1..69, minNumber is 1 and maxNumber is 69. With no games, both fall
     * back to 0, because maxNumber defaults to minNumber.
     */
    data class CreationData(
        val games: List<MultiGame>,
        val minNumber: Int = games.minOfOrNull { it.min } ?: 0,
        val maxNumber: Int = games.maxOfOrNull { it.max } ?: minNumber,
        val price: MonetaryAmountDTO,
        val gamesPerDraw: Int,
        val draws: Int
    ) {
        // Names the screens read: the number range, and the games added per lottery and in total.
        val firstNumber: Int get() = minNumber
        val lastNumber: Int get() = maxNumber
        // With gamesPerDraw 4 and three games, count is 12, and 12 is also what maxGameCount and
        // pointOneValue report.
        val count: Int get() = gamesPerDraw * games.size
        val minGameCount: Int get() = gamesPerDraw
        val maxGameCount: Int get() = count
        val pointOneValue: String get() = count.toString()
    }

    // The first access starts loading the games.
    private val mutableViewData: MutableLiveData<RefreshState> by lazy {
        MutableLiveData<RefreshState>().apply {
            refresh()
        }
    }

    /**
     * Stays empty (null value) until addToCart first runs.
     */
    private val mutableAddToCartState: MutableLiveData<AddToCartState> by lazy {
        MutableLiveData<AddToCartState>()
    }

    fun addToCart(fragmentManager: FragmentManager?, bypassRangeChecks: Boolean) {
        // The cart path runs when the caller passes bypassRangeChecks or when hasOutOfRange()
        // returns true. Otherwise the warning dialog is shown, and nothing happens if
        // fragmentManager is null.
        if (bypassRangeChecks || gameCreator.hasOutOfRange()) {
            scope().launch {
                val value = mutableAddToCartState.value
                // Stops a second add while one is running or after one has succeeded.
                if (value is AddToCartState.AddToCartInProgress || value is AddToCartState.AddToCartSuccess) {
                    return@launch
                }
                mutableAddToCartState.value = AddToCartState.AddToCartInProgress
                // Asks for requests with gameCount 4, the same value refresh passes to
                // buildMultiGames.
                val requests = gameCreator.createCartRequests(
                    gameCount = 4
                )
                try {
                    withContext(AppDispatchers.ioDispatcher) {
                        // Requests are added one at a time, each awaited before the next. If one
                        // throws, the loop stops, and requests that already finished are not
                        // undone here.
                        requests.forEach { request ->
                            cartManager.addItemToCart(
                                request,
                                CartManager.ProductAddedExtras(null, ProductAddedSource.FAVOURITE_NUMBER.toValue()),
                                AnalyticsUtil.AddToCartSource.FAVOURITE_NUMBERS.toString()
                            ).await()
                        }
                    }
                    // Analytics are sent only after every request has been added.
                    gameCreator.sendAnalytics(4)
                    mutableAddToCartState.value = AddToCartState.AddToCartSuccess
                } catch (ex: Exception) {
                    // Any exception, including one from await, ends in AddToCartFailed with the
                    // exception wrapped in a OneTimeEvent.
                    mutableAddToCartState.value = AddToCartState.AddToCartFailed(OneTimeEvent(ex))
                }
            }
        } else {
            fragmentManager?.let {
                PickYourNumbersWarningDialog().show(it, "pick_your_numbers_dialog_warning")
            }
        }
    }

    fun refresh() {
        scope().launch {
            val currentAddToCart = mutableAddToCartState.value
            // Games are not reloaded while a cart add is running.
            if (currentAddToCart is AddToCartState.AddToCartInProgress) {
                return@launch
            }
            // A second refresh is skipped while one is already loading.
            if (mutableViewData.value is RefreshState.RefreshLoading) {
                return@launch
            }
            mutableViewData.value = RefreshState.RefreshLoading
            try {
                val data = withContext(AppDispatchers.ioDispatcher) {
                    val productOffers = productOffersManager.getProductOffers().await()
                    val lotteryTicketOffers = productOffers
                        .getValue()
                        .offers
                        .filterIsInstance<ProductOfferLotteryTicketDTO>()
                    val games = buildMultiGames(
                        keys = codes,
                        offers = lotteryTicketOffers,
                        gameCount = 4,
                        brandingManager = brandingManager
                    )
                    if (games.isEmpty()) {
                        // error() throws IllegalStateException, which the catch below turns into
                        // RefreshFailed.
                        error("Games not available")
                    }
                    // Adds up the price of every game with add2, starting from fromInt(0).
                    val price = games.fold(MonetaryAmountDTO.fromInt(0)) { total, it ->
                        total.add2(it.second.price)
                    }
                    CreationData(
                        games = games.map { it.second },
                        price = price,
                        gamesPerDraw = 4,
                        draws = games.distinctBy { it.first.title }.size
                    )
                }
                mutableViewData.value = RefreshState.RefreshLoaded(data)
                // Runs after the Loaded state is set and back on the scope's context.
                gameCreator.changeGames(data.games)
            } catch (ex: Exception) {
                timber.log.Timber.e(ex)
                mutableViewData.value = RefreshState.RefreshFailed(ex)
            }
        }
    }

    val selection: LiveData<MultiGameSelection> get() {
        // asLiveData is called again on every read of this property.
        return gameCreator.selections.asLiveData(AppDispatchers.mainDispatcher)
    }

    val addToCartState: LiveData<AddToCartState> get() {
        return mutableAddToCartState
    }

    val refreshState: LiveData<RefreshState> get() {
        return mutableViewData
    }

    fun setSelection(vararg numbers: Int) {
        gameCreator.replaceSelection(*numbers)
    }

    fun restoreState(from: Bundle?) {
        // Does nothing when the bundle is null or holds no array under SELECTED_KEY.
        from
            ?.getIntArray(SELECTED_KEY)
            ?.let {
                setSelection(*it)
            }
    }

    fun saveState(to: Bundle) {
        // Stores the creator's current picks under the key that restoreState reads.
        to.putIntArray(SELECTED_KEY, gameCreator.getSelected())
    }

    fun toggleNumber(number: Int) {
        // Passes the number straight to gameCreator.select.
        gameCreator.select(number)
    }
}
