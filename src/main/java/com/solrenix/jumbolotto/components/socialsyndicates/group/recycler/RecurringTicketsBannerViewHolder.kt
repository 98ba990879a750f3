/*
 * Holds the recurring tickets banner view and writes the session count into its text with a plural
 * string.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solrenix.jumbolotto.au.play.R

class RecurringTicketsBannerViewHolder internal constructor(itemView: View) : RecyclerView.ViewHolder(itemView) {
    private val countText: TextView = itemView.findViewById(R.id.txtRecurringTicketCount)

    internal fun setSessionCount(sessionCount: Int) {
        // The count both selects the plural form and fills the format argument; in English 1 picks
        // the one form filled with 1, while 0 and 2 take the other form.
        countText.text = countText.context.resources.getQuantityString(R.plurals.social_syndicate_group_settings_recurring_count, sessionCount, sessionCount)
    }

    companion object {
        // The layout resource ID doubles as a unique view type
        @JvmField
        internal val VIEW_TYPE = R.layout.recurring_tickets_banner
    }
}
