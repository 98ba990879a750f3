/*
 * Shows a customer balance row in one text view whose binding is made once per holder. bind either
 * fills the range text or collapses the row.
 */
package com.solrenix.jumbolottolibrary.ui.money

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.binding.TextViewBinding

class CustomerBalanceViewHolder(
    itemView: View
) : RecyclerView.ViewHolder(itemView) {

    companion object {
        @JvmField
        val VIEW_TYPE: Int = R.layout.customer_balance_item
    }

    private val binding: TextViewBinding = TextViewBinding.bind(itemView)

    fun bind(item: CustomerBalanceDisplayItem) {
        if (item.availableFunds != null && item.balance != null) {
            // Resets the height cap because a recycled holder may still be collapsed to 0 from an
            // earlier item with no amounts.
            binding.root.maxHeight = Int.MAX_VALUE
            itemView.visibility = View.VISIBLE
            MoneyTextBinder.setMonetaryRangeText(binding.root, item.availableFunds, item.balance)
        } else {
            // Collapse the row while no amounts are known
            binding.root.maxHeight = 0
        }

        // Padding is applied on both paths, so collapsed rows keep their spacing settings.
        item.spacing.applyPadding(binding.root)
    }
}
