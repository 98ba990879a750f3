/*
 * Matches two SoldOutItem values by itemId only; contentsMatch compares no other field, so it
 * gives the same result as idMatch and items sharing an itemId always count as unchanged.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object HeaderDiffCallback {
    @JvmStatic
    fun idMatch(oldItem: SoldOutItem, newItem: SoldOutItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
    }

    @JvmStatic
    fun contentsMatch(oldItem: SoldOutItem, newItem: SoldOutItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
    }
}
