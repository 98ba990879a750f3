/*
 * Describes one quick pick option row that PickViewHolder renders. The list diff delegates
 * identity and content checks to the shared quick pick comparison functions, and bind hands the
 * whole item to the holder.
 */
package com.solrenix.jumbolotto.components.ticket.creation.components.recycler

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.utils.AnalyticsUtil
import com.solrenix.services.dto.BaseCartItemRequestDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 * Being a data class gives field-by-field equals, but the diff methods below do not use it. They
 * go through the shared comparison functions instead.
 */
data class QuickPickDisplayItem(
    @DrawableRes val cardImage: Int,
    @StringRes val descriptionResource: Int,
    @StringRes val gameName: Int,
    val request: BaseCartItemRequestDTO,
    val quantity: Int,
    val amount: MonetaryAmountDTO,
    val analyticsData: AnalyticsUtil.AddToCartAnalyticsData
) : DisplayItem<PickViewHolder>(
    PickViewHolder::class.java
),
    DiffItem<QuickPickDisplayItem> {

    override fun isSameItem(other: QuickPickDisplayItem): Boolean {
        return areQuickPickItemsTheSame(this, other)
    }

    override fun isSameContent(other: QuickPickDisplayItem): Boolean {
        return areQuickPickContentsTheSame(this, other)
    }

    override fun bind(holder: PickViewHolder) {
        holder.bind(this)
    }
}
