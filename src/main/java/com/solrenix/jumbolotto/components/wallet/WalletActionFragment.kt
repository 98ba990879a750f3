/*
 * The base class wires the shared screen in onViewCreated, and the action button runs submit,
 * which validates the input before calling the abstract perform. Each subclass observes its own
 * fragment-scoped view model and passes the busy flag to setBusy and results to onResult. The pick
 * lives in selected, is set through onPaymentMethodPicked and survives recreation in the saved
 * Bundle. The balance comes from the activity-scoped SessionViewModel, refreshed on swipe and
 * after each completed transfer.
 */
package com.solrenix.jumbolotto.components.wallet

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import app.core.api.Labeled
import com.solrenix.jumbolotto.AppNavigator
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.wallet.WalletActionViewModel.DepositViewModel
import com.solrenix.jumbolotto.components.wallet.WalletActionViewModel.WithdrawViewModel
import com.solrenix.jumbolotto.components.wallet.deposit.BraintreeDataSupportFragment
import com.solrenix.jumbolotto.components.wallet.deposit.ExternalTransferSupportFragment
import com.solrenix.jumbolotto.components.wallet.payment.PaymentMethodSelectionDialogFragment
import com.solrenix.jumbolotto.components.wallet.payment.WalletViewModel
import com.solrenix.jumbolotto.databinding.FragmentWalletActionBinding
import com.solrenix.jumbolottolibrary.components.SegmentManager
import com.solrenix.jumbolottolibrary.components.session.viewmodel.SessionViewModel
import com.solrenix.jumbolottolibrary.config.ConfigManager
import com.solrenix.jumbolottolibrary.ui.CallToActionPanel
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewDataBuilder
import com.solrenix.jumbolottolibrary.utils.format
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.util.async.Retryable
import com.solrenix.util.property.SharedViewModelProperty

/**
 * The wallet's deposit and withdraw tabs: an amount, a payment method picked through
 * [PaymentMethodSelectionDialogFragment] (until then the customer's default fund from the shared
 * [WalletViewModel]) and the action button. An empty or unreadable amount is
 * refused on the field; a finished transfer reports its result as a toast and clears the amount.
 */
