/*
 * Builds the immutable list item for one customer balance row and ties it to its view holder and
 * its diff rules. Factory methods fill the two amounts as empty, from one amount used twice, or
 * from a customer record. bind passes the item to the holder. Both diff checks delegate to
 * CustomerBalanceDiffCallback, so the list and the callback always agree.
 */
package com.solrenix.jumbolottolibrary.ui.money

import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.services.dto.CustomerDTO
import com.solrenix.services.dto.MonetaryAmountDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class CustomerBalanceDisplayItem(
    val id: String,
    val availableFunds: MonetaryAmountDTO?,
    val balance: MonetaryAmountDTO?,
    val spacing: DisplayItemSpacing,
) : DisplayItem<CustomerBalanceViewHolder>(CustomerBalanceViewHolder::class.java), DiffItem<CustomerBalanceDisplayItem> {

    companion object {

        @JvmStatic
        @JvmOverloads
        fun create(
            id: String,
            spacing: DisplayItemSpacing = DisplayItemSpacing.NONE,
        ): CustomerBalanceDisplayItem {
            // With both amounts null, the view holder collapses the row to zero height until
            // amounts are known.
            return CustomerBalanceDisplayItem(
                id,
                availableFunds = null,
                balance = null,
                spacing = spacing
            )
        }

        fun createWithAmount(
            id: String,
            amount: MonetaryAmountDTO,
            spacing: DisplayItemSpacing = DisplayItemSpacing.NONE,
        ): CustomerBalanceDisplayItem {
            // The one amount becomes both ends of the range text the holder shows.
            return CustomerBalanceDisplayItem(
                id,
                availableFunds = amount,
                balance = amount,
                spacing = spacing
            )
        }

        @JvmStatic
        fun fromCustomer(
            id: String,
            customer: CustomerDTO,
        ): CustomerBalanceDisplayItem {
            // Spacing is fixed to NONE here, while the other factories accept a spacing argument.
            return CustomerBalanceDisplayItem(
                id,
                availableFunds = customer.availableFunds,
                balance = customer.balance,
                spacing = DisplayItemSpacing.NONE
            )
        }
    }

    override fun bind(holder: CustomerBalanceViewHolder) {
        holder.bind(this)
    }

    override fun isSameContent(other: CustomerBalanceDisplayItem): Boolean {
        return CustomerBalanceDiffCallback.areContentsTheSame(this, other)
    }

    override fun isSameItem(other: CustomerBalanceDisplayItem): Boolean {
        return CustomerBalanceDiffCallback.areItemsTheSame(this, other)
    }
}
