/*
 * Binds an AddFundDisplayItem into a selectable add-funds row, storing the view data and enabled
 * flag in the PaymentMethodViewHolder base so its click handler can report a selection. Disabled
 * methods show a reason line and disable the title and subtitle.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode

import android.view.View
import androidx.core.view.isVisible
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.binding.ViewHolderWalletAddFundBinding
import com.solrenix.jumbolottolibrary.ui.setDefaultMediumFont
import com.solrenix.services.dto.payment.PaymentMethodDTO

class AddFundViewHolder(itemView: View) : PaymentMethodViewHolder(itemView) {

    companion object {
        @JvmField
        val VIEW_TYPE = R.layout.view_holder_wallet_add_fund
    }

    private val binding = ViewHolderWalletAddFundBinding.bind(itemView)

    init {
        // Set once per holder, because bind never changes the title font and recycled rows keep
        // it.
        setDefaultMediumFont(binding.textTitle)
    }

    fun bind(item: AddFundDisplayItem) {
        val paymentMethod = item.paymentMethodViewData
        // Stored on the base class, whose click handler passes this data to the listener.
        paymentMethodViewData = paymentMethod
        itemView.isSelected = item.isSelected
        // The tag carries paymentId, while the item's diff identity uses the payment code's raw
        // value.
        itemView.setTag(R.id.tag_payment_method_id, item.paymentMethodViewData.paymentId)
        binding.textTitle.text = paymentMethod.getTitleText(itemView.context)
        binding.textSubtitle.text = paymentMethod.getSubtitleText(itemView.context)
        binding.textSubtitle.isVisible = !binding.textSubtitle.text.isNullOrBlank()
        // When canSaveFunds is false, the base-class click handler ignores taps on this row.
        enabled = item.paymentMethodViewData.canSaveFunds
        binding.imageActionIcon.setImageResource(
            when (item.paymentMethodViewData.paymentCode) {
                // PayPal rows show the method's own logo; every other code shows the generic
                // add-fund icon.
                PaymentMethodDTO.PaymentCode.PAYPAL ->
                    item.paymentMethodViewData.logoResId
                else -> R.drawable.ic_add_fund
            }
        )
        binding.imageActionIcon.isEnabled = enabled
        if (enabled) {
            binding.textDisabledReason.isVisible = false
            binding.textTitle.isEnabled = true
            binding.textSubtitle.isEnabled = true
        } else {
            binding.textDisabledReason.isVisible = true
            binding.textDisabledReason.text = item.paymentMethodViewData.canSaveFundsReason
                ?: binding.root.context.getString(
                    R.string.add_fund_not_available_message,
                    paymentMethod.getTitleText(binding.root.context)
                )
            binding.textTitle.isEnabled = false
            binding.textSubtitle.isEnabled = false
        }
        item.padding.applyPadding(itemView)
    }
}
