/*
 * Collects a PayPal billing agreement through the Braintree SDK and hands the resulting nonce to a
 * view model. The view model's state drives the flow: StateObserver shows loading or errors, and
 * on AwaitingBraintree it builds a BraintreeFragment from the token and launches the PayPal
 * request once. Braintree results come back through two listeners held in one list, attached to
 * every new BraintreeFragment and removed in onDestroy. The token and a started flag go into the
 * saved instance state, so recreation rebuilds the BraintreeFragment without opening PayPal again.
 * Outcomes reach the host through PayPalBillingListener.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.AbstractSavedStateViewModelFactory
import androidx.lifecycle.Observer
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.api.Marker
import app.fragment.FragmentHelper
import com.braintreepayments.api.BraintreeFragment
import com.braintreepayments.api.PayPal
import com.braintreepayments.api.interfaces.BraintreeCancelListener
import com.braintreepayments.api.interfaces.BraintreeListener
import com.braintreepayments.api.interfaces.PaymentMethodNonceCreatedListener
import com.braintreepayments.api.models.PayPalAccountNonce
import com.braintreepayments.api.models.PayPalRequest
import com.braintreepayments.api.models.PaymentMethodNonce
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.databinding.FragmentAddPaypalBillingAgreementBinding
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.util.extension.observeForView
import com.solrenix.util.property.FragmentViewModelProperty
import com.solrenix.util.property.writableViewScoped
import tracking.session.core.SessionManager
import tracking.session.core.model.Session

/**
 * Has no no-arg constructor, so it must be built by a FragmentFactory that supplies the view model
 * factory.
 */
