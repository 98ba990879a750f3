/*
 * Describes a list row for a payment method that cannot take added funds, bound by
 * AddFundNotAvailableViewHolder. Its id defaults to the view data's payment id and its spacing to
 * DisplayItemSpacing.DEFAULTS. AddFundNotAvailableDisplayItemComparator uses the id for row
 * identity and all three fields for content.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode

import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class AddFundNotAvailableDisplayItem(
    val paymentMethodViewData: PaymentMethodViewData.MethodViewData,
    val spacing: DisplayItemSpacing = DisplayItemSpacing.DEFAULTS,
    val id: String = paymentMethodViewData.paymentId
) : DisplayItem<AddFundNotAvailableViewHolder>(AddFundNotAvailableViewHolder::class.java),
    DiffItem<AddFundNotAvailableDisplayItem> {
    override fun isSameContent(other: AddFundNotAvailableDisplayItem): Boolean = AddFundNotAvailableDisplayItemComparator.fieldsEqual(this, other)

    override fun isSameItem(other: AddFundNotAvailableDisplayItem): Boolean = AddFundNotAvailableDisplayItemComparator.idsEqual(this, other)

    override fun bind(holder: AddFundNotAvailableViewHolder) {
        holder.bind(this)
    }
}
