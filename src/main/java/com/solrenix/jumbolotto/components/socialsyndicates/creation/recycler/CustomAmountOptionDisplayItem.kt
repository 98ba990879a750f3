/*
 * Describes one custom-amount option row with its entered amount, selection and bounds. It binds
 * by handing itself to CustomAmountOptionViewHolder.bind and answers identity and content checks
 * through CustomAmountOptionDiffCallback.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler

import app.display.diff.DiffItem
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

class CustomAmountOptionDisplayItem(
    val id: String,
    val amount: MonetaryAmountDTO?,
    val selected: Boolean,
    val minAmount: MonetaryAmountDTO?,
    val maxAmount: MonetaryAmountDTO?,
) : DisplayItem<CustomAmountOptionViewHolder>(CustomAmountOptionViewHolder::class.java), DiffItem<CustomAmountOptionDisplayItem> {

    /**
     * Identity rests on id alone, after a reference check.
     */
    override fun isSameItem(other: CustomAmountOptionDisplayItem): Boolean = CustomAmountOptionDiffCallback.areItemsTheSame(this, other)

    override fun isSameContent(other: CustomAmountOptionDisplayItem): Boolean = CustomAmountOptionDiffCallback.areContentsTheSame(this, other)

    override fun bind(holder: CustomAmountOptionViewHolder) {
        holder.bind(this)
    }
}
