/*
 * Turns each state of a retryable payment-method load into what the selection dialog shows. Null
 * and Idle show a spinner. Loading shows the last successful list if there is one. Loaded either
 * hands a matching method straight back and dismisses, or shows the list. Failed shows error
 * messages. The observer reads the fragment's returnIfExists and writes into its
 * paymentMethodsList child; when that child is absent, list updates are skipped.
 */
package com.solrenix.jumbolotto.components.wallet.payment

import androidx.fragment.app.Fragment
import androidx.lifecycle.Observer
import com.solrenix.jumbolotto.databinding.FragmentPaymentMethodSelectionDialogBinding
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.util.async.Retryable
import com.solrenix.util.misc.exhaustive
import app.lottery.MessageUtils

class PaymentDataObserver(
    private val binding: FragmentPaymentMethodSelectionDialogBinding,
    private val fragment: PaymentMethodSelectionDialogFragment
) : Observer<Retryable.State<List<PaymentMethodViewData>>> {
    /**
     * A null value is handled the same as Idle, so the cover shows loading before any state
     * arrives.
     */
    override fun onChanged(value: Retryable.State<List<PaymentMethodViewData>>?) {
        when (value) {
            null,
            is Retryable.State.Idle -> {
                binding.loadingCover.showLoading(true)
            }

            is Retryable.State.Loading -> {
                val lastSuccess = value.lastSuccess
                // A refresh that still has an earlier result keeps that list on screen instead of
                // blanking it behind the spinner.
                if (lastSuccess != null) {
                    binding.loadingCover.showContent()
                    fragment.paymentMethodsList?.paymentMethods = lastSuccess
                } else {
                    binding.loadingCover.showLoading(true)
                }
            }

            is Retryable.State.Loaded -> {
                val list = value.result as List<PaymentMethodViewData>
                var show = true
                // returnIfExists is set by the fragment's onMessage after a method is added. If it
                // is "abc" and the list has an enabled SelectPaymentViewData with id "abc", that
                // entry is reported and the dialog closes without showing the list. A disabled
                // entry, or an entry of another kind, does not match, and the list is shown as
                // usual.
                if (fragment.returnIfExists != null) {
                    val method =
                        list.firstOrNull {
                            it is PaymentMethodViewData.SelectPaymentViewData &&
                                it.id.equals(fragment.returnIfExists) && it.isEnabled
                        }
                    if (method != null) {
                        // Find a selection listener on the fragment or one of its parents
                        val self: Fragment = fragment
                        // Walks from the fragment up its parentFragment chain, and the first one
                        // that implements the listener wins. If none does, the listener is null
                        // but the dialog is still dismissed.
                        val listener: PaymentMethodSelectionDialogFragment.PaymentMethodSelectionListener? =
                            if (self is PaymentMethodSelectionDialogFragment.PaymentMethodSelectionListener) {
                                self
                            } else {
                                var parent = self.parentFragment
                                while (parent != null && parent !is PaymentMethodSelectionDialogFragment.PaymentMethodSelectionListener) {
                                    parent = parent.parentFragment
                                }
                                parent as? PaymentMethodSelectionDialogFragment.PaymentMethodSelectionListener
                            }
                        listener?.onDefaultPaymentMethodPicked(method)
                        fragment.dismiss()
                        show = false
                    }
                }
                if (show) {
                    binding.loadingCover.showContent()
                    fragment.paymentMethodsList?.paymentMethods = list
                }
                // Makes this branch yield Unit like the others, so the when can be used as an
                // expression for exhaustive.
                Unit
            }

            is Retryable.State.Failed -> {
                binding.loadingCover.showErrors(
                    MessageUtils.extractMessages(
                        value.error
                    )
                )
                // Emptying the list on failure leaves no stale entries behind the error cover.
                fragment.paymentMethodsList?.paymentMethods = emptyList()
            }
        }.exhaustive
    }
}
