/*
 * Wraps one add-funds payment method, its selection state and its spacing as a list row that an
 * AddFundViewHolder draws. Diffing goes through AddFundDisplayItemComparator, which matches rows
 * by the payment code's raw value and compares content using the view data, selection and padding.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode

import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class AddFundDisplayItem(
    val paymentMethodViewData: PaymentMethodViewData.MethodViewData,
    val isSelected: Boolean,
    val padding: DisplayItemSpacing
) : DisplayItem<AddFundViewHolder>(AddFundViewHolder::class.java),
    DiffItem<AddFundDisplayItem> {

    /**
     * Computed once at construction from the payment code, so two methods that share a code are
     * treated as the same row.
     */
    val paymentMethodId: String = paymentMethodViewData.paymentCode.rawValue

    override fun isSameContent(other: AddFundDisplayItem): Boolean = AddFundDisplayItemComparator.fieldsEqual(this, other)

    override fun isSameItem(other: AddFundDisplayItem): Boolean = AddFundDisplayItemComparator.idsEqual(this, other)

    override fun bind(holder: AddFundViewHolder) {
        holder.bind(this)
    }
}
