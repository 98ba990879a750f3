/*
 * Holds one session card's data for a recycler list: the group, the session, the viewer's customer
 * id and display flags. The item id defaults to the session id. Identity and content comparisons
 * are handed to GroupSessionCardDiffs, and binding is handed to GroupSessionCardViewHolder.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import app.display.diff.DiffItem
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.social.GroupDTO
import com.solrenix.services.dto.social.SessionDetailsDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class GroupSessionCardDisplayItem(
    val group: GroupDTO,
    val sessionDetails: SessionDetailsDTO,
    val customerId: String?,
    val canAvatar: Boolean,
    val isAdding: Boolean,
    val branding: BrandTheme,
    val id: String = sessionDetails.sessionId
) :
    DisplayItem<GroupSessionCardViewHolder>(GroupSessionCardViewHolder::class.java),
    DiffItem<GroupSessionCardDisplayItem> {

    /**
     * Computed at most once per item and declared in the body, so it takes no part in the data
     * class's equals or copy.
     */
    private val isAdminLazy by lazy { group.isAdmin(customerId) }
    val isAdmin: Boolean get() = isAdminLazy

    /**
     * A null customerId gives false without calling hasJoiner.
     */
    private val hasJoinedLazy by lazy { customerId != null && sessionDetails.hasJoiner(customerId) }
    val hasJoined: Boolean get() = hasJoinedLazy

    override fun isSameItem(other: GroupSessionCardDisplayItem): Boolean {
        return GroupSessionCardDiffs.areItemsTheSame(this, other)
    }

    override fun isSameContent(other: GroupSessionCardDisplayItem): Boolean {
        return GroupSessionCardDiffs.areContentsTheSame(this, other)
    }

    override fun bind(holder: GroupSessionCardViewHolder) {
        holder.bind(this)
    }
}