abstract class WalletActionFragment(
    protected val segmentManager: SegmentManager,
    protected val configManager: ConfigManager,
    protected val walletHelper: AppNavigator,
    protected val viewModelFactory: ViewModelProvider.Factory
) : Fragment(), PaymentMethodSelectionDialogFragment.PaymentMethodSelectionListener, Labeled {

    /**
     * actionType is handed to the payment method dialog. In onViewCreated, WITHDRAW selects the
     * withdraw state and refresh, and any other value uses the deposit ones.
     */
    enum class WalletActionType { DEPOSIT, WITHDRAW, PAYMENT, DEPOSIT_CART }

    protected abstract val actionType: WalletActionType

    @get:StringRes
    protected abstract val actionTextRes: Int

    @get:StringRes
    protected abstract val methodTitleRes: Int

    /**
     * Set in onCreateView and cleared in onDestroyView, so callbacks that arrive while no view
     * exists go through binding?. and do nothing.
     */
    protected var binding: FragmentWalletActionBinding? = null

    /**
     * The default-selection observer fills this only while it is null, so a restored or chosen
     * method is not replaced by the default.
     */
    protected var selected: PaymentMethodViewData? = null

    private val walletViewModel: WalletViewModel by SharedViewModelProperty(WalletViewModel::class.java, null)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The binding is stored before the root is returned because onViewCreated reads it through
        // requireNotNull.
        return FragmentWalletActionBinding.inflate(inflater, container, false).also { binding = it }.rootView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val binding = requireNotNull(binding)
        // A recreated fragment gets its earlier pick back. A view created with no saved Bundle
        // resets selected to null, so the observer below applies the default again.
        selected = savedInstanceState?.getParcelable(STATE_SELECTED)
        binding.paymentMethod.paymentMethodDetails = selected
        binding.walletActionPanel.setText(actionTextRes)
        binding.walletActionPanel.setOnClickListener { submit() }
        binding.paymentMethod.setOnClickListener {
            // Only a SelectPaymentViewData selection passes its id to the dialog as the current
            // choice. Any other selection, or none, passes null.
            PaymentMethodSelectionDialogFragment.show(
                childFragmentManager, methodTitleRes, actionType,
                (selected as? PaymentMethodViewData.SelectPaymentViewData)?.id, 1
            )
        }
        // The spinner is stopped at once rather than when the reply arrives. The new balance shows
        // up later through the customer observer.
        binding.swipeRefreshLayout.setOnRefreshListener {
            sessionViewModel().refreshCustomer(true)
            binding.swipeRefreshLayout.isRefreshing = false
        }
        // A null customer or null available funds shows an empty balance rather than a stale one.
        sessionViewModel().customer.observe(viewLifecycleOwner) { customer ->
            binding.txtAccountBalance.text = customer?.availableFunds?.format() ?: ""
        }
        // Each Loaded emission while nothing is selected asks findDefaultSelection for a default.
        // If it returns null, the selection stays empty and submit will ask for a method.
        val withdraw = actionType == WalletActionType.WITHDRAW
        (if (withdraw) walletViewModel.withdrawState else walletViewModel.depositState).observe(viewLifecycleOwner) { state ->
            if (selected == null && state is Retryable.State.Loaded) {
                PaymentMethodViewDataBuilder.findDefaultSelection(state.result)?.let { onDefaultPaymentMethodPicked(it) }
            }
        }
        if (withdraw) walletViewModel.refreshWithdraw() else walletViewModel.refreshDeposit()
        // The content is shown straight away; the cover does not wait for the payment methods or
        // the balance.
        binding.loadingCover.showContent()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Pairs with the read in onViewCreated. A null selection is stored as null and restores as
        // no selection.
        outState.putParcelable(STATE_SELECTED, selected)
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    /**
     * Scoped to the activity rather than this fragment, so repeated calls return one shared
     * SessionViewModel.
     */
    private fun sessionViewModel(): SessionViewModel =
        ViewModelProvider(requireActivity(), viewModelFactory).get(SessionViewModel::class.java)

    /**
     * Called by the selection dialog and by onDefaultPaymentMethodPicked. selected is updated even
     * without a view, so the next save keeps it.
     */
    override fun onPaymentMethodPicked(paymentMethod: PaymentMethodViewData) {
        selected = paymentMethod
        binding?.paymentMethod?.paymentMethodDetails = paymentMethod
    }

    override fun onDefaultPaymentMethodPicked(paymentMethod: PaymentMethodViewData) {
        onPaymentMethodPicked(paymentMethod)
    }

    /** The entered amount, or null after showing why it can't be used. */
    private fun readAmount(): MonetaryAmountDTO? {
        // Without a view there is no field to read or mark, so null is returned and no error is
        // shown.
        val binding = binding ?: return null
        val text = binding.edtAmount.text?.toString().orEmpty().trim()
        val value = text.toDoubleOrNull()
        // Trimmed text such as " 12.50 " parses to 12.5 and passes. Entries of "", "abc", "0" and
        // "-3" all set the field error and return null.
        if (value == null || value <= 0.0) {
            binding.edtAmountLayout.error = getString(R.string.wallet_amount_error_empty)
            return null
        }
        binding.edtAmountLayout.error = null
        return MonetaryAmountDTO.fromDouble(value)
    }

    private fun submit() {
        // The amount is checked first, so a bad amount shows its field error even when no method
        // is selected.
        val amount = readAmount() ?: return
        val method = selected
        if (method == null) {
            Toast.makeText(requireContext(), R.string.wallet_payment_method_required, Toast.LENGTH_SHORT).show()
            return
        }
        perform(method, amount)
    }

    protected abstract fun perform(method: PaymentMethodViewData, amount: MonetaryAmountDTO)

    /**
     * The panel shows Loading while busy and is re-enabled otherwise.
     */
    protected fun setBusy(busy: Boolean) {
        binding?.walletActionPanel?.state =
            if (busy) CallToActionPanel.State.Loading else CallToActionPanel.State.ActionEnabled
    }

    protected fun onResult(result: WalletResult) {
        when (result) {
            is WalletResult.Completed -> {
                // A completed transfer empties the amount field and refreshes the session
                // customer, so the balance observer shows the new funds.
                binding?.edtAmount?.setText("")
                sessionViewModel().refreshCustomer(true)
                Toast.makeText(requireContext(), R.string.wallet_action_completed, Toast.LENGTH_SHORT).show()
            }
            is WalletResult.Failure -> showErrors(result.messages)
        }
    }

    private fun showErrors(messages: List<MessageDTO>) {
        // Null messages are dropped and the rest are joined by newlines. An empty list or all-null
        // messages fall back to global_toast_failed.
        val text = messages.mapNotNull { it.message }.joinToString("\n")
        Toast.makeText(
            requireContext(),
            if (text.isEmpty()) getString(R.string.global_toast_failed) else text,
            Toast.LENGTH_LONG
        ).show()
    }

    /**
     * The deposit tab also receives results from its Braintree device-data and external-transfer
     * child fragments and passes each one straight to DepositViewModel.
     */
    class WalletActionDepositFragment(
        segmentManager: SegmentManager,
        configManager: ConfigManager,
        walletHelper: AppNavigator,
        viewModelFactory: ViewModelProvider.Factory
    ) : WalletActionFragment(segmentManager, configManager, walletHelper, viewModelFactory),
        BraintreeDataSupportFragment.DeviceDataListener,
        ExternalTransferSupportFragment.ExternalTransferListener {

        override val actionType = WalletActionType.DEPOSIT
        override val actionTextRes = R.string.wallet_deposit_action
        override val methodTitleRes = R.string.wallet_payment_deposit_method_title

        /**
         * Scoped to this fragment, not the activity, so deposit progress belongs to this tab.
         */
        private val viewModel: DepositViewModel by lazy {
            ViewModelProvider(this, viewModelFactory).get(DepositViewModel::class.java)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            viewModel.processing.observe(viewLifecycleOwner) { setBusy(it == true) }
            viewModel.actions.observe(viewLifecycleOwner) { onResult(it) }
            // Each action hands off to a child support fragment on childFragmentManager, whose
            // outcome comes back through the listener overrides below. A missing depositId is
            // passed as an empty string.
            viewModel.depositActions.observe(viewLifecycleOwner) { action ->
                when (action) {
                    is DepositViewModel.DepositAction.BraintreeDeviceData ->
                        BraintreeDataSupportFragment.getOrCreate(childFragmentManager).startWithToken(action.braintreeToken)
                    is DepositViewModel.DepositAction.Transfer ->
                        ExternalTransferSupportFragment.getOrCreate(childFragmentManager).startTransfer(
                            action.transfer.redirectUrl, action.transfer.successUrl, action.transfer.failureUrl,
                            action.transfer.depositId.orEmpty()
                        )
                    null -> Unit
                }
            }
        }

        /**
         * SelectPaymentViewData goes to initiateFundDeposit and MethodViewData goes to
         * initiateMethodDeposit.
         */
        override fun perform(method: PaymentMethodViewData, amount: MonetaryAmountDTO) {
            when (method) {
                is PaymentMethodViewData.SelectPaymentViewData -> viewModel.initiateFundDeposit(method, amount)
                is PaymentMethodViewData.MethodViewData -> viewModel.initiateMethodDeposit(method, amount)
            }
        }

        override fun onDeviceDataReceived(deviceData: String) = viewModel.onBraintreeDeviceDataSuccess(deviceData)

        override fun onDeviceDataFailed() = viewModel.onBraintreeDeviceDataFailure()

        override fun onTransferDismissed(transferId: String) = viewModel.onExternalTransferCancelled(transferId)

        override fun onTransferSucceeded(transferId: String) = viewModel.onExternalTransferSuccess(transferId)

        override fun onTransferFailed(transferId: String) = viewModel.onExternalTransferFailed(transferId)

        override fun getLabel(): String = "Wallet Deposit Screen"

        companion object {
            /**
             * The FragmentManager's fragmentFactory supplies the constructor arguments. The class
             * loader falls back to the system loader when null, and the cast throws if another
             * type is returned.
             */
            fun newInstance(fm: FragmentManager): WalletActionDepositFragment =
                fm.fragmentFactory.instantiate(
                    WalletActionDepositFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                    WalletActionDepositFragment::class.java.name
                ) as WalletActionDepositFragment
        }
    }

    class WalletActionWithdrawFragment(
        segmentManager: SegmentManager,
        configManager: ConfigManager,
        walletHelper: AppNavigator,
        viewModelFactory: ViewModelProvider.Factory
    ) : WalletActionFragment(segmentManager, configManager, walletHelper, viewModelFactory) {

        override val actionType = WalletActionType.WITHDRAW
        override val actionTextRes = R.string.wallet_withdraw_action
        override val methodTitleRes = R.string.wallet_payment_withdrawal_method_title

        private val viewModel: WithdrawViewModel by lazy {
            ViewModelProvider(this, viewModelFactory).get(WithdrawViewModel::class.java)
        }

        override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
            super.onViewCreated(view, savedInstanceState)
            viewModel.loading.observe(viewLifecycleOwner) { setBusy(it == true) }
            viewModel.actions.observe(viewLifecycleOwner) { onResult(it) }
        }

        override fun perform(method: PaymentMethodViewData, amount: MonetaryAmountDTO) {
            // Withdrawals need a SelectPaymentViewData. Any other selected type gets the same
            // method-required toast as having no selection.
            if (method is PaymentMethodViewData.SelectPaymentViewData) {
                viewModel.withdrawToFund(method, amount)
            } else {
                Toast.makeText(requireContext(), R.string.wallet_payment_method_required, Toast.LENGTH_SHORT).show()
            }
        }

        override fun getLabel(): String = "Wallet Withdraw Screen"

        companion object {
            fun newInstance(fm: FragmentManager): WalletActionWithdrawFragment =
                fm.fragmentFactory.instantiate(
                    WalletActionWithdrawFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                    WalletActionWithdrawFragment::class.java.name
                ) as WalletActionWithdrawFragment
        }
    }

    companion object {
        /**
         * Bundle key shared by onSaveInstanceState and the restore in onViewCreated.
         */
        private const val STATE_SELECTED = "selected_payment_method"
    }
}
