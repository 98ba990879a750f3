/*
 * Compares two HomeInformationItem values by itemId for identity, and for content also by content,
 * index and spacing.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

object TimerDiffCallback {
    @JvmStatic
    fun idMatch(oldItem: HomeInformationItem, newItem: HomeInformationItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        return oldItem.itemId == newItem.itemId
    }


    @JvmStatic
    fun contentsMatch(oldItem: HomeInformationItem, newItem: HomeInformationItem): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // spacing is compared with == (equals), unlike the === reference check in
        // CountdownDiffCallback and ExpandableContentCardDiffCallback.
        return oldItem.itemId == newItem.itemId
                && oldItem.content == newItem.content
                && oldItem.index == newItem.index
                && oldItem.spacing == newItem.spacing
    }
}
