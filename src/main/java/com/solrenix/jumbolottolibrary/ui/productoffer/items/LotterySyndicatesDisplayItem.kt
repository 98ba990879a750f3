/*
 * A product offer list item that pairs a lottery ticket offer with a list of syndicate offers,
 * shown through a SyndicateHolder.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items

import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.services.dto.ProductOfferLotteryTicketDTO
import com.solrenix.services.dto.ProductOfferSyndicateDTO
import com.solrenix.util.collections.ImmutableList

class LotterySyndicatesDisplayItem(
    lottery: ProductOfferLotteryTicketDTO,
    @JvmField val syndicates: ImmutableList<ProductOfferSyndicateDTO>,
    label: String?,
    padding: DisplayItemSpacing,
) : ProductOfferDisplayItem<LotterySyndicatesDisplayItem, SyndicateHolder, ProductOfferLotteryTicketDTO>(
    productOffer = lottery,
    label = label,
    padding = padding,
    holderType = SyndicateHolder::class.java
) {
    /**
     * Diffing goes through LotteryTicketDiffCallback rather than the itemsEqual and contentsEqual
     * helpers of this package.
     */
    override fun isSameItem(other: LotterySyndicatesDisplayItem): Boolean {
        return LotteryTicketDiffCallback.areItemsTheSame(this, other)
    }

    override fun isSameContent(other: LotterySyndicatesDisplayItem): Boolean {
        return LotteryTicketDiffCallback.areContentsTheSame(this, other)
    }

    /**
     * Passes the whole item, so the holder can read syndicates as well as the base fields.
     */
    override fun bind(holder: SyndicateHolder) {
        holder.bind(this)
    }
}
