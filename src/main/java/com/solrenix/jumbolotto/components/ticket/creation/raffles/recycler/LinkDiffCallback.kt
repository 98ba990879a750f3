/*
 * Decides whether two VirtualTourItem values are the same entry, by equal itemId, and whether they
 * also carry an equal tour; a shared reference matches in both checks without reading fields.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object LinkDiffCallback {
    @JvmStatic
    fun idMatch(oldItem: VirtualTourItem, newItem: VirtualTourItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
    }

    @JvmStatic
    fun contentsMatch(oldItem: VirtualTourItem, newItem: VirtualTourItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
                && oldItem.tour == newItem.tour
    }
}
