/*
 * Decides, for list diffing of customer balance rows, whether two items are the same row
 * (identical or equal id) and whether a matched row's shown data is unchanged.
 */
package com.solrenix.jumbolottolibrary.ui.money

internal object CustomerBalanceDiffCallback {

    fun areItemsTheSame(oldItem: CustomerBalanceDisplayItem, newItem: CustomerBalanceDisplayItem): Boolean {
        return oldItem === newItem || oldItem.id == newItem.id
    }

    fun areContentsTheSame(oldItem: CustomerBalanceDisplayItem, newItem: CustomerBalanceDisplayItem): Boolean {
        // The id is compared here too, so rows with equal amounts but different ids never count as
        // unchanged.
        return oldItem === newItem ||
            (
                oldItem.id == newItem.id &&
                    oldItem.availableFunds == newItem.availableFunds &&
                    oldItem.balance == newItem.balance &&
                    oldItem.spacing == newItem.spacing
                )
    }
}
