/*
 * Loads the customer's balance and the deposit payment methods as one ViewData through a Retryable
 * bound to the view model's coroutine context, and exposes its states as LiveData. refresh hands
 * its force flag to the Retryable's execute, which passes it to the loading block.
 */
package com.solrenix.jumbolotto.components.account.autoplay

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.api.JumboApi
import com.solrenix.jumbolottolibrary.components.session.CustomerDataManager
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewDataBuilder
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.bolts.await
import com.solrenix.util.lifecycle.livedata.asLiveData
import com.solrenix.util.networking.retrofit.tasks.caching.CachingTaskCall.CacheBehavior
import dagger.Lazy

/**
 * The customer's balance and deposit methods for the autoplay fund selection.
 */
class AutoplayFundSelectionDepositMethodsViewModel(
    private val customerDataManager: Lazy<CustomerDataManager>,
    private val api: Lazy<JumboApi>
) : ViewModel() {

    data class ViewData(
        val customerBalance: MonetaryAmountDTO?,
        val methods: List<PaymentMethodViewData>
    )

    /** The parameter says whether cached data is skipped. */
    private val retryable = Retryable<ViewData, Boolean>(viewModelScope.coroutineContext) { force ->
        val customer = customerDataManager.get().refreshCustomerWithCache(force).await()
        /**
         * This call is made only after the customer refresh has returned, so the two requests run
         * one after the other, never in parallel.
         */
        val call = api.get().getDepositPaymentMethods()
        /**
         * force = true maps to CacheBehavior.Skip and false maps to IfAvailable, in line with the
         * same flag given to the customer refresh.
         */
        val methods = call.withBehavior(if (force) CacheBehavior.Skip else CacheBehavior.IfAvailable).await().paymentMethods
        ViewData(
            customer.balance,
            PaymentMethodViewDataBuilder.buildViewDataList(methods, PaymentMethodViewDataBuilder.depositConsumer)
        )
    }

    val state: LiveData<Retryable.State<ViewData>> = retryable.states.asLiveData(this)

    fun refresh(force: Boolean) {
        retryable.execute(force)
    }
}
