/*
 * Diff rules for lottery syndicate rows: rows match when identical or when their productOfferKey
 * is equal. A matched row is unchanged only when syndicates, offer, key, label and padding all
 * compare equal.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items

internal object LotteryTicketDiffCallback {

    fun areItemsTheSame(oldItem: LotterySyndicatesDisplayItem, newItem: LotterySyndicatesDisplayItem): Boolean {
        return oldItem === newItem || oldItem.productOfferKey == newItem.productOfferKey
    }

    fun areContentsTheSame(
        oldItem: LotterySyndicatesDisplayItem,
        newItem: LotterySyndicatesDisplayItem
    ): Boolean {
        // Relies on equals of the syndicates and offer values, so their types decide how deep this
        // check goes.
        return oldItem === newItem || (
            oldItem.syndicates == newItem.syndicates &&
                oldItem.productOffer == newItem.productOffer &&
                oldItem.productOfferKey == newItem.productOfferKey &&
                oldItem.label == newItem.label &&
                oldItem.padding == newItem.padding
            )
    }
}
