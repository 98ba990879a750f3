/*
 * A raffle ticket offer shown in the product offer list and bound to a RaffleTicketHolder.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items

import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.services.dto.ProductOfferRaffleTicketDTO

class RaffleDisplayItem(
    raffle: ProductOfferRaffleTicketDTO,
    label: String?,
    padding: DisplayItemSpacing,
) : ProductOfferDisplayItem<RaffleDisplayItem, RaffleTicketHolder, ProductOfferRaffleTicketDTO>(
    productOffer = raffle,
    label = label,
    padding = padding,
    holderType = RaffleTicketHolder::class.java
) {
    /**
     * Resolves to the RaffleDisplayItem overloads in RaffleDiffs by argument type. Items with the
     * same title-derived key therefore count as the same item.
     */
    override fun isSameItem(other: RaffleDisplayItem): Boolean {
        return itemsEqual(this, other)
    }

    override fun isSameContent(other: RaffleDisplayItem): Boolean {
        return contentsEqual(this, other)
    }

    override fun bind(holder: RaffleTicketHolder) {
        holder.bind(this)
    }
}
