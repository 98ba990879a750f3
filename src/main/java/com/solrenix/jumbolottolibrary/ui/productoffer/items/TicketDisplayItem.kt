/*
 * A lottery ticket offer shown as a play card in the product offer list.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items

import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO

class TicketDisplayItem(
    lottery: ProductOfferLotteryTicketDTO,
    label: String?,
    padding: DisplayItemSpacing,
) : ProductOfferDisplayItem<TicketDisplayItem, PlayCardHolder, ProductOfferLotteryTicketDTO>(
    productOffer = lottery,
    label = label,
    padding = padding,
    holderType = PlayCardHolder::class.java
) {
    /**
     * Uses the TicketDisplayItem overloads in TicketDiffs. The key defaults to the offer title, so
     * two offers with the same title, or two without one, count as one item.
     */
    override fun isSameItem(other: TicketDisplayItem): Boolean {
        return itemsEqual(this, other)
    }

    override fun isSameContent(other: TicketDisplayItem): Boolean {
        return contentsEqual(this, other)
    }

    override fun bind(holder: PlayCardHolder) {
        holder.bind(this)
    }
}
