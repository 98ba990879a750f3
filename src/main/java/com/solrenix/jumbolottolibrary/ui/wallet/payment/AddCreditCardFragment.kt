/*
 * Hosts the wallet's credit card form and drives it from AddCreditCardViewModel. onCreate injects
 * dependencies and starts loading gateways. onViewCreated wires the form, the retry listener and
 * four observers. The entry state picks what the loading cover shows, whether a parent
 * AddCreditCardDialog can be cancelled, and which StateListener callback fires. Card details go to
 * tokenizeCard, and tokenization events open a Braintree dialog. Errors are shown as messages, and
 * a created fund's id is sent to every PaymentMessageListener found. supportedCardTypes must be
 * assigned before the view is created.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.DimenRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.lottery.MessageUtils
import app.core.api.Marker
import app.fragment.FragmentHelper
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.components.wallet.payment.CardDetails
import com.solrenix.jumbolottolibrary.databinding.FragmentWalletAddCreditCardBinding
import com.solrenix.jumbolottolibrary.di.fragment.membersInjector
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.dto.payment.FundDTO
import com.solrenix.services.dto.payment.PaymentMethodDTO
import com.solrenix.util.creditcard.CardType
import com.solrenix.util.extension.observeForView
import com.solrenix.util.lifecycle.viewmodel.ViewModelHost
import com.solrenix.util.property.SharedViewModelProperty
import com.solrenix.util.property.writableViewScoped
import javax.inject.Inject

/**
 * Fragment to add a credit card payment method. Once a card has been added, every [PaymentMessageListener]
 * callback found for this fragment is notified with the id of the new fund.
 */
class AddCreditCardFragment : Fragment(), ViewModelHost, Marker {

    /**
     * Looked up through FragmentHelper.findCallback on each entry state change. onProcessing fires
     * for Submitting and Tokenizing, and onIdle fires for Loading, Failed and Entry.
     */
    interface StateListener {
        fun onProcessing(fragment: AddCreditCardFragment)
        fun onIdle(fragment: AddCreditCardFragment)
    }

    companion object {
        private const val ARG_BUTTON_TEXT = "button_text"
        private const val ARG_CORNER_RADIUS = "corner_radius"

        /**
         * A value of zero for either argument leaves the view's default in place, because
         * onViewCreated applies only non-zero values. A freshly built fragment has no arguments,
         * so the run branch normally creates the bundle.
         */
        fun newInstance(@StringRes buttonText: Int = 0, @DimenRes cornerRadius: Int = 0): AddCreditCardFragment {
            val fragment = AddCreditCardFragment()
            fragment.arguments?.apply {
                putInt(ARG_BUTTON_TEXT, buttonText)
                putInt(ARG_CORNER_RADIUS, cornerRadius)
            } ?: run {
                fragment.arguments = Bundle().apply {
                    putInt(ARG_BUTTON_TEXT, buttonText)
                    putInt(ARG_CORNER_RADIUS, cornerRadius)
                }
            }
            return fragment
        }
    }

    /**
     * Reads from the arguments on every access and falls back to 0 when there are no arguments or
     * no key.
     */
    private val corneRadius
        get() = arguments?.getInt(ARG_CORNER_RADIUS, 0) ?: 0
    private val buttonTextResourceId
        get() = arguments?.getInt(ARG_BUTTON_TEXT, 0) ?: 0


    /**
     * Resolved by SharedViewModelProperty with a null key. This fragment supplies providerFactory
     * and answers hasViewModel for this type.
     */
    private val viewModel: AddCreditCardViewModel by SharedViewModelProperty(AddCreditCardViewModel::class.java, null)
    /**
     * Assigned in onCreateView. onViewCreated wires nothing if the binding is null.
     */
    private var views: FragmentWalletAddCreditCardBinding? by writableViewScoped()

    /**
     * The supported [CardType]s
     *
     * Must be set before [onViewCreated]
     */
    lateinit var supportedCardTypes: Array<CardType>

    /**
     * See [ViewModelHost.getViewModelFactory]
     */
    override fun getViewModelFactory(): ViewModelProvider.Factory = providerFactory
    /**
     * Set by membersInjector in onCreate. Calling getViewModelFactory before that throws, because
     * the field is lateinit.
     */
    @Inject
    lateinit var providerFactory: ViewModelProvider.Factory

