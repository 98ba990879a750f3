/*
 * Binds an unavailable-funding row: tags the root view with the item's id, shows a message, then
 * applies the item's spacing as padding.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.binding.ViewHolderWalletAddFundNotAvailableBinding

class AddFundNotAvailableViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.view_holder_wallet_add_fund_not_available
    }

    private val binding = ViewHolderWalletAddFundNotAvailableBinding.bind(itemView)

    fun bind(item: AddFundNotAvailableDisplayItem) {
        binding.root.setTag(R.id.tag_payment_method_id, item.id)
        // The view data's reason text wins; when it is null, a formatted fallback message naming
        // the method is shown instead.
        binding.txtMessage.text = item.paymentMethodViewData.canSaveFundsReason
            ?: binding.root.context.getString(R.string.add_fund_not_available_message, item.paymentMethodViewData.methodName)

        item.spacing.applyPadding(binding.root)
    }
}
