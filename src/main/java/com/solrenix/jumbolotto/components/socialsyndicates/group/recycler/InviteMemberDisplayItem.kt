/*
 * Represents the invite entry of a members list as a diffable display item bound to a
 * MemberViewHolder. Its identity and content checks go to InviteMemberComparator, and binding
 * passes only the tooltip flag on to the holder.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import app.display.diff.DiffItem
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 Display item for displaying the invite button.
 */
data class InviteMemberDisplayItem(
    val mId: String,
    val mShowInviteTooltip: Boolean
) : DisplayItem<MemberViewHolder>(MemberViewHolder::class.java), DiffItem<InviteMemberDisplayItem> {

    override fun isSameItem(other: InviteMemberDisplayItem): Boolean {
        return InviteMemberComparator.areIdsEqual(this, other)
    }

    /**
     * True only when both mId and mShowInviteTooltip match.
     */
    override fun isSameContent(other: InviteMemberDisplayItem): Boolean {
        return InviteMemberComparator.areContentsEqual(this, other)
    }

    override fun bind(holder: MemberViewHolder) {
        holder.showInvite(mShowInviteTooltip)
    }
}