    override fun onCreate(savedInstanceState: Bundle?) {
        // Injection runs first so providerFactory is set before loadGateways, which is the first
        // access to viewModel.
        membersInjector().injectMembers(this)
        super.onCreate(savedInstanceState)

        AnalyticsUtil.trackScreen("Add Credit Card Screen")

        // Gateways load once per fragment creation, not for every view; the retry listener reloads
        // them on demand.
        viewModel.loadGateways()

    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // The binding is stored before the root is returned, so onViewCreated can reach it.
        return FragmentWalletAddCreditCardBinding.inflate(inflater, container, false).also {
            views = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        views?.also {
            it.loadingCover.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    viewModel.loadGateways()
                }
            })

            // Apply the optional corner radius and button text passed in the arguments
            if (corneRadius != 0) {
                it.creditCardView.setCustomCornerRadiusResource(corneRadius)
            }
            if (buttonTextResourceId != 0) {
                it.creditCardView.setCustomAddCardButtonTextResource(buttonTextResourceId)
            }

            // Every completed form submission tokenizes the card, with the second argument passed
            // as null.
            it.creditCardView.creditCardFormResultListener = { data: CardDetails ->
                viewModel.tokenizeCard(data, null)
            }

            // Only display the credit card icons specified in the supportedCardTypes field
            it.creditCardView.setAvailableCreditCardTypeIcons(*supportedCardTypes)

            // The parent is cast on each state change. When it is not an AddCreditCardDialog, the
            // cancelable calls are skipped. Loading shows the cover with true while Submitting and
            // Tokenizing pass false, and all three block cancelling. Any other state leaves the
            // view as it is.
            observeForView(viewModel.entryState, Observer<AddCreditCardViewModel.EntryState> { state ->
                val dialog = parentFragment as? AddCreditCardDialog
                when (state) {
                    AddCreditCardViewModel.EntryState.Loading -> {
                        dialog?.setCancelable(false)
                        it.loadingCover.showLoading(true)
                        FragmentHelper.findCallback(StateListener::class.java, this)?.onIdle(this)
                    }
                    AddCreditCardViewModel.EntryState.Failed -> {
                        dialog?.setCancelable(true)
                        // Failed shows the error cover with an empty message list. The retry
                        // listener set above reloads the gateways.
                        it.loadingCover.showErrors(listOf())
                        FragmentHelper.findCallback(StateListener::class.java, this)?.onIdle(this)
                    }
                    AddCreditCardViewModel.EntryState.Entry -> {
                        dialog?.setCancelable(true)
                        it.loadingCover.showContent()
                        FragmentHelper.findCallback(StateListener::class.java, this)?.onIdle(this)
                    }
                    AddCreditCardViewModel.EntryState.Submitting,
                    AddCreditCardViewModel.EntryState.Tokenizing -> {
                        dialog?.setCancelable(false)
                        it.loadingCover.showLoading(false)
                        FragmentHelper.findCallback(StateListener::class.java, this)?.onProcessing(this)
                    }
                    else -> {
                    }
                }
            })

            // A null fund is ignored. A non-null fund is tracked as a card payment method, then
            // its id goes to each PaymentMessageListener found.
            observeForView(viewModel.fundCreated, Observer<FundDTO?> {
                if (it != null) {
                    AnalyticsUtil.trackWalletAddPaymentMethod(PaymentMethodDTO.PaymentCode.CARD.rawValue)
                    FragmentHelper.findCallbacks(PaymentMessageListener::class.java, this).forEach { listener ->
                        listener.onMessage(it.id)
                    }
                }
            })

            observeForView(viewModel.errors, Observer {
                if (it != null) {
                    // Only non-null error lists are shown, in a message dialog titled with
                    // messagesTitle.
                    MessageUtils.showMessages(requireContext(), it, true, R.string.messagesTitle)
                }
            })

            // Hand braintree external events to a dialog in the child fragment manager
            observeForView(viewModel.tokenizationEvents, Observer {
                if (it != null) {
                    // Null events open nothing.
                    BraintreeDialogFragment.showDialog(childFragmentManager, it)
                }
            })


        }
    }

    /** See [ViewModelHost.hasViewModel] */
    override fun hasViewModel(requiredType: Class<out ViewModel>, key: String?): Boolean {
        // Returns true when requiredType is AddCreditCardViewModel or a subclass of it. The key is
        // ignored.
        return AddCreditCardViewModel::class.java.isAssignableFrom(requiredType)
    }


}
