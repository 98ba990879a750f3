/*
 * Shows one fund (payment method) chosen by its "fund_id" argument and lets the user make it
 * default or delete it. onViewCreated connects the retry action and the default switch to the view
 * model, and FundStateObserver renders the view model's state. Deleting goes through
 * ConfirmDeleteDialogFragment, which is shown as a child of this fragment. Its confirm button
 * calls reload() on this parent, and reload() asks the view model to delete.
 */
package com.solrenix.jumbolotto.components.wallet.payment

import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.core.api.Labeled
import app.core.api.Marker
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentWalletPaymentFundDetailBinding
import com.solrenix.jumbolottolibrary.ui.LoadingCoverLayout
import com.solrenix.services.dto.payment.PaymentMethodDTO
import com.solrenix.util.analytics.privacy.PrivacyRecorder
import com.solrenix.util.property.FragmentViewModelProperty
import com.solrenix.util.property.writableViewScoped

/**
 * There is no no-argument constructor, so a FragmentFactory that supplies viewModelFactory must
 * build this fragment, as newInstance does.
 */
class FundDetailFragment(
    viewModelFactory: dagger.Lazy<FundDetailViewModel.FundDetailViewModelFactory>
) : Fragment(), Labeled {

    private var binding: FragmentWalletPaymentFundDetailBinding? by writableViewScoped()

    private val viewModel: FundDetailViewModel by FragmentViewModelProperty(FundDetailViewModel::class.java) {
        // The factory ignores modelClass and always builds the model for this fund id, so the
        // unchecked cast holds only because the property asks for FundDetailViewModel.
        object : ViewModelProvider.Factory {
            @Suppress("UNCHECKED_CAST")
            override fun <T : ViewModel> create(modelClass: Class<T>): T =
                viewModelFactory.get().create(requireFundId()) as T
        }
    }

    /**
     * Throws IllegalStateException when there are no arguments and IllegalArgumentException when
     * "fund_id" is absent.
     */
    private fun requireFundId(): String = requireNotNull(requireArguments().getString("fund_id"))

    /**
     * The delete dialog's confirm button calls this to start the delete, and the view model's
     * later states drive the screen.
     */
    fun reload() {
        viewModel.delete()
    }

    override fun getLabel(): String = "Fund Details Screen"

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return FragmentWalletPaymentFundDetailBinding.inflate(inflater, container, false).also {
            binding = it
        }.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.let { binding ->
            binding.loadingCover.setListener(object : LoadingCoverLayout.RetryListener {
                override fun onRetry() {
                    viewModel.retry()
                }
            })
            binding.switchDefault.setOnClickListener { viewModel.setAsDefault() }
            // Observing with viewLifecycleOwner stops updates along with the view, and one binding
            // fills the observer's error, loading and content roles.
            viewModel.state.observe(
                viewLifecycleOwner,
                FundStateObserver(binding, binding, binding, this)
            )
        }
    }

    class ConfirmDeleteDialogFragment : DialogFragment(), Marker {

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
            val ctx = requireContext()
            val builder = AlertDialog.Builder(ctx)

            builder.setTitle(R.string.wallet_manage_title_delete_payment_method)

            // The code arrives as an enum ordinal, so this depends on the enum order: a missing
            // key reads as 0, the first constant, and an out-of-range value throws.
            val paymentCode =
                    PaymentMethodDTO.PaymentCode.values()[requireArguments().getInt("payment_code")]
            // Cards and both bank codes put the fund name in the message, and the other codes get
            // generic text; with no else, a new PaymentCode constant breaks compilation until it
            // is listed.
            val deletePaymentMessage = when (paymentCode) {
                PaymentMethodDTO.PaymentCode.CARD ->
                    getString(R.string.wallet_manage_message_delete_card_message, requireArguments().getString("fund_name"))
                PaymentMethodDTO.PaymentCode.BANK, PaymentMethodDTO.PaymentCode.BANK_WITHDRAWAL ->
                    getString(R.string.wallet_manage_message_delete_bank_message, requireArguments().getString("fund_name"))
                PaymentMethodDTO.PaymentCode.BPAY,
                PaymentMethodDTO.PaymentCode.CASH,
                PaymentMethodDTO.PaymentCode.DIRECT,
                PaymentMethodDTO.PaymentCode.EFTPOS,
                PaymentMethodDTO.PaymentCode.UNKNOWN,
                PaymentMethodDTO.PaymentCode.PAYPAL_HERE,
                PaymentMethodDTO.PaymentCode.PAYPAL -> getString(R.string.wallet_manage_message_delete_generic_message)
            }
            builder.setMessage(deletePaymentMessage)

            // The safe cast makes this do nothing unless the dialog's parent is a
            // FundDetailFragment.
            builder.setPositiveButton(R.string.wallet_manage_button_delete_confirm) { _, _ ->
                dismiss()
                (parentFragment as? FundDetailFragment)?.reload()
            }
            builder.setNegativeButton(R.string.wallet_manage_button_delete_cancel) { _, _ ->
                dismiss()
            }

            return builder.create()
        }

        /**
         * Keeps the message view, which can hold the fund name, out of privacy recordings on each
         * resume, and swallows lookup errors so the dialog still shows.
         */
        override fun onResume() {
            super.onResume()
            try {
                dialog?.findViewById<View>(android.R.id.message)?.let { PrivacyRecorder.excludeFromRecordings(it) }
            } catch (e: Exception) {
                // Ignore lookup errors
            }
        }

        companion object {
            /**
             * If the factory already supplied arguments, the values are added to that bundle
             * rather than replacing it.
             */
            fun show(fm: FragmentManager, fundName: String, code: PaymentMethodDTO.PaymentCode, fundId: String) {
                val classLoader = ConfirmDeleteDialogFragment::class.java.classLoader
                        ?: ClassLoader.getSystemClassLoader()
                val fragment = fm.fragmentFactory.instantiate(
                        classLoader,
                        ConfirmDeleteDialogFragment::class.java.name
                ) as ConfirmDeleteDialogFragment
                val arguments = fragment.arguments
                if (arguments != null) {
                    arguments.putString("fund_name", fundName)
                    arguments.putInt("payment_code", code.ordinal)
                    arguments.putString("fund_id", fundId)
                } else {
                    fragment.arguments = Bundle().apply {
                        putString("fund_name", fundName)
                        putInt("payment_code", code.ordinal)
                        putString("fund_id", fundId)
                    }
                }
                fragment.show(fm, ConfirmDeleteDialogFragment::class.java.simpleName)
            }
        }
    }

    interface OnFundDeletedListener {
        fun onDeleted()
    }

    companion object {

        /**
         * The manager's FragmentFactory has to be able to supply viewModelFactory, and the fund id
         * is merged into any arguments the factory set.
         */
        fun newInstance(fm: FragmentManager, fundId: String): FundDetailFragment {
            val classLoader = FundDetailFragment::class.java.classLoader
                    ?: ClassLoader.getSystemClassLoader()
            val fragment = fm.fragmentFactory.instantiate(
                    classLoader,
                    FundDetailFragment::class.java.name
            ) as FundDetailFragment
            val arguments = fragment.arguments
            if (arguments != null) {
                arguments.putString("fund_id", fundId)
            } else {
                fragment.arguments = Bundle().apply {
                    putString("fund_id", fundId)
                }
            }
            return fragment
        }
    }
}
