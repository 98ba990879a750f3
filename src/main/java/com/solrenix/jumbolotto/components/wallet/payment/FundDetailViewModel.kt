/*
 * Shows and edits one saved fund, identified by fundId. An ImmediateEditor holds the screen state:
 * its load step pairs the customer's balance with view data built by loadFund, and its change step
 * deactivates the fund or makes it the default through the API, then drops cached payment-method
 * entries. The init block starts the first load, while delete, setAsDefault and retry each launch
 * an editor call in viewModelScope. state exposes the editor's state as LiveData, and errors are
 * mapped to one-time message events.
 */
package com.solrenix.jumbolotto.components.wallet.payment

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.JumboApi as ServiceApi
import app.lottery.MessageUtils
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewDataBuilder
import com.solrenix.services.cache.forTag
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.util.async.ImmediateEditor
import com.solrenix.util.cache.Cache
import com.solrenix.util.coroutines.AppDispatchers
import com.solrenix.util.lifecycle.livedata.toLiveData
import com.solrenix.util.misc.OneTimeEvent
import dagger.Lazy
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FundDetailViewModel(
    private val customerData: Lazy<CustomerDataManager>,
    private val api: Lazy<ServiceApi>,
    private val cache: Lazy<Cache>,
    val fundId: String
) :
    ViewModel() {

    /**
     * The balance is null when the customer data manager has no customer; load and MakeDefault
     * both build Loaded the same way.
     */
    private val fundEditor = ImmediateEditor<FundDetailState, FundChange, OneTimeEvent<List<MessageDTO>>>(
        load = {
            FundDetailState.Loaded(
                customerBalance = customerData.get().getCustomer()?.balance,
                paymentMethodViewData = loadFund()
            )
        },
        change = { change, _ ->
            when (change) {
                // After deactivation there is no fund left to show, so the state becomes
                // DeletedState instead of reloading.
                FundChange.Delete -> {
                    api.get().deactivateFund(fundId).await()
                    // Entries tagged payment-methods are removed because loadFund reads those
                    // lists through preferCache, which could otherwise return them as they were
                    // before this change.
                    cache.get().removeEntries(forTag("payment-methods"))
                    FundDetailState.DeletedState
                }
                FundChange.MakeDefault -> {
                    api.get().setDefaultFund(fundId).await()
                    cache.get().removeEntries(forTag("payment-methods"))
                    FundDetailState.Loaded(
                        customerBalance = customerData.get().getCustomer()?.balance,
                        paymentMethodViewData = loadFund()
                    )
                }
            }
        },
        mapError = {
            OneTimeEvent(MessageUtils.extractMessages(it))
        }
    )

    internal val state = fundEditor.state.toLiveData(this)

    init {
        viewModelScope.launch {
            fundEditor.load()
        }
    }

    enum class FundChange {
        MakeDefault,
        Delete
    }

    sealed class FundDetailState {
        object DeletedState : FundDetailState()
        data class Loaded(
            val customerBalance: MonetaryAmountDTO?,
            val paymentMethodViewData: PaymentMethodViewData.SelectPaymentViewData
        ) :
            FundDetailState()
    }

    fun delete() {
        viewModelScope.launch {
            fundEditor.change(FundChange.Delete)
        }
    }

    fun setAsDefault() {
        viewModelScope.launch {
            fundEditor.change(FundChange.MakeDefault)
        }
    }

    /**
     * Unlike the init load, this passes reloadIfAlreadyLoaded = true, so it can run again after a
     * state has already been loaded.
     */
    fun retry() {
        viewModelScope.launch {
            fundEditor.load(reloadIfAlreadyLoaded = true)
        }
    }

    /**
     * Runs on the IO dispatcher. It picks the first payment method whose funds contain fundId,
     * trying deposit methods first and withdrawal methods only if none match. A method with null
     * funds never matches.
     */
    private suspend fun loadFund(): PaymentMethodViewData.SelectPaymentViewData = withContext(AppDispatchers.ioDispatcher()) {
        val pm = api.get().getDepositPaymentMethods().preferCache()
            .await()
            .paymentMethods
            .find { method -> method.funds?.find { fund -> fund.id == fundId } != null }

        val pmvd = if (pm != null) {
            PaymentMethodViewDataBuilder.createFor(
                pm,
                fundId,
                PaymentMethodViewDataBuilder.depositConsumer
            )
        } else {
            // Not among the deposit methods, so look in the withdrawal methods
            api.get().getWithdrawalPaymentMethods().preferCache()
                .await()
                .paymentMethods
                .find { method -> method.funds?.find { fund -> fund.id == fundId } != null }
                ?.let { p ->
                    PaymentMethodViewDataBuilder.createFor(
                        p,
                        fundId,
                        PaymentMethodViewDataBuilder.depositConsumer
                    )
                }
        }
        // An IllegalArgumentException is thrown when no method holds the fund, or when the builder
        // returns a PaymentMethodViewData subtype other than SelectPaymentViewData.
        val selectViewData = pmvd as? PaymentMethodViewData.SelectPaymentViewData
        if (selectViewData == null) {
            throw IllegalArgumentException("Unable to find payment method")
        } else {
            selectViewData
        }
    }

    /**
     * Callers supply only the fund id.
     */
    interface FundDetailViewModelFactory {
        fun create(fundId: String): FundDetailViewModel
    }
}
