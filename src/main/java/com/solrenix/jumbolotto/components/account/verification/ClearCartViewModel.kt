/*
 * Runs the cart-clearing request and exposes its progress as LiveData. clearCart posts Loading,
 * starts the API call and hands the finished task to a continuation. The continuation maps the
 * task to Failed, or removes cached cart entries and then posts Success. getState gives observers
 * a read-only view of the same state.
 */
package com.solrenix.jumbolotto.components.account.verification

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.api.JumboApi
import com.solrenix.services.cache.forMethodName
import com.solrenix.util.async.handler.HandlerExecutor
import com.solrenix.util.cache.Cache
import dagger.Lazy
import java.util.concurrent.CancellationException

internal class ClearCartViewModel(
    private val jumboApiService: JumboApi,
    private val cache: Lazy<Cache>,
) : ViewModel() {

    private val state = MutableLiveData<ClearCartState>()

    fun clearCart() {
        // Loading is posted before the request starts, so observers see progress at once. The
        // continuation runs on the executor from HandlerExecutor.getMainExecutor(), which matters
        // because LiveData.value may only be set on the main thread.
        state.value = ClearCartState.Loading

        jumboApiService.clearCart().background().continueWith({ task ->
            when {
                // A cancelled task carries no error, so a new CancellationException is created;
                // this way Failed always holds an exception.
                task.isFaulted || task.isCancelled -> state.value = ClearCartState.Failed((if (task.isFaulted) task.error else CancellationException()))
                else -> {
                    try {
                        task.result
                        // The cache is cleared before Success is posted, so an observer that
                        // reloads on Success does not read the removed customerCart entries.
                        cache.get().removeEntries(forMethodName("customerCart"))
                        state.value = ClearCartState.Success
                    } catch (e: Exception) {
                        state.value = ClearCartState.Failed(e)
                    }
                }
            }
        }, HandlerExecutor.getMainExecutor())
    }

    fun getState(): LiveData<ClearCartState> = state

    sealed class ClearCartState {
        object Loading : ClearCartState()
        object Success : ClearCartState()
        data class Failed(val error: Exception) : ClearCartState()
    }
}
