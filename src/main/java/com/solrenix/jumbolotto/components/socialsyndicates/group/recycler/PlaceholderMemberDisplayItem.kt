/*
 * A list entry for an empty member slot: binding it only asks a MemberViewHolder to show its
 * placeholder. Diffing defers to PlaceholderMemberDiff, and equals and hashCode also use only id,
 * so two placeholders with the same id are treated as the same item everywhere.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import com.solrenix.util.recyclerview.displayitem.DisplayItem
import app.display.diff.DiffItem

class PlaceholderMemberDisplayItem(
    val id: String
) : DisplayItem<MemberViewHolder>(MemberViewHolder::class.java),
    DiffItem<PlaceholderMemberDisplayItem> {

    override fun bind(holder: MemberViewHolder) {
        holder.showPlaceholder()
    }

    override fun isSameItem(other: PlaceholderMemberDisplayItem): Boolean {
        return PlaceholderMemberDiff.areItemsTheSame(this, other)
    }

    override fun isSameContent(other: PlaceholderMemberDisplayItem): Boolean {
        return PlaceholderMemberDiff.areContentsTheSame(this, other)
    }

    /**
     * Equality depends on id alone, matching hashCode, so equal items also hash alike in sets and
     * maps.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is PlaceholderMemberDisplayItem) return false
        if (id != other.id) return false
        return true
    }

    override fun hashCode(): Int {
        return id.hashCode()
    }

    override fun toString(): String {
        return "PlaceholderMemberDisplayItem(id=$id)"
    }
}
