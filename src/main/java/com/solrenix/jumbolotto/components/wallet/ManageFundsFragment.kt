/*
 * Shows the customer's deposit and withdraw payment methods and their balance in a list, driven by
 * a shared WalletViewModel and SessionViewModel. onViewCreated wires the adapter, the retry cover
 * and pull-to-refresh. It then observes manageState, moving each Retryable state into the cover
 * layout, the swipe spinner and the adapter, and observes the session customer to push the
 * balance. Reloads start from onResume, swipe, retry and onMessage. Row clicks either go to a host
 * callback found through FragmentHelper or open a screen chosen by the PaymentMethod subtype.
 */
package com.solrenix.jumbolotto.components.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.LinearLayoutManager
import app.lottery.MessageUtils
import app.core.api.Labeled
import app.fragment.FragmentHelper
import com.solrenix.jumbolotto.components.wallet.payment.PaymentMethodsDisplayItem as PaymentMethodsAdapter
import com.solrenix.jumbolotto.components.wallet.payment.WalletViewModel
import com.solrenix.jumbolotto.databinding.FragmentWalletManageBinding
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolottolibrary.components.session.viewmodel.SessionViewModel
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.ui.wallet.payment.AddCreditCardDialog
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMessageListener
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethod
import com.solrenix.util.async.Retryable
import com.solrenix.util.extension.observeForView
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.viewScoped

/**
 * The constructor takes an argument, so the default no-argument fragment instantiation cannot
 * build it. getInstance goes through the FragmentManager's fragmentFactory, which has to supply
 * the adapter provider.
 */
class ManageFundsFragment(
    private val adapterProvider: javax.inject.Provider<PaymentMethodsAdapter>
) : Fragment(), Labeled, PaymentMessageListener {

    private var binding: FragmentWalletManageBinding? by viewScoped()

    /**
     * The adapter is kept in its own property so the state and customer observers below can reach
     * it through a nullable reference instead of through the RecyclerView.
     */
    private var adapter: PaymentMethodsAdapter? by viewScoped()

    private val viewModel: WalletViewModel by SharedViewModelProperty(WalletViewModel::class.java, null)

    private val sessionViewModel: SessionViewModel by SharedViewModelProperty(SessionViewModel::class.java, null)

    override fun getLabel(): String = "Manage Funds Screen"

    companion object {

        /**
         * Falls back to the system class loader when the class has no loader of its own.
         */
        fun getInstance(fm: FragmentManager) = fm.fragmentFactory.instantiate(
            ManageFundsFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
            ManageFundsFragment::class.java.name
        ) as ManageFundsFragment
    }

    interface OnPaymentMethodSelectedListener {
        fun onMethodSelected(id: String)
    }

    /**
     * The message text is ignored. Any payment message clears the payment-methods cache and then
     * reloads, the same pair that pull-to-refresh uses.
     */
    override fun onMessage(message: String) {
        viewModel.apply {
            clearPaymentMethodsCache()
            refreshManage()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToRoot is false because the fragment framework adds the returned root to the
        // container itself.
        return FragmentWalletManageBinding.inflate(inflater, container, false).let {
            binding = it
            it.root
        }
    }

    /**
     * Reloads on every resume but keeps the cache, unlike swipe and onMessage.
     */
    override fun onResume() {
        super.onResume()
        viewModel.apply {
            refreshManage()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.apply {
            recycler.layoutManager = LinearLayoutManager(recycler.context)
            // Each view creation gets a new adapter from the provider, so an adapter is never
            // shared between views.
            val methodsAdapter = adapterProvider.get()
            methodsAdapter.apply {
                listener = object : PaymentMethodsAdapter.PaymentMethodListener {
                    override fun onMethodIdClicked(id: String) {
                        // If no host implements OnPaymentMethodSelectedListener, the safe call
                        // drops the click without error.
                        FragmentHelper.findCallback(
                            OnPaymentMethodSelectedListener::class.java,
                            this@ManageFundsFragment
                        )
                            ?.onMethodSelected(id)
                    }

                    override fun onMethodClicked(type: PaymentMethod) {
                        when (type) {
                            is PaymentMethod.PayPalMethod.BraintreeVault ->
                                ComponentHolder.componentFor(requireActivity()).appRepository
                                    .openResultScreen(type.billingAgreement, type.displayName)
                            is PaymentMethod.CardMethod.CreditCard ->
                                AddCreditCardDialog.show(childFragmentManager, false)
                            // Bank is matched by equality rather than with is, so only that single
                            // instance takes this branch.
                            PaymentMethod.BankMethod.Bank ->
                                ComponentHolder.componentFor(requireActivity()).appRepository
                                    .openCodeEntry()
                            else -> {
                                // just do nothing
                            }
                        }
                    }
                }
            }
            recycler.adapter = methodsAdapter
            adapter = methodsAdapter
            // Retry reloads the methods and forces a customer refresh with true, while swipe
            // passes false.
            coverLayout.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    viewModel.refreshManage()
                    with(sessionViewModel) { refreshCustomer(true) }
                }
            })
            swipeRefresh.setOnRefreshListener {
                viewModel.apply {
                    clearPaymentMethodsCache()
                    refreshManage()
                }.also { with(sessionViewModel) { refreshCustomer(false) } }
            }
            this@ManageFundsFragment.observeForView(viewModel.manageState) { state ->
                when (state) {
                    // With no state yet, or Idle, the full loading cover is shown and the swipe
                    // spinner is turned off.
                    null, is Retryable.State.Idle -> { swipeRefresh.isRefreshing = false; coverLayout.showLoading(true) }
                    is Retryable.State.Loading -> {
                        // A Loading state that carries an earlier result keeps that result on
                        // screen with only the swipe spinner running. Without one, the full
                        // loading cover is shown.
                        val lastSuccess = state.lastSuccess
                        if (lastSuccess != null) {
                            swipeRefresh.isRefreshing = true
                            adapter?.apply {
                                // The lists are assigned between hidden = true and hidden = false,
                                // and refreshItems runs last. Loaded repeats the same order.
                                hidden = true
                                depositMethods = lastSuccess.depositMethods
                                withdrawMethods = lastSuccess.withdrawMethods
                                hidden = false
                                refreshItems()
                            }
                            coverLayout.showContent()
                        } else {
                            swipeRefresh.isRefreshing = false
                            coverLayout.showLoading(true)
                        }
                    }
                    is Retryable.State.Loaded -> {
                        val result = state.result
                        swipeRefresh.isRefreshing = false
                        coverLayout.showContent()
                        adapter?.apply {
                            hidden = true
                            depositMethods = result.depositMethods
                            withdrawMethods = result.withdrawMethods
                            hidden = false
                            refreshItems()
                        }
                    }
                    is Retryable.State.Failed -> {
                        swipeRefresh.isRefreshing = false
                        // The error is turned into display messages and shown on the cover in
                        // place of the list.
                        coverLayout.showErrors(MessageUtils.extractMessages(state.error))
                    }
                }
            }

            with(sessionViewModel) {
                this@ManageFundsFragment.observeForView(customer) {
                    // A null customer sets the balance to null.
                    adapter?.balance = it?.balance
                }
            }
        }
    }
}
