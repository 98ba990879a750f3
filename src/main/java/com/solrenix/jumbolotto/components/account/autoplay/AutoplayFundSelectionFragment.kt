/*
 * Hosts the screen for picking and managing autoplay funds. The outer fragment keeps its own child
 * back stack in R.id.container. That stack starts with a list of deposit methods and pushes a fund
 * detail screen, under the back stack name "fund", when a method id is picked. The inner
 * DepositMethodsFragment builds its view model through an injected factory. It asks the view model
 * to refresh on resume, on retry, on swipe and on payment messages, and observes its Retryable
 * state. An observer turns each state into loading cover, swipe indicator and list updates, and
 * keeps showing the last successful data while a reload runs.
 */
package com.solrenix.jumbolotto.components.account.autoplay

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import app.lottery.MessageUtils
import app.core.api.Labeled
import app.core.api.Marker
import app.fragment.BackHandling
import app.fragment.BackPressHandler
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.wallet.payment.FundDetailFragment
import com.solrenix.jumbolotto.components.wallet.payment.PaymentMethodsDisplayItem
import com.solrenix.jumbolotto.databinding.FragmentAutoplayFundSelectDepositMethodsBinding
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.ui.wallet.payment.AddCreditCardDialog
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMessageListener
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethod
import com.solrenix.util.async.Retryable
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.property.FragmentViewModelProperty
import com.solrenix.util.property.writableViewScoped
import javax.inject.Provider

