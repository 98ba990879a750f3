/*
 * Wraps an unavailable raffle offer as a list item. It binds to UnavailableRaffleViewHolder and
 * sends both diff checks to UnavailableRaffleDiffCallback.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items

import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 * The id defaults to the offer title, so two offers with the same title and no explicit id count
 * as the same row when diffing.
 */
data class UnavailableRaffleDisplayItem(
    val offer: ProductOfferRaffleTicketDTO,
    val id: String = offer.title,
    val spacing: DisplayItemSpacing = DisplayItemSpacing.NONE,
) : DisplayItem<UnavailableRaffleViewHolder>(UnavailableRaffleViewHolder::class.java), DiffItem<UnavailableRaffleDisplayItem> {

    override fun bind(holder: UnavailableRaffleViewHolder) {
        holder.bind(this)
    }

    override fun isSameContent(other: UnavailableRaffleDisplayItem): Boolean {
        return UnavailableRaffleDiffCallback.areContentsTheSame(this, other)

    }

    override fun isSameItem(other: UnavailableRaffleDisplayItem): Boolean {
        return UnavailableRaffleDiffCallback.areItemsTheSame(this, other)
    }
}
