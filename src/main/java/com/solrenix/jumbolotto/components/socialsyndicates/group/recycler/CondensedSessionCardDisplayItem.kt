/*
 * Ties a session to a condensed session card: the id and session fields drive diffing through
 * CondensedSessionCardDiffs, and binding hands only the session to the holder.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import app.display.diff.DiffItem
import com.solrenix.services.dto.social.SessionDetailsDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 * Item used for displaying a condensed session card.
 */
data class CondensedSessionCardDisplayItem internal constructor(
    @JvmField val id: String,
    @JvmField val session: SessionDetailsDTO
) : DisplayItem<CondensedSessionCardViewHolder>(CondensedSessionCardViewHolder::class.java),
    DiffItem<CondensedSessionCardDisplayItem> {

    /**
     * Content equality includes the session, so any change in the session DTO rebinds the card,
     * while an unchanged id keeps it the same item.
     */
    override fun isSameContent(obj: CondensedSessionCardDisplayItem) = CondensedSessionCardDiffs.areContentsTheSame(this, obj)
    override fun isSameItem(obj: CondensedSessionCardDisplayItem) = CondensedSessionCardDiffs.areItemsTheSame(this, obj)

    override fun bind(holder: CondensedSessionCardViewHolder) {
        holder.bind(session)
    }
}
