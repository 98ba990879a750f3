/*
 * Supplies the identity and content checks that SocialSessionSummaryFooterDisplayItem delegates to
 * when it is diffed.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

object SocialSessionSummaryFooterItemComparator {
    fun areItemsTheSame(
        oldItem: SocialSessionSummaryFooterDisplayItem,
        newItem: SocialSessionSummaryFooterDisplayItem
    ): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // Identity is id alone, so a change in joiner count or open state keeps the same footer
        // entry.
        return oldItem.id == newItem.id
    }

    fun areContentsTheSame(
        oldItem: SocialSessionSummaryFooterDisplayItem,
        newItem: SocialSessionSummaryFooterDisplayItem
    ): Boolean {
        if (oldItem === newItem) {
            return true
        }

        // Every field must match, so a new joiner count, breakdown message, either amount or open
        // state counts as changed contents; gameBreakdownMessage compares null equal only to null.
        return oldItem.id == newItem.id && oldItem.joinerCount == newItem.joinerCount && oldItem.gameBreakdownMessage == newItem.gameBreakdownMessage && oldItem.contributionTotal == newItem.contributionTotal && oldItem.potentialWin == newItem.potentialWin && oldItem.isOpen == newItem.isOpen
    }
}
