/*
 * Loads deposit, cart, withdrawal and combined manage payment-method lists from the API and
 * exposes the progress of each load as LiveData for a view to observe. Each list has its own
 * Retryable, which runs its block in the view model's scope on the IO dispatcher and turns the
 * returned DTOs into view data with PaymentMethodViewDataBuilder. The matching refresh method
 * starts a run. The manage load drops methods that can neither save funds nor hold funds, and it
 * fetches deposit methods and then withdrawal methods one after the other.
 */
package com.solrenix.jumbolotto.components.wallet.payment

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.JumboApi
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewDataBuilder
import com.solrenix.services.cache.forTag
import com.solrenix.services.dto.payment.PaymentMethodDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.cache.Cache
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.lifecycle.livedata.toLiveData

/**
 * This viewmodel can be used to provide the wallet-related payment method data to a view
 */
class WalletViewModel(private val api: dagger.Lazy<JumboApi>, private val apiCache: dagger.Lazy<Cache>) : ViewModel() {
    /**
     * Result of one manage run, holding the filtered withdrawal and deposit view data.
     */
    data class ManageViewData(
            val withdrawMethods: List<PaymentMethodViewData>,
            val depositMethods: List<PaymentMethodViewData>)

    /**
     * The context combines viewModelScope, which is cancelled when the view model is cleared, with
     * the IO dispatcher for the network wait.
     */
    private val depositRetryable = Retryable<List<PaymentMethodViewData>, Any>(viewModelScope.coroutineContext + AppDispatchers.ioDispatcher()) {
        val viewDataBuilder = PaymentMethodViewDataBuilder
        viewDataBuilder.buildViewDataList(
                api.get()
                        .getDepositPaymentMethods()
                        .preferCache()
                        .await()
                        .paymentMethods,
                displayOptions = PaymentMethodViewDataBuilder.depositConsumer)
    }

    /**
     * Observers receive the states that depositRetryable emits, converted to LiveData with this
     * view model as owner.
     */
    val depositState: LiveData<Retryable.State<List<PaymentMethodViewData>>> = depositRetryable.states.toLiveData(this)

    /**
     * Fetches the cart endpoint but builds rows with the deposit display options, so cart methods
     * are shown the same way as deposit methods.
     */
    private val depositCartRetryable = Retryable<List<PaymentMethodViewData>, Any>(viewModelScope.coroutineContext + AppDispatchers.ioDispatcher()) {
        val viewDataBuilder = PaymentMethodViewDataBuilder
        viewDataBuilder.buildViewDataList(
                api.get()
                        .getCartPaymentMethods()
                        .preferCache()
                        .await()
                        .paymentMethods,
                displayOptions = PaymentMethodViewDataBuilder.depositConsumer)
    }
    val depositCartState: LiveData<Retryable.State<List<PaymentMethodViewData>>> = depositCartRetryable.states.toLiveData(this)

    private val withdrawRetryable = Retryable<List<PaymentMethodViewData>, Any>(viewModelScope.coroutineContext + AppDispatchers.ioDispatcher()) {
        val viewDataBuilder = PaymentMethodViewDataBuilder
        viewDataBuilder.buildViewDataList(
                api.get()
                        .getWithdrawalPaymentMethods()
                        .preferCache()
                        .await()
                        .paymentMethods,
                displayOptions = PaymentMethodViewDataBuilder.withdrawalConsumer)
    }

    /**
     * Its type is inferred as the same LiveData of states as depositState.
     */
    val withdrawState = withdrawRetryable.states.toLiveData(this)

    /**
     * The withdrawal request is made only after the deposit response has been awaited, so one run
     * takes the sum of both waits.
     */
    private val manageRetryable = Retryable<ManageViewData, Any>(viewModelScope.coroutineContext + AppDispatchers.ioDispatcher()) {
        val viewDataBuilder = PaymentMethodViewDataBuilder
        // filterVisible runs on the DTOs before view data is built, so dropped methods never reach
        // the rows.
        val depositViewData = viewDataBuilder.buildViewDataList(
                api.get()
                        .getDepositPaymentMethods()
                        .preferCache()
                        .await()
                        .paymentMethods
                        .filterVisible(),
                displayOptions = PaymentMethodViewDataBuilder.depositConsumer)
        val withdrawViewData = viewDataBuilder.buildViewDataList(
                api.get()
                        .getWithdrawalPaymentMethods()
                        .preferCache()
                        .await()
                        .paymentMethods
                        .filterVisible(),
                displayOptions = PaymentMethodViewDataBuilder.withdrawalConsumer)
        ManageViewData(depositMethods = depositViewData, withdrawMethods = withdrawViewData)
    }

    val manageState = manageRetryable.states.toLiveData(this)

    /**
     * Each refresh starts only its own Retryable; the four loads are independent, so refreshManage
     * does not update depositState or withdrawState.
     */
    fun refreshDeposit() {
        depositRetryable.execute()
    }

    fun refreshDepositCart() {
        depositCartRetryable.execute()
    }

    fun refreshWithdraw() {
        withdrawRetryable.execute()
    }

    fun refreshManage() {
        manageRetryable.execute()
    }

    /**
     * Clears the cache of entries tagged as payment methods
     */
    fun clearPaymentMethodsCache() {
        // Only entries tagged payment-methods are removed; other cached API responses stay.
        apiCache.get().removeEntries(forTag("payment-methods"))
    }

    /**
     * A method is kept if either check holds; for example, one that cannot save funds but has
     * funds is kept, and one with neither is dropped.
     */
    private fun List<PaymentMethodDTO>.filterVisible() = this.filter { it.canSaveFunds() || it.hasFunds() }
}
