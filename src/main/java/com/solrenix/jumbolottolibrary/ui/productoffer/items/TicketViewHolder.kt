/*
 * A RecyclerView holder for a product offer ticket card that reports taps to a
 * TicketClickListener. The companion gives the layout id used as the view type and builds a
 * factory that creates holders with a shared listener. Each holder wires its click handler once,
 * when it is created.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items

import android.view.View
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolottolibrary.R
import com.solrenix.jumbolottolibrary.binding.AmountCardBinding
import com.solrenix.jumbolottolibrary.ui.productoffer.UpcomingDrawDisplayInfo
import com.solrenix.jumbolottolibrary.utils.image.ImageLoader
import com.solrenix.services.dto.ProductOfferDTO
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO
import com.solrenix.util.recyclerview.displayitem.ViewTypes

class TicketViewHolder(
    view: View,
    upcomingDrawDisplayInfoFactory: UpcomingDrawDisplayInfo.DisplayInfoFactory,
    imageLoader: ImageLoader,
    val listener: TicketClickListener
) : RecyclerView.ViewHolder(view) {

    companion object Factory {
        @JvmField
        @LayoutRes
        val VIEW_TYPE: Int = R.layout.view_holder_product_offer_ticket

        fun createDisplayItem(
            upcomingDrawDisplayInfoFactory: UpcomingDrawDisplayInfo.DisplayInfoFactory,
            imageLoader: ImageLoader,
            listener: TicketClickListener
        ): ViewTypes.ViewHolderFactory<TicketViewHolder> {
            // Each createHolder call builds a new holder around the same factory, image loader and
            // listener captured here.
            return object : ViewTypes.ViewHolderFactory<TicketViewHolder>() {
                override fun createHolder(itemView: View): TicketViewHolder {
                    return TicketViewHolder(
                        itemView,
                        upcomingDrawDisplayInfoFactory,
                        imageLoader,
                        listener
                    )
                }
            }
        }
    }

    private var ticket: ProductOfferLotteryTicketDTO? = null
    private var selectedKey: String? = null


    /**
     * The binding happens once per holder, so a recycled holder keeps this listener. The listener
     * reads ticket and selectedKey at tap time, and a tap while ticket is null does nothing.
     */
    init {
        AmountCardBinding.bind(itemView).run {
            card.setOnClickListener {
                ticket?.let { listener.onTicketClicked(it, selectedKey) }
            }
        }
    }

    interface TicketClickListener {
        fun onTicketClicked(ticket: ProductOfferDTO, key: String?)
    }
}
