package com.solrenix.jumbolotto.components.account.autoplay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.JumboApi
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewDataBuilder
import com.solrenix.services.dto.CustomerRecurringPurchaseMethodDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.cache.Cache
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.lifecycle.livedata.toLiveData
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall.CacheBehavior
import dagger.Lazy
import kotlinx.coroutines.launch

/**
 * A [ViewModel] which supports a few different use-cases:
 *  1. Fetching the list of available deposit [PaymentMethodViewData].
 *  2. Fetching the customer's current recurring purchase method.
 *  3. Updating the customer's currently selected recurring purchase method.
 *
 * To trigger the fetch of the list of available deposit methods, call [refreshDeposit].
 * When updating the list, you can pass a boolean to the method to specify if you want to skip the
 * cache or not. The fetch states, including the data, will be emitted on [depositState].
 *
 * To trigger the fetch of the customer's recurring purchase method, call [refreshRecurring].
 * The fetch states, including the data, will be emitted on [recurringState].
 *
 * Calling [updateSelection] will perform a request to update the customer's selected
 * recurring purchase method. That method accepts an [UpdateRecurringSelectionData], and the
 * progress of the update is emitted on [updateResult].
 *
 * @param api The API to perform network operations against.
 * @param apiCache The cache associated with the API.
 */
class AutoplayPaymentViewModel(
    private val api: Lazy<JumboApi>,
    private val apiCache: Lazy<Cache>
) : ViewModel() {

    /**
     * Runs on the ViewModel's scope plus the IO dispatcher, so fetches stop when the ViewModel is
     * cleared and never block the main thread. skipCache becomes the request's no-cache flag.
     */
    private val depositRetryable = Retryable<List<PaymentMethodViewData>, Boolean>(
        viewModelScope.coroutineContext + AppDispatchers.ioDispatcher
    ) { skipCache: Boolean ->
        PaymentMethodViewDataBuilder.buildViewDataList(
            api.get().getDepositPaymentMethods().withBehavior(if (skipCache) CacheBehavior.Skip else CacheBehavior.IfAvailable).await()
                .paymentMethods,
            PaymentMethodViewDataBuilder.depositConsumer
        )
    }

    val depositState = depositRetryable.states.toLiveData(this)

    private val recurringRetryable = Retryable<CustomerRecurringPurchaseMethodDTO, Any>(
        viewModelScope.coroutineContext + AppDispatchers.ioDispatcher
    ) {
        // A null result throws here, so no null purchase method is ever emitted as data.
        requireNotNull(api.get().getRecurringPurchaseMethod().await().result) {
            "Recurring purchase method was null"
        }
    }

    val recurringState = recurringRetryable.states.toLiveData(this)

    /**
     * Only this class writes results; observers get the read-only view below.
     */
    private val updateResultSource = MutableLiveData<UpdateRecurringSelectionResult>()
    val updateResult: LiveData<UpdateRecurringSelectionResult> = updateResultSource

    /**
     * Triggers the asynchronous operation to fetch the list of deposit methods,
     * with cache or not, as-per your choice!
     * @param skipCache Whether you want to skip the cache or not.
     */
    fun refreshDeposit(skipCache: Boolean) {
        depositRetryable.execute(skipCache)
    }

    /**
     * Triggers the asynchronous operation to fetch the customer's current recurring purchase
     * method.
     */
    fun refreshRecurring() {
        recurringRetryable.execute()
    }

    /**
     * Updates the customer's recurring purchase method to the data specified in [data]
     * asynchronously and supports three states: [State.UPDATING], [State.SUCCEEDED], and
     * [State.FAILED].
     * @param data The new data.
     */
    fun updateSelection(data: UpdateRecurringSelectionData) {
        // viewModelScope runs on the main thread, which is required for setting LiveData.value
        // directly.
        viewModelScope.launch {
            try {
                // UPDATING is emitted before the request starts so observers can show progress.
                // Every result carries the same data, so observers can tell which selection it
                // belongs to.
                updateResultSource.value = UpdateRecurringSelectionResult.at(State.UPDATING, data)
                api.get().setRecurringPurchaseMethod(data.newKey).await()
                updateResultSource.value = UpdateRecurringSelectionResult.at(State.SUCCEEDED, data)
            } catch (e: Exception) {
                // Any exception from the request ends as FAILED; the exception itself is not
                // passed on.
                updateResultSource.value = UpdateRecurringSelectionResult.at(State.FAILED, data)
            }
        }
    }

    /**
     * Each update emits UPDATING first, then exactly one of SUCCEEDED or FAILED.
     */
    enum class State {
        UPDATING, SUCCEEDED, FAILED
    }
}
