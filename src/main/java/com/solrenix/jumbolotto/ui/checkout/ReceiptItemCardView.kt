/*
 * Shows one order on a receipt by binding it into an embedded OrderCardView, with optional message
 * text below and a status badge image. bindOrder swaps the plain card for the order card and
 * forwards only order clicks to the listener. setBadgeStyle is independent of binding and can be
 * called before or after it. Instance state is frozen and thawed for this view alone, so its
 * children's state is not saved through this path.
 */
package com.solrenix.jumbolotto.ui.checkout

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.util.SparseArray
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.annotation.DrawableRes
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction
import com.solrenix.jumbolotto.databinding.ViewReceiptItemCardBinding
import com.solrenix.jumbolotto.ui.ticket.OrderCardView
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource
import com.solrenix.jumbolottolibrary.utils.MessageHelper
import com.solrenix.services.common.dto.MessageDTO
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.orders.BaseOrderDTO

class ReceiptItemCardView(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs) {

    interface ItemClickListener {
        fun onClick(view: ReceiptItemCardView)
    }

    /**
     * Clicks are dropped while this is null; the callback receives this card, not the inner
     * OrderCardView.
     */
    var listener: ItemClickListener? = null

    /**
     * A zero imageResource, used only by NONE, is the marker setBadgeStyle checks to clear the
     * image instead of loading a resource.
     */
    enum class BadgeStyle(val debugContentDescription: String, @DrawableRes val imageResource: Int) {
        SUCCESS("purchase-success", R.drawable.ic_receipt_status_success_24),
        ERROR("purchase-error", R.drawable.ic_exclamation_error500_24),
        PENDING("purchase-pending", R.drawable.ic_receipt_status_pending_24),
        NONE("purchase-unknown", 0)
    }

    /**
     * Inflating with this view as parent attaches the layout's views directly under this
     * FrameLayout.
     */
    private val binding: ViewReceiptItemCardBinding =
        ViewReceiptItemCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        if (!isInEditMode) {
            // Giving the badge the card's elevation puts both in the same z layer, so the card's
            // elevation does not place it above the badge; skipped in edit mode.
            binding.imgBadge.elevation = binding.card.elevation
            binding.card.contentDescription = "receiptItemCard"
        }
    }

    fun bindOrder(order: BaseOrderDTO, messages: List<MessageDTO>?) {

        binding.orderCard.bindOrder(order, null, OrderCardView.DisplayContext.Default, false, ProductSource.UNKNOWN)
        // Replaced on every bind, so repeated binds never stack listeners; replay, settings and
        // action clicks are ignored here.
        binding.orderCard.listener = object : OrderCardView.Listener {
            override fun onOrderClicked(sender: OrderCardView, order: BaseOrderDTO) {
                listener?.onClick(this@ReceiptItemCardView)
            }

            override fun onReplayClicked(sender: OrderCardView, order: BaseOrderDTO) { /* no-op */ }

            override fun onSettingsClicked(sender: OrderCardView, order: BaseOrderDTO) { /* no-op */ }

            override fun onActionClicked(
                sender: OrderCardView,
                offer: ProductOfferDTO,
                action: TicketCreationAction,
                source: ProductSource
            ) { /* no-op */
            }
        }
        // The plain card and the order card are alternatives, and binding an order always selects
        // the order card.
        binding.card.visibility = View.GONE
        binding.orderCard.visibility = View.VISIBLE

        // Only null hides the text; an empty list still leaves the text view visible with whatever
        // concatenating nothing yields.
        if (messages != null) {
            binding.txtMessages.text = MessageHelper.concatenateMessages(messages, "\n")
            binding.txtMessages.visibility = View.VISIBLE
        } else {
            binding.txtMessages.visibility = View.GONE
        }
    }

    // Only this view's own state is restored, not that of its children
    override fun dispatchRestoreInstanceState(container: SparseArray<Parcelable>) {
        dispatchThawSelfOnly(container)
    }

    // Only this view's own state is saved, not that of its children
    override fun dispatchSaveInstanceState(container: SparseArray<Parcelable>) {
        dispatchFreezeSelfOnly(container)
    }

    fun setBadgeStyle(badgeStyle: BadgeStyle) {
        if (badgeStyle.imageResource == 0) {
            binding.imgBadge.setImageBitmap(null)
        } else {
            binding.imgBadge.setImageResource(badgeStyle.imageResource)
        }
        // Updated in every case, so NONE leaves "purchase-unknown" as the description even though
        // no image is shown.
        binding.imgBadge.contentDescription = badgeStyle.debugContentDescription
    }
}
