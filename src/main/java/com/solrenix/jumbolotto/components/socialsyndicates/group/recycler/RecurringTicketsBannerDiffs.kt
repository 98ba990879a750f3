/*
 * Both checks compare only sessionCount, so a banner with a new count is treated as a different
 * item, not as one item whose content changed; equal counts match both ways.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

internal object RecurringTicketsBannerDiffs {
    internal fun areContentsTheSame(obj1: RecurringTicketsBannerDisplayItem, obj2: RecurringTicketsBannerDisplayItem): Boolean {
        if (obj1 === obj2) return true
        return obj1.sessionCount == obj2.sessionCount
    }

    internal fun areItemsTheSame(obj1: RecurringTicketsBannerDisplayItem, obj2: RecurringTicketsBannerDisplayItem): Boolean {
        if (obj1 === obj2) return true
        return obj1.sessionCount == obj2.sessionCount
    }
}
