/*
 * Diff rules for unavailable raffle rows: two items are the same row when identical or when their
 * ids are equal. They are unchanged when offer, id and spacing all compare equal.
 */
package com.solrenix.jumbolottolibrary.ui.productoffer.items

internal object UnavailableRaffleDiffCallback {

    fun areItemsTheSame(oldItem: UnavailableRaffleDisplayItem, newItem: UnavailableRaffleDisplayItem): Boolean {
        return oldItem === newItem || oldItem.id == newItem.id
    }

    fun areContentsTheSame(oldItem: UnavailableRaffleDisplayItem, newItem: UnavailableRaffleDisplayItem): Boolean {
        return oldItem === newItem || (
            oldItem.offer == newItem.offer &&
                oldItem.id == newItem.id &&
                oldItem.spacing == newItem.spacing
            )
    }
}
