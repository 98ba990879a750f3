/*
 * A full-screen dialog that lets the user pick or add a payment method for a wallet action:
 * deposit, deposit cart, withdraw or payment. Launcher.show writes the arguments. onCreate puts a
 * PaymentMethodsListFragment in content_frame, starts the matching ViewModel refresh and listens
 * for activity results. onViewCreated feeds the matching ViewModel state to PaymentDataObserver.
 * List taps reach onPaymentMethodSelected, which either reports the choice to the nearest
 * PaymentMethodSelectionListener and dismisses, opens another screen, or swaps an information
 * fragment into content_frame. After a method is added, onMessage stores its fund id in
 * returnIfExists and reloads, so the observer can return that method automatically.
 */
package com.solrenix.jumbolotto.components.wallet.payment

import android.app.Dialog
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import com.solrenix.jumbolotto.BaseDialogFragment
import com.solrenix.jumbolotto.components.wallet.WalletActionFragment
import com.solrenix.jumbolotto.databinding.FragmentPaymentMethodSelectionDialogBinding
import com.solrenix.jumbolotto.di.ComponentHolder
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.ui.wallet.payment.AddCreditCardDialog
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMessageListener
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethod
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.util.extension.observeForView
import com.solrenix.util.misc.ActivityResultNotifier
import com.solrenix.util.misc.exhaustive
import com.solrenix.util.property.FallbackViewModelProperty
import com.solrenix.util.property.viewScoped
import app.fragment.BackHandling
import app.fragment.BackPressHandler
import javax.inject.Inject

