/*
 * Decides whether two ExpandableContentCardDisplayItem values are the same card, by id, and
 * whether their content matches; identical references return true at once in both checks.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object ExpandableContentCardDiffCallback {
    fun idMatch(
        oldItem: ExpandableContentCardDisplayItem,
        newItem: ExpandableContentCardDisplayItem
    ): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.id == newItem.id
    }

    fun contentsMatch(
        oldItem: ExpandableContentCardDisplayItem,
        newItem: ExpandableContentCardDisplayItem
    ): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // Content also needs an equal hashCode field, heading and paragraph, while spacing must be
        // the very same object (===), not merely equal.
        return oldItem.id == newItem.id
                && oldItem.hashCode == newItem.hashCode
                && oldItem.heading == newItem.heading
                && oldItem.paragraph == newItem.paragraph
                && oldItem.spacing === newItem.spacing
    }
}