class AddPayPalBillingAgreementFragment(
    viewModelFactory: AddPayPalBillingAgreementViewModel.Factory
) : Fragment(), Marker {

    /**
     * Passes no default-args bundle, so the handle starts empty apart from restored state. The key
     * and class are ignored, and the injected factory builds the view model from the handle.
     */
    private val savedStateFactory = object : AbstractSavedStateViewModelFactory(this, null) {
        override fun <T : ViewModel> create(
            key: String,
            modelClass: Class<T>,
            handle: SavedStateHandle
        ): T {
            @Suppress("UNCHECKED_CAST")
            return viewModelFactory.create(handle) as T
        }
    }

    /**
     * The plain factory delegates to the single-argument create of the saved-state factory, which
     * is how the view model receives a SavedStateHandle. modelClass is ignored, so it only ever
     * builds AddPayPalBillingAgreementViewModel.
     */
    private val viewModel: AddPayPalBillingAgreementViewModel by FragmentViewModelProperty(
        AddPayPalBillingAgreementViewModel::class.java
    ) {
        object : ViewModelProvider.Factory {
            override fun <T : ViewModel> create(modelClass: Class<T>): T {
                @Suppress("UNCHECKED_CAST")
                return savedStateFactory.create(
                    AddPayPalBillingAgreementViewModel::class.java
                ) as T
            }
        }
    }

    /**
     * Host callbacks are looked up through FragmentHelper on each event. When the lookup returns
     * null, the ?. call drops the event.
     */
    interface PayPalBillingListener {
        fun onVaultFailed()
        fun onCancelled()
        fun showError(fundId: String?)
    }

    private var binding: FragmentAddPaypalBillingAgreementBinding? by writableViewScoped()

    /**
     * Rebuilt in startBraintreeRequest for each call and cleared in onDestroy.
     */
    private var braintreeFragment: BraintreeFragment? = null
    /**
     * Written to the saved state so that onCreate can rebuild the BraintreeFragment after
     * recreation.
     */
    private var braintreeToken: String? = null
    /**
     * Set when PayPal is launched and saved with the state, so a re-emitted AwaitingBraintree
     * after recreation does not open PayPal a second time.
     */
    private var hasStartedRequest: Boolean = false

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // With no bundle (first creation) this is false.
        hasStartedRequest = savedInstanceState?.getBoolean(STATE_HAS_STARTED_BRAINTREE_REQUEST, false) ?: false
        val token = savedInstanceState?.getString(STATE_BRAINTREE_TOKEN)
        // braintreeToken is assigned before the call, so startBraintreeRequest sees an equal token
        // and skips its teardown. It only recreates the BraintreeFragment and reattaches the
        // listeners, so a PayPal result that arrives after recreation still reaches this fragment.
        braintreeToken = token
        token?.also(this::startBraintreeRequest)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return FragmentAddPaypalBillingAgreementBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onDestroy() {
        // Detaches both listeners so the BraintreeFragment no longer calls into this destroyed
        // fragment.
        braintreeFragment?.removeListener(paymentNonceListener)
        braintreeFragment?.removeListener(errorListener)
        braintreeFragment = null
        super.onDestroy()
    }

    override fun onPause() {
        // vaultLog lives in the companion, so every instance pauses and resumes the same session.
        vaultLog.pause()
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        vaultLog.resume()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(STATE_HAS_STARTED_BRAINTREE_REQUEST, hasStartedRequest)
        outState.putString(STATE_BRAINTREE_TOKEN, braintreeToken)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.also { binding ->
            binding.root.findViewById<TextView>(R.id.brand_header_text)
                .setText(R.string.paypal_billing_agreement_header)
            // Retry goes to the view model, and its next state reaches StateObserver.
            binding.loadingCover.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    viewModel.retry()
                }
            })
            // The observer keeps this view's binding, so it is tied to the view lifecycle, not the
            // fragment's.
            observeForView(viewModel.state, StateObserver(binding, this))
        }
    }

    private fun startBraintreeRequest(token: String) {
        // A different token tears down the old BraintreeFragment and its listeners first. For
        // example, restored token A followed by a state with token B removes A's fragment before
        // B's is built. An equal token skips this block.
        if (braintreeToken != token) {
            braintreeFragment?.let { removeBraintreeFragment(it) }
            listeners.forEach { listener ->
                braintreeFragment?.removeListener(listener)
            }
            braintreeFragment = null
        }

        braintreeToken = token
        // A fresh BraintreeFragment is created on every call, whether or not the token changed.
        braintreeFragment = BraintreeFragment.newInstance(
            this,
            token
        ).apply {
            // Every new instance gets both listeners, so nonce and cancel results reach this
            // fragment (this fragment's list, not the BraintreeFragment's own getListeners()).
            this@AddPayPalBillingAgreementFragment.listeners.forEach { listener ->
                addListener(listener)
            }
        }
    }

    private fun removeBraintreeFragment(braintree: BraintreeFragment) {
        braintree.childFragmentManager.beginTransaction().apply {
            remove(braintree)
            commit()
        }
    }

    private fun requestBillingAgreement(braintree: BraintreeFragment) {
        // The PayPal flow is only launched once, also across recreation
        if (!hasStartedRequest) {
            hasStartedRequest = true
            PayPal.requestBillingAgreement(
                braintree,
                PayPalRequest().apply {
                    localeCode("US")
                    // The description comes from ARG_BILLING_AGREEMENT when it is set. Otherwise
                    // the paypal_billing_agreement_description template is formatted with the
                    // string stored at ARG_BILLING_AGREEMENT_TEXT_RESID.
                    billingAgreementDescription(
                        requireArguments().getString(ARG_BILLING_AGREEMENT) ?: braintree.getString(
                            R.string.paypal_billing_agreement_description,
                            braintree.getString(
                                requireArguments().getInt(ARG_BILLING_AGREEMENT_TEXT_RESID)
                            )
                        )
                    )
                    // Shipping address is neither requested nor editable.
                    shippingAddressRequired(false)
                    shippingAddressEditable(false)
                    displayName(requireArguments().getString(ARG_DISPLAY_NAME))
                }
            )
        }
    }

    /**
     * Maps each view-model state onto the loading cover and the host callbacks. A null state is
     * ignored.
     */
    class StateObserver(
        private val binding: FragmentAddPaypalBillingAgreementBinding,
        private val fragment: AddPayPalBillingAgreementFragment
    ) : Observer<AddPayPalBillingAgreementViewModel.State> {

        override fun onChanged(state: AddPayPalBillingAgreementViewModel.State?) {
            state?.let {
                when (it) {
                    is AddPayPalBillingAgreementViewModel.State.Loading,
                    is AddPayPalBillingAgreementViewModel.State.SubmittingToken -> {
                        binding.loadingCover.showLoading(true)
                    }
                    is AddPayPalBillingAgreementViewModel.State.AwaitingBraintree -> {
                        binding.loadingCover.showLoading(true)
                        // Any exception while building the BraintreeFragment or launching PayPal
                        // is logged, shown as a short toast and reported to the host as
                        // onVaultFailed. hasStartedRequest is set before the PayPal call, so a
                        // failure inside that call still leaves the flow marked as started.
                        try {
                            fragment.startBraintreeRequest(it.token)
                            // Runs only when startBraintreeRequest left a fragment in place.
                            // requestBillingAgreement does nothing once hasStartedRequest is true.
                            fragment.braintreeFragment?.let(fragment::requestBillingAgreement)
                        } catch (error: Exception) {
                            timber.log.Timber.e(error, "Braintree Vault error")
                            Toast.makeText(binding.root.context, R.string.paypal_vault_error, Toast.LENGTH_SHORT)
                                .show()
                            FragmentHelper.getCallback(PayPalBillingListener::class.java, fragment)
                                ?.onVaultFailed()
                        }
                    }
                    is AddPayPalBillingAgreementViewModel.State.Failed -> {
                        binding.loadingCover.showErrors(it.errors)
                    }
                    is AddPayPalBillingAgreementViewModel.State.Success -> {
                        // Keeps the cover loading and passes fundId to the host's showError
                        // callback.
                        binding.loadingCover.showLoading(true)
                        FragmentHelper.getCallback(PayPalBillingListener::class.java, fragment)
                            ?.showError(it.fundId)
                    }
                }
            }
        }
    }

    private val paymentNonceListener = object : PaymentMethodNonceCreatedListener {
        override fun onPaymentMethodNonceCreated(paymentMethodNonce: PaymentMethodNonce) {
            // The cast assumes a PayPal nonce; any other nonce type throws ClassCastException
            // here. The nonce string, email and payerId are handed to the view model.
            val payPalAccountNonce = paymentMethodNonce as PayPalAccountNonce
            viewModel.onNonceCreated(
                payPalAccountNonce.nonce,
                payPalAccountNonce.email,
                payPalAccountNonce.payerId
            )
        }
    }

    private val errorListener = object : BraintreeCancelListener {
        // requestCode is ignored, and every cancel is reported to the host as onCancelled.
        override fun onCancel(requestCode: Int) {
            FragmentHelper.getCallback(PayPalBillingListener::class.java, this@AddPayPalBillingAgreementFragment)
                ?.onCancelled()
        }
    }

    /**
     * Declared after both listeners because Kotlin initializes properties in order; an earlier
     * declaration would capture nulls.
     */
    private val listeners = listOf<BraintreeListener>(paymentNonceListener, errorListener)

    companion object {

        // Created and registered with SessionManager once, when the companion is first loaded, and
        // shared by all instances.
        private val vaultLog = Session("BraintreeVault")
            .apply { SessionManager.getInstance().register(this) }

        private const val ARG_BILLING_AGREEMENT_TEXT_RESID = "billing_agreement_text_res"
        private const val ARG_BILLING_AGREEMENT = "billing_agreement"
        private const val ARG_DISPLAY_NAME = "display_name"
        private const val STATE_HAS_STARTED_BRAINTREE_REQUEST = "has_started_request"
        private const val STATE_BRAINTREE_TOKEN = "braintree_token"

        fun newInstance(
            fm: FragmentManager,
            @StringRes billingAgreementText: Int,
            billingAgreement: String?,
            displayName: String?
        ): AddPayPalBillingAgreementFragment {
            // Goes through fm's fragmentFactory because the constructor needs a view model factory
            // that the default factory cannot provide. The class loader falls back to the system
            // loader when this class has none.
            return fm.fragmentFactory.instantiate(
                AddPayPalBillingAgreementFragment::class.java.classLoader
                    ?: ClassLoader.getSystemClassLoader(),
                AddPayPalBillingAgreementFragment::class.java.name
            ).let { it as AddPayPalBillingAgreementFragment }
                .apply {
                    // Arguments the factory may already have set are kept and the three values are
                    // added to them. Otherwise a fresh Bundle is created. A null billingAgreement
                    // or displayName is stored as null.
                    arguments?.also { args ->
                        args.putInt(ARG_BILLING_AGREEMENT_TEXT_RESID, billingAgreementText)
                        args.putString(ARG_BILLING_AGREEMENT, billingAgreement)
                        args.putString(ARG_DISPLAY_NAME, displayName)
                    } ?: run {
                        arguments = Bundle().apply {
                            putInt(ARG_BILLING_AGREEMENT_TEXT_RESID, billingAgreementText)
                            putString(ARG_BILLING_AGREEMENT, billingAgreement)
                            putString(ARG_DISPLAY_NAME, displayName)
                        }
                    }
                }
        }
    }

}