class PaymentMethodSelectionDialogFragment : BaseDialogFragment(), PaymentMethodsListFragment.OnPaymentMethodSelectedListener,
    PaymentMessageListener, DepositInformationDialogFragment.DismissListener, BackHandling {

    /**
     * Instantiates through the manager's fragmentFactory, so any custom factory is honoured. The
     * system class loader is used if the class has none.
     */
    companion object Launcher {
        private val TAG = PaymentMethodSelectionDialogFragment::class.java.simpleName

        fun show(fm: FragmentManager, @StringRes listTitleResId: Int, walletActionType: WalletActionFragment.WalletActionType, fundId: String?, source: Int) {
            (fm.fragmentFactory.instantiate(
                PaymentMethodSelectionDialogFragment::class.java.classLoader ?: ClassLoader.getSystemClassLoader(),
                PaymentMethodSelectionDialogFragment::class.java.name
                ) as PaymentMethodSelectionDialogFragment).apply {
                    // Both branches write the same keys: an existing arguments bundle is extended,
                    // otherwise a new one is created. TextUtils.isEmpty is true for null or "", so
                    // "selected" is written only for a real fund id.
                    arguments?.apply {
                        putInt("list_title_res_id", listTitleResId)
                        putInt("source", source)
                        putSerializable("wallet_action_type", walletActionType)
                        if (!TextUtils.isEmpty(fundId)) {
                            putString("selected", fundId)
                        }

                        show(fm, PaymentMethodSelectionDialogFragment::class.java.simpleName)
                    } ?: run {
                        arguments = Bundle().apply {
                            putInt("list_title_res_id", listTitleResId)
                            putInt("source", source)
                            putSerializable("wallet_action_type", walletActionType)
                            if (!TextUtils.isEmpty(fundId)) {
                                putString("selected", fundId)
                            }
                        }
                        show(fm, PaymentMethodSelectionDialogFragment::class.java.simpleName)
                    }
                }
        }
    }

    /**
     * Read from the arguments on every access. It throws if arguments are missing or the key was
     * never set, because a null cannot be cast to the non-null type.
     */
    private val walletActionType: WalletActionFragment.WalletActionType
        get() = requireArguments().getSerializable("wallet_action_type") as WalletActionFragment.WalletActionType

    /**
     * Gives -1 when absent. Only the value 0 changes behaviour, in the flag passed to
     * AddCreditCardDialog.
     */
    private val source: Int
        get() = requireArguments().getInt("source", -1)

    /**
     * Null when show was given a null or empty fund id.
     */
    private val selectedFundId: String?
        get() = requireArguments().getString("selected")

    @Inject
    lateinit var lazyViewModelProviderFactory: dagger.Lazy<ViewModelProvider.Factory>

    private val viewModel: WalletViewModel by FallbackViewModelProperty(WalletViewModel::class.java, null) {
        // Ignores modelClass and always builds WalletViewModel, so this factory only suits this
        // one property.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                return lazyViewModelProviderFactory.get().create(WalletViewModel::class.java) as T
            }
        }
    }

    /**
     * Nullable, so every use goes through ?. and skips work when no binding is set.
     */
    private var viewBinding: FragmentPaymentMethodSelectionDialogBinding? by viewScoped()

    /**
     * Fund id of a method that has just been added. It survives recreation through
     * onSaveInstanceState and onCreate, and PaymentDataObserver reads it to auto-return that
     * method.
     */
    internal var returnIfExists: String? = null

    /**
     * Lazy, so childFragmentManager is only touched at the first back press.
     */
    private val backHandler: BackPressHandler by lazy {
        BackPressHandler(childFragmentManager, R.id.content_frame)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must be set here, before the dialog is built.
        setStyle(STYLE_NO_FRAME, R.style.Dialog_FullScreenDialog)

        // Only on a first start. After recreation the child fragment manager restores whatever
        // content_frame held, and replacing it would drop the restored fragment.
        if (savedInstanceState == null) {
            childFragmentManager.beginTransaction()
                .replace(
                    R.id.content_frame,
                    PaymentMethodsListFragment.newInstance(
                        childFragmentManager,
                        walletActionType,
                        selectedFundId,
                        if (walletActionType == WalletActionFragment.WalletActionType.DEPOSIT_CART) R.string.wallet_paymentmethod_no_methods_cart else null
                    )
                )
                .commit()
        } else {
            // Restored from the key written in onSaveInstanceState.
            returnIfExists = savedInstanceState.getString("return_if_exists")
        }
        // PAYMENT refreshes deposit data, the same as DEPOSIT.
        when (walletActionType) {
            WalletActionFragment.WalletActionType.DEPOSIT_CART -> viewModel.refreshDepositCart()
            WalletActionFragment.WalletActionType.DEPOSIT, WalletActionFragment.WalletActionType.PAYMENT -> viewModel.refreshDeposit()
            WalletActionFragment.WalletActionType.WITHDRAW -> viewModel.refreshWithdraw()
        }.exhaustive
        // Only OK results count. A missing intent or extra gives a null fund id, which onMessage
        // still handles by clearing the cache and reloading with no method to auto-return. Request
        // 900 reads "ExtraResultFundID" and request 901 reads "fund_id".
        ActivityResultNotifier.getNotifier(requireActivity()).registerListenerForRequest(
            900,
            this,
            ActivityResultNotifier.ResultListener { result: ActivityResultNotifier.Result ->
                if (result.isOk) {
                    val intent = result.data
                    val fundId = intent?.getStringExtra("ExtraResultFundID")
                    onMessage(fundId)
                }
            }
        )
        ActivityResultNotifier.getNotifier(requireActivity()).registerListenerForRequest(
            901,
            this,
            ActivityResultNotifier.ResultListener { result ->
                if (result.isOk) {
                    val intent = result.data
                    val fundId = intent?.getStringExtra("fund_id")
                    onMessage(fundId)
                }
            }
        )
        // Keeps the toolbar in step with content_frame. For example, popping the information
        // fragment brings back the action title.
        childFragmentManager.addOnBackStackChangedListener {
            viewBinding?.updateTitle()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = super.onCreateDialog(savedInstanceState)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        return dialog
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflated without attaching; the parent attaches the root.
        return FragmentPaymentMethodSelectionDialogBinding.inflate(inflater, container, false)
            .also { viewBinding = it }
            .root
    }

    override fun onResume() {
        super.onResume()
        applyWalletAction()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("return_if_exists", returnIfExists)
    }

    override fun onStart() {
        super.onStart()

        dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewBinding?.apply {
            root.setPadding(0, 0, 0, 0)
            // Tags the root with the class's simple name under the espresso id.
            root.setTag(R.id.espresso, PaymentMethodSelectionDialogFragment.TAG)
            updateTitle()
            // Retry on the error cover reruns the same refresh as onResume.
            loadingCover.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    applyWalletAction()
                }
            })
            // Together with onCreate and onResume, a fresh start issues up to three refreshes for
            // every wallet action type.
            applyWalletAction()
            // PAYMENT observes depositState, matching its use of refreshDeposit. Every action type
            // gets a fresh PaymentDataObserver bound to this binding.
            observeForView(
                when (walletActionType) {
                    WalletActionFragment.WalletActionType.DEPOSIT -> viewModel.depositState
                    WalletActionFragment.WalletActionType.WITHDRAW -> viewModel.withdrawState
                    WalletActionFragment.WalletActionType.PAYMENT -> viewModel.depositState
                    WalletActionFragment.WalletActionType.DEPOSIT_CART -> viewModel.depositCartState
                }, PaymentDataObserver(this, this@PaymentMethodSelectionDialogFragment)

            )
        }
    }

    /**
     * When content_frame holds the information fragment, mode 0 gives the BPay title and any other
     * mode gives the direct deposit title. Otherwise the title follows walletActionType.
     */
    private fun FragmentPaymentMethodSelectionDialogBinding.updateTitle() {
        (childFragmentManager.findFragmentById(R.id.content_frame) as? DepositInformationDialogFragment)?.let {
            toolbarTitle.setText(
                if (it.mode == 0) R.string.wallet_payment_bpay_deposit_title else R.string.wallet_payment_direct_deposit_title
            )
        } ?: run {
            toolbarTitle.setText(
                when (walletActionType) {
                    WalletActionFragment.WalletActionType.DEPOSIT -> R.string.wallet_payment_deposit_method_title
                    WalletActionFragment.WalletActionType.WITHDRAW -> R.string.wallet_payment_withdrawal_method_title
                    WalletActionFragment.WalletActionType.PAYMENT -> R.string.wallet_payment_payment_method_title
                    WalletActionFragment.WalletActionType.DEPOSIT_CART -> R.string.wallet_payment_deposit_choose_default_title
                }
            )
        }
    }

    override fun onPaymentMethodSelected(paymentMethod: PaymentMethodViewData) {
        //this is for pick the payment methods
        if (paymentMethod is PaymentMethodViewData.SelectPaymentViewData) {
            // Find a selection listener on this fragment or one of its parents
            val self: Fragment = this
            // The same upward search as in PaymentDataObserver, but this path reports through
            // onPaymentMethodPicked rather than onDefaultPaymentMethodPicked.
            val listener: PaymentMethodSelectionListener? = if (self is PaymentMethodSelectionListener) {
                self
            } else {
                var parent = parentFragment
                while (parent != null && parent !is PaymentMethodSelectionListener) {
                    parent = parent.parentFragment
                }
                parent as? PaymentMethodSelectionListener
            }
            listener?.onPaymentMethodPicked(
                paymentMethod
            )
            // Dismissed even when no listener was found.
            dismiss()
        } else if (paymentMethod is PaymentMethodViewData.MethodViewData) {
            when (val gateway = paymentMethod.type) {
                // Both bank kinds open the same code entry screen through appRepository.
                PaymentMethod.BankMethod.BankWithdrawal -> {
                    ComponentHolder.componentFor(
                        requireActivity()
                    ).appRepository.openCodeEntry()

                }

                PaymentMethod.BankMethod.Bank -> {
                    ComponentHolder.componentFor(requireActivity()).appRepository.openCodeEntry()

                }

                PaymentMethod.BPay -> {
                    // Added to the back stack as "deposit_information", so back returns to the
                    // list.
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.content_frame,
                            DepositInformationDialogFragment.newInstance(paymentMethod, source)
                        )
                        .addToBackStack("deposit_information")
                        .commit()
                    // commit is asynchronous, so this may still see the list. The back-stack
                    // listener set in onCreate sets the title again once the transaction runs.
                    viewBinding?.updateTitle()
                }

                PaymentMethod.Direct -> {
                    childFragmentManager.beginTransaction()
                        .replace(
                            R.id.content_frame,
                            DepositInformationDialogFragment.newInstance(paymentMethod, source)
                        )
                        .addToBackStack("deposit_information")
                        .commit()
                    viewBinding?.updateTitle()
                }

                is PaymentMethod.CardMethod.CreditCard -> {
                    // The flag is true only for source 0. The default of -1 gives false.
                    AddCreditCardDialog.show(
                        childFragmentManager,
                        source == 0,
                    )
                }

                is PaymentMethod.PayPalMethod.BraintreeVault -> {
                    // Passes the vault's billing agreement and display name to the result screen.
                    ComponentHolder.componentFor(requireActivity())
                        .appRepository
                        .openResultScreen(
                            gateway.billingAgreement,
                            gateway.displayName
                        )

                }

                // Handled like a select entry: reported upward, then the dialog closes.
                PaymentMethod.PayPalMethod.PayPalExpress -> {
                    // Find a selection listener on this fragment or one of its parents
                    val self: Fragment = this
                    val listener: PaymentMethodSelectionListener? = if (self is PaymentMethodSelectionListener) {
                        self
                    } else {
                        var parent = parentFragment
                        while (parent != null && parent !is PaymentMethodSelectionListener) {
                            parent = parent.parentFragment
                        }
                        parent as? PaymentMethodSelectionListener
                    }
                    listener?.onPaymentMethodPicked(
                        paymentMethod
                    )
                    dismiss()
                }

                PaymentMethod.Eftpos, PaymentMethod.Cash, PaymentMethod.PayPalMethod.PayPalStandard, PaymentMethod.PayPalHere, PaymentMethod.CardMethod.CardUnspecified -> {
                    // Only logged: the dialog stays open and nothing is reported.
                    timber.log.Timber.w("Unhandled payment type %s", paymentMethod.type)
                }
            }.exhaustive
        }
    }

    /**
     * The refresh used by onResume and retry. PAYMENT refreshes deposit data.
     */
    private fun applyWalletAction() {
        // The same mapping as in onCreate. The else branch is never taken while the four types are
        // covered.
        when (walletActionType) {
            WalletActionFragment.WalletActionType.DEPOSIT_CART -> viewModel.refreshDepositCart()
            WalletActionFragment.WalletActionType.DEPOSIT, WalletActionFragment.WalletActionType.PAYMENT -> viewModel.refreshDeposit()
            WalletActionFragment.WalletActionType.WITHDRAW -> viewModel.refreshWithdraw()
            else -> Unit
        }
    }

    /**
     * Null whenever content_frame holds anything else, such as the information fragment. Observer
     * updates to the list are dropped then.
     */
    internal val paymentMethodsList: PaymentMethodsListFragment?
        get() = childFragmentManager.findFragmentById(R.id.content_frame) as? PaymentMethodsListFragment

    override fun isBackHandled(): Boolean {
        // True when BackPressHandler consumed the press for content_frame.
        return backHandler.handleBack()
    }

    override fun onMessage(fundId: String?) {
        // Pops the "payment_methods" entry and everything above it. returnIfExists is set before
        // the refresh so that the Loaded state it produces can match the new fund id.
        childFragmentManager.popBackStack("payment_methods", FragmentManager.POP_BACK_STACK_INCLUSIVE)
        returnIfExists = fundId
        // Clears cached methods so the refresh brings in the newly added one.
        viewModel.clearPaymentMethodsCache()
        applyWalletAction()
    }

    override fun injectDependencies() {
        // Must run before viewModel is first read, since its factory relies on
        // lazyViewModelProviderFactory.
        ComponentHolder.componentFor(requireActivity()).injectPaymentMethodSelection(this)
    }

    override fun onDismissClicked() {
        // Dismissing from the information fragment closes the whole dialog, not just that page.
        dismiss()
    }

    /**
     * Found by searching this fragment, then its parents. onPaymentMethodPicked is used for user
     * taps; onDefaultPaymentMethodPicked is used when a newly added method is returned
     * automatically.
     */
    interface PaymentMethodSelectionListener {
        fun onPaymentMethodPicked(paymentMethod: PaymentMethodViewData)

        fun onDefaultPaymentMethodPicked(paymentMethod: PaymentMethodViewData)
    }
}
