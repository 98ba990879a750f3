/*
 * Describes a funding-source row drawn by FundViewHolder, carrying the payment method view data
 * plus selection, action mode, progress, padding and card visibility. As a plain class it has no
 * generated equals, so diffing goes entirely through FundDisplayItemComparator, keyed on the view
 * data's payment id.
 */
package com.solrenix.jumbolottolibrary.ui.wallet.payment.paycode

import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodView
import com.solrenix.jumbolottolibrary.ui.wallet.payment.PaymentMethodViewData
import com.solrenix.util.recyclerview.displayitem.DisplayItem

class FundDisplayItem(
    val paymentMethodViewData: PaymentMethodViewData,
    val isSelected: Boolean,
    val actionMode: PaymentMethodView.ActionMode,
    val inProgress: Boolean,
    val padding: DisplayItemSpacing,
    val showCard: Boolean
) : DisplayItem<FundViewHolder>(FundViewHolder::class.java),
    DiffItem<FundDisplayItem> {

    val paymentMethodId: String = paymentMethodViewData.paymentId

    override fun isSameContent(other: FundDisplayItem): Boolean = FundDisplayItemComparator.fieldsEqual(this, other)

    override fun isSameItem(other: FundDisplayItem): Boolean = FundDisplayItemComparator.idsEqual(this, other)

    override fun bind(holder: FundViewHolder) {
        holder.bind(this)
    }
}
