/*
 * Base holder for a draw row. It fills the parts every row type shares: logo, date, draw number
 * and orders list. It then passes the draw-specific part to bindDetails in the subclass. bindDraw
 * stores the draw that the row click reports. Events from the orders view are forwarded to one
 * DrawItemListener, and a null listener drops every event.
 */
package com.solrenix.jumbolotto.components.results.recycler

import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.lottery.ProductOfferHelper
import com.solrenix.jumbolotto.au.play.R
import com.solrenix.jumbolotto.components.ticket.creation.TicketCreationAction
import com.solrenix.jumbolotto.ui.OrdersForDrawView
import com.solrenix.jumbolottolibrary.analytics.segment.ProductSource
import com.solrenix.jumbolottolibrary.components.BrandingManager
import com.solrenix.jumbolottolibrary.utils.FormatUtil
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.DrawDTO
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.orders.BaseOrderDTO

abstract class DrawViewHolder<CommonViewBinding : DrawViewHolder.CommonDrawBinding>(
    itemView: View,
    val binding: CommonViewBinding,
    private val brandingManager: BrandingManager,
    private val imageLoader: ImageLoader,
    val listener: DrawItemListener?,
) : RecyclerView.ViewHolder(itemView) {

    /**
     * Set only by bindDraw. Clicking the row before the first bind does nothing.
     */
    var draw: DrawDTO? = null
        private set

    init {
        itemView.setOnClickListener {
            draw?.let { listener?.onDrawClicked(it) }
        }

        binding.ordersView.setListener(object : OrdersForDrawView.OrdersForDrawListener {
            override fun onOrderSelected(sender: OrdersForDrawView, order: BaseOrderDTO) {
                listener?.onOrderSelected(order)
            }

            override fun onSeeMoreTickets(sender: OrdersForDrawView, draw: DrawDTO) {
                listener?.onDrawOrdersRequested(draw)
            }

            override fun onCreateTicket(
                sender: OrdersForDrawView,
                offer: ProductOfferDTO,
                action: TicketCreationAction,
                source: ProductSource,
            ) {
                listener?.onOfferTicketCreation(offer, action, source)
            }

            override fun onOrderAction(sender: OrdersForDrawView, order: BaseOrderDTO) {
                listener?.onOrderRemoved(order)
            }

            override fun onOrderViewed(sender: OrdersForDrawView, order: BaseOrderDTO) {
                listener?.onOrderCancelled(order)
            }
        })
    }

    /**
     * Called last by bindDraw, after the shared views are set. nextDraw may be null when no offer
     * matches the draw.
     */
    protected abstract fun bindDetails(
        draw: DrawDTO,
        branding: BrandTheme,
        nextDraw: ProductOfferDTO?,
        hasOrders: Boolean,
        showUpcomingPrize: Boolean,
    )

    fun bindDraw(
        draw: DrawDTO,
        replayingOrders: List<String>?,
        productOffers: List<ProductOfferDTO>?,
        canViewOrders: Boolean,
        canShowUpcomingPrize: Boolean,
        source: ProductSource?,
    ) {
        this.draw = draw

        val lottery = draw.lotteryDTO
        // Branding is looked up by lottery id and is used for both the logo and bindDetails.
        val branding = brandingManager.getBranding(lottery.id)
        imageLoader.loadLogoImage(branding, binding.logoImage)
        binding.logoImage.contentDescription = lottery.name

        // The date view is shown when drawDate is non-null and hidden otherwise, so a reused
        // holder never shows a stale date.
        draw.drawDate?.let {
            binding.dateText.text = FormatUtil.formatDateMedium(itemView.context, it)
            binding.dateText.visibility = View.VISIBLE
        }
            ?: run { binding.dateText.visibility = View.GONE }

        // Orders show only if the user may view them and at least one exists. For example,
        // canViewOrders true with null customerData gives a count of 0 and hides the list.
        val hasOrders = canViewOrders && (draw.customerData?.orders?.size ?: 0) > 0
        if (hasOrders) {
            binding.ordersView.visibility = View.VISIBLE
            // A null source is passed on as ProductSource.UNKNOWN, because setData takes a
            // non-null source.
            binding.ordersView.setData(
                draw,
                replayingOrders,
                productOffers,
                false,
                source ?: ProductSource.UNKNOWN,
            )
        } else {
            binding.ordersView.visibility = View.GONE
        }

        // Both null and an empty string hide the number row.
        if (draw.number.isNullOrEmpty()) {
            binding.numberText.visibility = View.GONE
        } else {
            binding.numberText.visibility = View.VISIBLE
            binding.numberText.text = itemView.context.getString(
                R.string.account_ticket_details_list_text_draw_no,
                draw.number,
            )
        }

        // hasOrders is the same value that decided the orders view, so the detail view and the
        // orders list agree.
        bindDetails(
            draw,
            branding,
            ProductOfferHelper.findMatchingOffer(productOffers, draw),
            hasOrders,
            canShowUpcomingPrize,
        )
    }

    /**
     * Receives row-level clicks and the events forwarded from the orders view.
     */
    interface DrawItemListener {
        fun onDrawClicked(draw: DrawDTO)
        fun onDrawOrdersRequested(draw: DrawDTO)
        fun onOfferTicketCreation(
            offer: ProductOfferDTO,
            action: TicketCreationAction,
            source: ProductSource,
        )
        fun onOrderSelected(order: BaseOrderDTO)
        fun onOrderCancelled(order: BaseOrderDTO)
        fun onOrderRemoved(order: BaseOrderDTO)
    }

    /**
     * Each subclass's binding exposes these views, so this base class can fill them without
     * knowing the layout.
     */
    interface CommonDrawBinding {
        val logoImage: ImageView
        val dateText: TextView
        val numberText: TextView
        val ordersView: OrdersForDrawView
    }
}
