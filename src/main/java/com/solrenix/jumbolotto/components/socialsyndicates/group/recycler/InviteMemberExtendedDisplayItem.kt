/*
 * Represents the invite entry of an extended members list as a diffable item bound to an
 * ExtendedMemberViewHolder. Identity and content are both judged only by id, through
 * InviteMemberExtendedComparator.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import app.display.diff.DiffItem
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 Display item for displaying the invite button.
 */
data class InviteMemberExtendedDisplayItem(
    val id: String,
) : DisplayItem<ExtendedMemberViewHolder>(ExtendedMemberViewHolder::class.java), DiffItem<InviteMemberExtendedDisplayItem> {

    override fun isSameItem(other: InviteMemberExtendedDisplayItem): Boolean {
        return InviteMemberExtendedComparator.areIdsEqual(this, other)
    }

    override fun isSameContent(other: InviteMemberExtendedDisplayItem): Boolean {
        return InviteMemberExtendedComparator.areContentsEqual(this, other)
    }

    /**
     * The tooltip flag is always false here, unlike in InviteMemberDisplayItem, which passes its
     * own stored flag.
     */
    override fun bind(holder: ExtendedMemberViewHolder) {
        holder.showInvite(false)
    }
}
