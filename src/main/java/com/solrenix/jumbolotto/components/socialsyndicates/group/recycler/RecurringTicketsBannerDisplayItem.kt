/*
 * Carries only the recurring session count for the banner, delegates diffing to
 * RecurringTicketsBannerDiffs and on bind passes the count to the holder's setSessionCount.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import app.display.diff.DiffItem
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 * Item used for displaying the recurring tickets banner.
 */
data class RecurringTicketsBannerDisplayItem internal constructor(
    @JvmField val sessionCount: Int
) : DisplayItem<RecurringTicketsBannerViewHolder>(RecurringTicketsBannerViewHolder::class.java),
    DiffItem<RecurringTicketsBannerDisplayItem> {

    override fun isSameContent(obj: RecurringTicketsBannerDisplayItem) = RecurringTicketsBannerDiffs.areContentsTheSame(this, obj)
    override fun isSameItem(obj: RecurringTicketsBannerDisplayItem) = RecurringTicketsBannerDiffs.areItemsTheSame(this, obj)

    override fun bind(holder: RecurringTicketsBannerViewHolder) {
        holder.setSessionCount(sessionCount)
    }
}
