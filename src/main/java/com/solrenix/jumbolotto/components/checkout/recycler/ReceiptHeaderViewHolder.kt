/*
 * Holds one receipt header row: an optional order-info line plus body text whose link phrase is
 * styled. A tap on the body is forwarded to an optional listener. The listener is fixed when the
 * holder is built by the factory, while both texts are reset on every bind, so a recycled holder
 * shows the latest order id.
 */
package com.solrenix.jumbolotto.components.checkout.recycler

import android.view.View
import android.widget.TextView
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.databinding.ViewHolderReceiptHeaderBinding
import com.solrenix.jumbolottolibrary.ui.ButterKnifeViewHolder
import com.solrenix.jumbolottolibrary.utils.StylePhrasesHelper
import com.solrenix.util.recyclerview.displayitem.ViewTypes.ViewHolderFactory

class ReceiptHeaderViewHolder(itemView: View, listener: OnHeaderClickListener?) :
    ButterKnifeViewHolder(itemView) {

    private val binding = ViewHolderReceiptHeaderBinding.bind(itemView)

    /**
     * The click handler is set once per holder, not on each bind. With a null listener, taps do
     * nothing.
     */
    init {
        binding.body.setOnClickListener {
            listener?.onClicked()
        }
    }

    interface OnHeaderClickListener {
        fun onClicked()
    }

    fun bindOrderId(orderId: String?) {
        // Null, empty or whitespace-only ids hide the line entirely instead of formatting a blank
        // id.
        if (orderId.isNullOrBlank()) {
            binding.txtOrderInfo.visibility = View.GONE
        } else {
            binding.txtOrderInfo.visibility = View.VISIBLE
            binding.txtOrderInfo.text = binding.txtOrderInfo.context.resources.getString(R.string.checkout_receipt_order_info, orderId)
        }

        // The body is rebuilt on every bind from string resources, and the SPANNABLE buffer keeps
        // the style spans applied to the link phrase.
        binding.body.setText(
            StylePhrasesHelper.styleWords(
                binding.root.context.getString(R.string.checkout_receipt_header_body),
                binding.root.context.getString(R.string.checkout_receipt_header_body_upcoming_tickets_link_text),
                StylePhrasesHelper.getBoldLinkStyles(
                    binding.root.context
                )
            ),
            TextView.BufferType.SPANNABLE
        )
    }

    companion object {

        /**
         * The layout resource id also serves as this row's view type.
         */
        @JvmField
        @LayoutRes
        val VIEW_TYPE: Int = R.layout.view_holder_receipt_header

        /**
         * Every holder created by the returned factory shares the one listener passed here.
         */
        fun createFactory(listener: OnHeaderClickListener?): ViewHolderFactory<ReceiptHeaderViewHolder> {
            return object : ViewHolderFactory<ReceiptHeaderViewHolder>() {
                override fun createHolder(itemView: View): ReceiptHeaderViewHolder {
                    return ReceiptHeaderViewHolder(itemView, listener)
                }
            }
        }
    }
}
