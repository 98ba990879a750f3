/*
 * Drives a favourite-ticket detail screen by holding the selected favourite and exposing loading,
 * adding-to-cart, favourite and one-shot state LiveData. selectFavourite must run first, because
 * every action reads the lateinit selectedFavouriteId. Rename, remove and replay each refuse to
 * start while loading is true, then set it and launch an async task. Each handles the outcome on
 * the main executor, where all LiveData values are assigned. Rename and remove drop cached entries
 * tagged "favourites" on success; their failures post Error, while replay failures post Failed.
 */
package com.solrenix.jumbolotto.components.ticket

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.JumboApi
import bolts.Continuation
import com.solrenix.jumbolottolibrary.analytics.segment.ProductAddedSource
import com.solrenix.jumbolottolibrary.components.CartManager
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.cache.forTag
import com.solrenix.services.dto.FavouriteDTO
import com.solrenix.services.dto.ReplayCartItemRequestDTO
import com.solrenix.services.result.CartResult
import com.solrenix.services.result.EmptyResult
import com.solrenix.services.result.FavouriteResult
import com.solrenix.util.async.handler.HandlerExecutor
import com.solrenix.util.cache.Cache
import com.solrenix.util.misc.OneTimeEvent
import com.solrenix.util.networking.retrofit.tasks.TaskResult
import java.util.concurrent.CancellationException

class FavouriteDetailViewModel(
    private val apiService: dagger.Lazy<JumboApi>,
    private val cartManager: dagger.Lazy<CartManager>,
    private val cache: dagger.Lazy<Cache>
) : ViewModel() {
    /**
     * Reading this before selectFavourite has run throws, so rename, remove and replay all depend
     * on that call.
     */
    private lateinit var selectedFavouriteId: String

    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> get() = _loading

    private val _addingToCart = MutableLiveData<Boolean>()
    val addingToCart: LiveData<Boolean> get() = _addingToCart

    private val _favourite = MutableLiveData<FavouriteDTO>()
    val favourite: LiveData<FavouriteDTO> get() = _favourite

    private val _state = MutableLiveData<OneTimeEvent<FavouriteState>>()
    val state: LiveData<OneTimeEvent<FavouriteState>> get() = _state

    fun renameFavourite(newName: String) {
        // Guards against overlapping requests: while any of the three actions is running, a
        // further call is ignored.
        if (_loading.value == true) return
        _loading.value = true
        // With Bolts onSuccess, the body parser runs only when the request succeeded; a faulted or
        // cancelled request skips it and reaches continueWith unchanged.
        apiService.get().renameFavouriteTicket(selectedFavouriteId, newName).background()
            .onSuccess(TaskResult.bodyParser())
            .continueWith(Continuation<FavouriteResult, Unit> { task ->
                if (!task.isFaulted && !task.isCancelled) {
                    try {
                        val result = task.result
                        cache.get().removeEntries(forTag("favourites"))
                        _loading.value = false
                        // A null result throws here and is caught below, so the screen receives
                        // Error with loading already cleared.
                        _favourite.value = result.result!!
                        _state.value = OneTimeEvent(FavouriteState.Renamed)
                    } catch (e: Exception) {
                        _loading.value = false
                        _state.value = OneTimeEvent(FavouriteState.Error(e))
                    }
                } else {
                    // A cancelled task carries no error, so a new CancellationException is created
                    // to fill the Error state.
                    val error = if (task.isFaulted) task.error else CancellationException()
                    _loading.value = false
                    _state.value = OneTimeEvent(FavouriteState.Error(error))
                }
            }, HandlerExecutor.getMainExecutor())
    }

    fun removeFavourite() {
        if (_loading.value == true) return
        _loading.value = true
        // Unlike rename, the body is not parsed, so any response that is neither faulted nor
        // cancelled counts as a successful removal.
        apiService.get().deleteFavouriteTicket(selectedFavouriteId).background()
            .continueWith(Continuation<TaskResult<EmptyResult>, Unit> { task ->
                if (!task.isFaulted && !task.isCancelled) {
                    try {
                        val result = task.result
                        cache.get().removeEntries(forTag("favourites"))
                        // Removed is posted before loading is cleared, the reverse of the order
                        // used in rename.
                        _state.value = OneTimeEvent(FavouriteState.Removal.Removed)
                        _loading.value = false
                    } catch (e: Exception) {
                        _loading.value = false
                        _state.value = OneTimeEvent(FavouriteState.Error(e))
                    }
                } else {
                    val error = if (task.isFaulted) task.error else CancellationException()
                    _loading.value = false
                    _state.value = OneTimeEvent(FavouriteState.Error(error))
                }
            }, HandlerExecutor.getMainExecutor())
    }

    fun selectFavourite(favouriteDTO: FavouriteDTO, favouriteLotteryKey: String) {
        // Only the first call takes effect, so selecting again does not overwrite a favourite
        // already updated by a rename.
        if (_favourite.value == null) {
            _favourite.value = favouriteDTO
            selectedFavouriteId = favouriteDTO.favouriteId
        }
    }

    fun replayToCart() {
        if (_loading.value == true) return
        _loading.value = true
        // addingToCart is tracked separately from loading so the UI can tell a cart replay apart
        // from rename and remove; every outcome clears both flags.
        _addingToCart.value = true

        // Replays the favourite as a single order, tagging the cart addition with favourite-replay
        // analytics source values.
        cartManager.get().replayCartItem(
            selectedFavouriteId,
            ReplayCartItemRequestDTO.OrderType.SINGLE,
            AnalyticsUtil.AddToCartSource.REPLAY_FAVOURITE.toString(),
            CartManager.ProductAddedExtras(null, ProductAddedSource.FAVOURITE_TICKETS_DETAILS_FOOTER_REPLAY.toValue())
        )
            .continueWith(Continuation<CartResult, Unit> { task ->
                if (!task.isFaulted && !task.isCancelled) {
                    try {
                        val cartResult = task.result
                        _loading.value = false
                        _addingToCart.value = false
                        _state.value = OneTimeEvent(FavouriteState.Added)
                    } catch (e: Exception) {
                        _loading.value = false
                        _addingToCart.value = false
                        // Replay failures carry no exception: both this catch and the
                        // faulted-or-cancelled branch post Failed rather than Error.
                        _state.value = OneTimeEvent(FavouriteState.Failed)
                    }
                } else {
                    val error = if (task.isFaulted) task.error else CancellationException()
                    _loading.value = false
                    _addingToCart.value = false
                    _state.value = OneTimeEvent(FavouriteState.Failed)
                }
            }, HandlerExecutor.getMainExecutor())
    }

    /**
     * Outcomes posted through state. Removal forms its own sealed level with Removed as its only
     * case, and Error keeps the exception while Failed carries none.
     */
    sealed class FavouriteState {
        object Renamed : FavouriteState()
        sealed class Removal : FavouriteState() {
            object Removed : Removal()
        }

        object Added : FavouriteState()
        data class Error(val exception: Exception) : FavouriteState()
        object Failed : FavouriteState()
    }
}
