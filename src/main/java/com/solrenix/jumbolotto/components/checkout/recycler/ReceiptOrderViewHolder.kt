/*
 * Holds one receipt order row shown as a card. On bind it maps the order's status to a badge
 * style, fills the card with the order and its messages, and forwards card taps to an optional
 * listener. Holders are built through a Dagger assisted factory: Dagger injects the image loader
 * and branding manager, while the caller supplies the view and listener. The listener is fixed per
 * factory, but the tapped order is captured on each bind.
 */
package com.solrenix.jumbolotto.components.checkout.recycler

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.checkout.ReceiptDisplayItems.ReceiptListener
import com.solrenix.jumbolotto.databinding.ViewHolderReceiptOrderBinding
import com.solrenix.jumbolotto.ui.checkout.ReceiptItemCardView
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.orders.BaseOrderDTO
import com.solrenix.services.dto.orders.OrderStatus
import com.solrenix.util.recyclerview.displayitem.ViewTypes.ViewHolderFactory
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

class ReceiptOrderViewHolder @AssistedInject constructor(
    imageLoader: ImageLoader,
    brandingManager: BrandingManager,
    @Assisted itemView: View,
    @Assisted val listener: ReceiptListener?
) : RecyclerView.ViewHolder(itemView) {

    private val binding = ViewHolderReceiptOrderBinding.bind(itemView)

    fun bind(order: BaseOrderDTO, messages: List<MessageDTO>?) {
        val orderId = order.id
        // A null status gives NONE, as do Emailed and Unknown. For example, Paid gives SUCCESS,
        // Migrating gives PENDING, and Failed gives ERROR.
        val orderStatus: ReceiptItemCardView.BadgeStyle = when (order.status?.toOrderStatus()) {
            null -> {
                ReceiptItemCardView.BadgeStyle.NONE
            }
            OrderStatus.Pending, OrderStatus.Migrating -> {
                ReceiptItemCardView.BadgeStyle.PENDING
            }
            OrderStatus.Purchased, OrderStatus.Paid -> {
                ReceiptItemCardView.BadgeStyle.SUCCESS
            }
            OrderStatus.Cancelling, OrderStatus.Cancelled, OrderStatus.Failed -> {
                ReceiptItemCardView.BadgeStyle.ERROR
            }
            OrderStatus.Emailed, OrderStatus.Unknown -> {
                ReceiptItemCardView.BadgeStyle.NONE
            }
        }
        // The root view is the card itself, so the badge and the order data go straight to it.
        binding.root.setBadgeStyle(orderStatus)
        binding.root.bindOrder(order, messages)

        // A fresh listener is attached on every bind so it captures this bind's order. A recycled
        // holder therefore reports the order it now shows, not one from an earlier bind.
        binding.root.listener = (object :
            ReceiptItemCardView.ItemClickListener {
            override fun onClick(v: ReceiptItemCardView) {
                listener?.onOrderClicked(order)
            }
        })
    }

    companion object {
        @JvmField
        @LayoutRes
        val VIEW_TYPE: Int = R.layout.view_holder_receipt_order

        /**
         * Every holder from this factory gets the same listener, while the injected dependencies
         * come from the assisted factory.
         */
        fun createFactory(
            assistedInjectFactory: AssistedFactory,
            listener: ReceiptListener?
        ): ViewHolderFactory<ReceiptOrderViewHolder> {

            return object : ViewHolderFactory<ReceiptOrderViewHolder>() {
                override fun createHolder(itemView: View): ReceiptOrderViewHolder {
                    return assistedInjectFactory.create(itemView, listener)
                }
            }
        }
    }

    /**
     * Dagger generates this factory. Only the view and listener are passed per call; the other
     * constructor arguments are injected.
     */
    @dagger.assisted.AssistedFactory
    interface AssistedFactory {
        fun create(itemView: View, listener: ReceiptListener?): ReceiptOrderViewHolder
    }
}
