/*
 * Builds each receipt state from a fresh purchase request, the customer's balance and whether an
 * app update is waiting. The view model hands load() to a Retryable loader along with the polling
 * config, starts it once at construction, and exposes the loader's states as LiveData. reload()
 * sends the same Load action again.
 */
package com.solrenix.jumbolotto.components.checkout

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.JumboApi
import com.solrenix.jumbolotto.components.updater.UpdateManager
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.services.dto.PurchaseDTO
import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.bolts.await
import com.solrenix.util.lifecycle.livedata.asLiveData

/**
 * Loads the purchase of one order for the receipt, and polls it again while the purchase is still
 * pending (the intervals come from the purchase's pending_poll).
 */
class ReceiptViewModel(
    private val api: JumboApi,
    private val updater: UpdateManager,
    private val customerDataManager: CustomerDataManager,
    private val orderId: String
) : ViewModel() {

    /** Builds the view model of one order; DI supplies the rest. */
    interface Factory {
        fun create(orderId: String): ReceiptViewModel
    }

    interface AssistedFactory : Factory

    class PurchaseStatus(val isComplete: Boolean, val retryIntervals: List<Int>?)

    class ReceiptState(
        val purchase: PurchaseDTO,
        val messages: List<MessageDTO>?,
        val order: BaseOrderDTO?,
        val walletBalance: MonetaryAmountDTO?,
        val appUpdateAvailable: Boolean
    ) {
        /**
         * Complete only when every item is purchased and no poll intervals are left; for example,
         * isAllPurchased true with pendingPoll [2, 5] is not complete and keeps [2, 5] as the
         * retry intervals.
         */
        val purchaseStatus: PurchaseStatus
            get() = PurchaseStatus(purchase.isAllPurchased && purchase.pendingPoll.isNullOrEmpty(), purchase.pendingPoll)
    }

    sealed class ReceiptAction {
        object Load : ReceiptAction()
        class Retry(val state: ReceiptState) : ReceiptAction()
    }

    private val loader: Retryable<ReceiptState, ReceiptAction> = Retryable(
        viewModelScope.coroutineContext,
        Retryable.PollingConfig(PurchaseRetryableFilter, PurchaseRetryableAction, PurchaseRetryableDelays, true)
    ) { load() }

    /**
     * Created at construction, so observers can subscribe before the first load finishes.
     */
    val states: LiveData<Retryable.State<ReceiptState>> = loader.states.asLiveData(this)

    init {
        loader.execute(ReceiptAction.Load)
    }

    fun reload() {
        loader.execute(ReceiptAction.Load)
    }

    private suspend fun load(): ReceiptState {
        // skipCache makes the receipt read the purchase from the server; a failure here ends
        // load() with that exception.
        val result = api.getPurchase(orderId).skipCache().await()
        val purchase = result.purchaseDTO
        // If refreshing the customer fails, the balance comes from the customer that is already
        // held, so the receipt still loads, possibly with an older balance or none.
        val balance = try {
            customerDataManager.refreshCustomer().await()?.balance
        } catch (e: Exception) {
            customerDataManager.getCustomer()?.balance
        }
        // Only the first order of the purchase is kept; the order is null when the purchase has no
        // orders.
        return ReceiptState(
            purchase,
            result.messages,
            purchase.orders?.firstOrNull(),
            balance,
            updater.availableUpdate != null
        )
    }
}
