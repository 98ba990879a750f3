/*
 * Decides whether two CountdownDisplayItem values are the same entry, by id, and whether they also
 * hold the same draw number, draw date, close date and spacing.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object CountdownDiffCallback {
    fun idMatch(oldItem: CountdownDisplayItem, newItem: CountdownDisplayItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.id == newItem.id
    }

    fun contentsMatch(oldItem: CountdownDisplayItem, newItem: CountdownDisplayItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // spacing is checked by reference (===), so an equal but separate spacing object makes the
        // contents differ.
        return oldItem.id == newItem.id
                && oldItem.drawNumber == newItem.drawNumber
                && oldItem.drawDate == newItem.drawDate
                && oldItem.closeDate == newItem.closeDate
                && oldItem.spacing === newItem.spacing
    }
}
