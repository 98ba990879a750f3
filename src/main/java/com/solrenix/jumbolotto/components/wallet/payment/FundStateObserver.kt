/*
 * Turns each editor state from FundDetailViewModel into view updates on the fund detail screen.
 * Null or Initial shows loading, and Changing locks the switch and delete text while a change
 * runs. Idle unlocks them and shows any unconsumed failure as a snackbar, while LoadFailed shows
 * the errors. Changing and Idle pass the value to bindFundState, which fills the details or, after
 * deletion, notifies the OnFundDeletedListener found for the fragment.
 */
package com.solrenix.jumbolotto.components.wallet.payment

import android.view.View
import androidx.lifecycle.Observer
import app.fragment.FragmentHelper
import com.google.android.material.snackbar.Snackbar
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.FragmentWalletPaymentFundDetailBinding
import com.solrenix.jumbolottolibrary.ui.money.MoneyTextBinder
import com.solrenix.jumbolottolibrary.utils.MessageHelper
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.util.async.ImmediateEditor
import com.solrenix.util.misc.OneTimeEvent

/**
 * FundDetailFragment passes the same binding for all three roles, and T must be FundDetailState at
 * runtime because values are cast to it.
 */
internal class FundStateObserver<T>(
    private val errorsBinding: FragmentWalletPaymentFundDetailBinding,
    private val loadingBinding: FragmentWalletPaymentFundDetailBinding,
    private val contentBinding: FragmentWalletPaymentFundDetailBinding,
    private val fragment: FundDetailFragment
) : Observer<ImmediateEditor.State<T, FundDetailViewModel.FundChange, OneTimeEvent<List<MessageDTO>>>> {

    override fun onChanged(state: ImmediateEditor.State<T, FundDetailViewModel.FundChange, OneTimeEvent<List<MessageDTO>>>?) {
        when (state) {
            null, is ImmediateEditor.State.Initial -> loadingBinding.loadingCover.showLoading(true)
            is ImmediateEditor.State.Changing -> {
                // With no pending change the content shows; any change shows loading, with the
                // flag true only for Delete.
                when (state.change) {
                    null -> contentBinding.loadingCover.showContent()
                    else -> contentBinding.loadingCover.showLoading(state.change == FundDetailViewModel.FundChange.Delete)
                }
                // While a change is pending, both controls are off so a second default or delete
                // request cannot start.
                contentBinding.switchDefault.isEnabled = state.change == null
                contentBinding.txtDelete.isEnabled = state.change == null
                // While MakeDefault runs, the switch stays checked after the tap, and the Idle
                // branch's false clears it.
                bindFundState(
                        state.value as FundDetailViewModel.FundDetailState?,
                        state.change == FundDetailViewModel.FundChange.MakeDefault
                )
            }
            is ImmediateEditor.State.Idle -> {
                contentBinding.loadingCover.showContent()
                contentBinding.switchDefault.isEnabled = true
                contentBinding.txtDelete.isEnabled = true
                // The snackbar appears only when tryConsume() succeeds, so the same failure event
                // is not shown again when this state is delivered again.
                val event = state.lastUpdateFailure
                // Handle the event and snackbar the message
                if (event != null && event.tryConsume()) {
                    // Joins the failure messages with a space and falls back to the generic error
                    // string.
                    val message = MessageHelper.concatenateMessagesWithDefault(
                            fragment.context,
                            event.content,
                            " ",
                            R.string.global_general_error_page_generic_error_message
                    )
                    Snackbar.make(contentBinding.root, message, Snackbar.LENGTH_LONG).show()
                }
                bindFundState(state.value as FundDetailViewModel.FundDetailState?, false)
            }
            is ImmediateEditor.State.LoadFailed -> errorsBinding.loadingCover.showErrors(state.cause.content)
        }
    }

    /**
     * A null value renders nothing, so the views keep what they last showed.
     */
    private fun bindFundState(fundState: FundDetailViewModel.FundDetailState?, checked: Boolean) {
        when (fundState) {
            null -> Unit
            is FundDetailViewModel.FundDetailState.Loaded -> {
                // Update paymentMethod details
                val paymentMethod = fundState.paymentMethodViewData
                contentBinding.paymentMethodView.paymentMethodDetails = paymentMethod

                // Update balance
                val customerBalance = fundState.customerBalance
                contentBinding.txtCustomerBalance.run {
                    if (customerBalance == null) {
                        visibility = View.GONE
                    } else {
                        visibility = View.VISIBLE
                        MoneyTextBinder.setMonetaryText(this, customerBalance)
                    }
                }

                // The switch shows only for a method that is not default yet but can become
                // default, for example isDefault false and canSetAsDefault true.
                if (!paymentMethod.isDefault && paymentMethod.canSetAsDefault) {
                    contentBinding.switchDefault.visibility = View.VISIBLE
                    contentBinding.switchDefault.isChecked = checked
                } else {
                    contentBinding.switchDefault.visibility = View.GONE
                }
                if (paymentMethod.canBeDeactivated) {
                    contentBinding.txtDelete.visibility = View.VISIBLE
                    // Rebinding replaces the listener so the dialog gets the current title, code
                    // and id, and using the child manager makes this fragment the parent that the
                    // confirm button needs.
                    contentBinding.txtDelete.setOnClickListener {
                        FundDetailFragment.ConfirmDeleteDialogFragment.show(
                            fragment.childFragmentManager,
                            paymentMethod.title,
                            paymentMethod.paymentCode,
                            paymentMethod.id
                        )
                    }
                } else {
                    contentBinding.txtDelete.visibility = View.GONE
                }
            }
            is FundDetailViewModel.FundDetailState.DeletedState -> {
                contentBinding.loadingCover.showLoading(true)
                // The call is skipped if FragmentHelper finds no listener, which leaves the
                // loading cover showing.
                FragmentHelper.findCallback(FundDetailFragment.OnFundDeletedListener::class.java, fragment)?.onDeleted()
            }
        }
    }
}