class AutoplayFundSelectionFragment : Fragment(), Marker, FundDetailFragment.OnFundDeletedListener,
    BackHandling {

    /**
     * Lazy, so the handler is built on the first back press and is bound to this fragment's child
     * manager and container.
     */
    private val backHandler by lazy { BackPressHandler(childFragmentManager, R.id.container) }

    /**
     * Back handling is passed to BackPressHandler, which works on the child stack.
     */
    override fun isBackHandled(): Boolean {
        return backHandler.handleBack()
    }

    /**
     * The inclusive pop removes the "fund" entry and every entry above it, which brings back the
     * deposit methods list.
     */
    override fun onDeleted() {
        childFragmentManager.popBackStack("fund", FragmentManager.POP_BACK_STACK_INCLUSIVE)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs only on first creation. On recreation the child manager restores its own fragments
        // and back stack, so replacing here would throw away the restored screen.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.container,
                    childFragmentManager.fragmentFactory.instantiate(
                        DepositMethodsFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                        DepositMethodsFragment::class.java.name
                    ) as DepositMethodsFragment
                )
                .commit()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.fragment_autoplay_fund_selection, container, false)
    }

    /**
     * Pushed under the name "fund" so that both back and onDeleted can pop back to the list.
     */
    fun showFundDetail(id: String) {
        childFragmentManager.beginTransaction()
            .replace(R.id.container, FundDetailFragment.newInstance(childFragmentManager, id))
            .addToBackStack("fund")
            .commit()
    }

    companion object {
        /**
         * The manager's fragment factory decides how the instance is built.
         */
        fun create(fm: FragmentManager): AutoplayFundSelectionFragment {
            return fm.fragmentFactory.instantiate(
                AutoplayFundSelectionFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                AutoplayFundSelectionFragment::class.java.name
            ) as AutoplayFundSelectionFragment
        }
    }

    /**
     * The adapter comes from a Provider and is fetched once per view, in onViewCreated.
     */
    class DepositMethodsFragment(
        viewModelProvider: ViewModelProvider.Factory,
        private val adapter: Provider<PaymentMethodsDisplayItem>
    ) : Fragment(), Labeled,
        PaymentMessageListener {

        private val viewModel: AutoplayFundSelectionDepositMethodsViewModel by FragmentViewModelProperty(
            AutoplayFundSelectionDepositMethodsViewModel::class.java
        ) {
            // This factory ignores modelClass and always asks the injected factory for
            // AutoplayFundSelectionDepositMethodsViewModel, so the unchecked cast only holds for
            // that class.
            object : ViewModelProvider.Factory {
                override fun <T : ViewModel> create(modelClass: Class<T>): T {
                    @Suppress("UNCHECKED_CAST")
                    return viewModelProvider.create(AutoplayFundSelectionDepositMethodsViewModel::class.java) as T
                }
            }
        }
        private var binding: FragmentAutoplayFundSelectDepositMethodsBinding? by writableViewScoped()

        /**
         * Reloads the list. A non-null message is treated as a fund id and opens its detail, but
         * only if the parent is an AutoplayFundSelectionFragment.
         */
        override fun onMessage(message: String?) {
            viewModel.refresh(false)
            message?.let { (parentFragment as? AutoplayFundSelectionFragment)?.showFundDetail(it) }
        }

        override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
            val binding = FragmentAutoplayFundSelectDepositMethodsBinding.inflate(inflater, container, false)
            this.binding = binding
            return binding.root
        }

        override fun onResume() {
            super.onResume()
            // Refreshing on every resume also reloads the list after returning from a detail
            // screen.
            viewModel.refresh(false)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            // Without a binding, no listeners or observer are set up.
            val binding = binding ?: return
            val adapter = this.adapter.get()
            adapter.setShowHeadings(false)
            adapter.listener = object : PaymentMethodsDisplayItem.PaymentMethodListener {
                override fun onMethodIdClicked(id: String) {
                    (parentFragment as? AutoplayFundSelectionFragment)?.showFundDetail(id)
                }

                override fun onMethodClicked(method: PaymentMethod) {
                    // The when is an expression ending in exhaustive, so every PaymentMethod case
                    // must be listed and a new one fails to compile.
                    when (method) {
                        is PaymentMethod.PayPalMethod.BraintreeVault -> {
                            ComponentHolder.componentFor(requireActivity()).appNavigator()
                                .openResultScreen(method.billingAgreement, method.displayName)
                        }

                        is PaymentMethod.CardMethod.CreditCard -> {
                            AddCreditCardDialog.show(
                                childFragmentManager,
                                false
                            )
                        }

                        // Clicks on these methods do nothing.
                        PaymentMethod.BankMethod.Bank,
                        PaymentMethod.BankMethod.BankWithdrawal,
                        PaymentMethod.PayPalMethod.PayPalExpress,
                        PaymentMethod.BPay,
                        PaymentMethod.Direct,
                        PaymentMethod.Cash,
                        PaymentMethod.Eftpos,
                        PaymentMethod.PayPalHere,
                        PaymentMethod.PayPalMethod.PayPalStandard,
                        PaymentMethod.CardMethod.CardUnspecified
                        -> {
                        }
                    }.exhaustive
                }
            }
            binding.swipeRefreshLayout.setOnRefreshListener {
                // A swipe passes true; the resume, retry and message paths pass false.
                viewModel.refresh(true)
            }
            binding.recycler.layoutManager = LinearLayoutManager(binding.root.context)
            binding.recycler.adapter = adapter
            binding.loadingCover.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    viewModel.refresh(false)
                }
            })

            // The same binding and adapter fill the content, loading and error roles of the
            // observer.
            viewModel.state.observe(
                viewLifecycleOwner,
                DepositMethodsObserver(binding, adapter, binding, adapter, binding, this)
            )
        }

        /**
         * Sets balance and methods while the adapter is hidden, then clears hidden and calls
         * refreshItems so the list is rebuilt from the new values.
         */
        private fun bindDepositMethods(
            adapter: PaymentMethodsDisplayItem,
            viewData: AutoplayFundSelectionDepositMethodsViewModel.ViewData
        ) {
            adapter.hidden = true
            adapter.balance = viewData.customerBalance
            adapter.depositMethods = viewData.methods
            adapter.hidden = false
            adapter.refreshItems()
        }

        private class DepositMethodsObserver<T>(
            private val binding: FragmentAutoplayFundSelectDepositMethodsBinding,
            private val adapter: PaymentMethodsDisplayItem,
            private val loadingBinding: FragmentAutoplayFundSelectDepositMethodsBinding,
            private val loadingAdapter: PaymentMethodsDisplayItem,
            private val errorBinding: FragmentAutoplayFundSelectDepositMethodsBinding,
            private val fragment: DepositMethodsFragment
        ) : Observer<Retryable.State<T>> {
            /**
             * Null or Idle shows the loading cover. Loading shows the previous result if there is
             * one, otherwise the loading cover. Loaded stops the swipe spinner and shows the new
             * data. Failed stops the spinner and shows the messages extracted from the error.
             */
            override fun onChanged(state: Retryable.State<T>?) {
                when (state) {
                    null, is Retryable.State.Idle -> {
                        loadingBinding.loadingCover.showLoading(true)
                    }
                    is Retryable.State.Loading -> {
                        // T is unchecked, so a lastSuccess that is not ViewData would throw here.
                        // The swipe spinner is left running while loading.
                        val lastSuccess = state.lastSuccess as AutoplayFundSelectionDepositMethodsViewModel.ViewData?
                        if (lastSuccess != null) {
                            loadingBinding.loadingCover.showContent()
                            // Rebinding the last success keeps the list visible during a reload
                            // instead of covering it.
                            fragment.bindDepositMethods(loadingAdapter, lastSuccess)
                        } else {
                            loadingBinding.loadingCover.showLoading(true)
                        }
                    }
                    is Retryable.State.Loaded -> {
                        // Same unchecked cast as in Loading, here on the new result.
                        val viewData = state.result as AutoplayFundSelectionDepositMethodsViewModel.ViewData
                        binding.swipeRefreshLayout.isRefreshing = false
                        binding.loadingCover.showContent()
                        fragment.bindDepositMethods(adapter, viewData)
                    }
                    is Retryable.State.Failed -> {
                        val error = state.error
                        errorBinding.swipeRefreshLayout.isRefreshing = false
                        // The error cover carries its own retry, which calls refresh(false)
                        // through the listener set in onViewCreated.
                        errorBinding.loadingCover.showErrors(MessageUtils.extractMessages(error))
                    }
                }.exhaustive
            }
        }

        /**
         * A fixed label for this screen, returned for Labeled.
         */
        override fun getLabel(): String {
            return "Manage Funds Screen"
        }
    }
}
