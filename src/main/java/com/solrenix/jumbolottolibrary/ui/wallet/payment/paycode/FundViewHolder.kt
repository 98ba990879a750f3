/*
 * Binds a FundDisplayItem into a payment method row. It derives from the view data's isEnabled
 * whether actions and clicks are allowed, and passes the details, action mode and card flag to the
 * embedded PaymentMethodView. An item in progress shows a progress overlay and disables the whole
 * row.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode

import android.view.View
import androidx.core.view.isVisible
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.binding.ViewHolderWalletFundBinding
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodView
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData

class FundViewHolder(itemView: View) : PaymentMethodViewHolder(itemView) {

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.view_holder_wallet_fund
    }

    private val binding = ViewHolderWalletFundBinding.bind(itemView)

    fun bind(item: FundDisplayItem) {
        val paymentMethodViewData = item.paymentMethodViewData

        val methodId = when (paymentMethodViewData) {
            is PaymentMethodViewData.SelectPaymentViewData -> paymentMethodViewData.id
            else -> null
        }

        this.paymentMethodViewData = paymentMethodViewData
        actionsVisible = paymentMethodViewData.isEnabled
        enabled = actionsVisible
        itemView.isSelected = item.isSelected
        // A disabled method forces ActionMode.DISABLED whatever mode the item requests.
        binding.paymentMethodView.actionMode =
            if (actionsVisible) item.actionMode else PaymentMethodView.ActionMode.DISABLED
        binding.paymentMethodView.paymentMethodDetails = item.paymentMethodViewData
        // Row enablement follows whether the view shows an action, so the action mode and details
        // must be set first. The in-progress branch below can then override it to false.
        itemView.isEnabled = binding.paymentMethodView.isActionShown()
        if (item.inProgress) {
            binding.progressFrame.isVisible = true
            itemView.isEnabled = false
        } else {
            binding.progressFrame.isVisible = false
        }
        binding.paymentMethodView.showCard = item.showCard
        item.padding.applyPadding(itemView)
    }
}
