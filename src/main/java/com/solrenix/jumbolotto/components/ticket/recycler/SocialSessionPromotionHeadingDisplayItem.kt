/*
 * Holds the data for one social session group heading and hands it to PromotionHeadingViewHolder
 * when bound. Its diff checks delegate to SocialSessionPromotionHeadingComparator, where groupId
 * gives identity and all five fields give content. equals and hashCode cover the same five fields,
 * so two equal items are always same-content as well.
 */
package com.solrenix.jumbolotto.components.ticket.recycler

import app.display.diff.DiffItem
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 * Heading display item for a social session group, optionally promoted.
 */
class SocialSessionPromotionHeadingDisplayItem(
    val groupId: String,
    val groupName: String,
    val groupDescription: String,
    val canAvatar: Boolean,
    val isPromoted: Boolean
) : DisplayItem<PromotionHeadingViewHolder>(PromotionHeadingViewHolder::class.java),
    DiffItem<SocialSessionPromotionHeadingDisplayItem> {

    /**
     * True when both items have the same groupId.
     */
    override fun isSameItem(other: SocialSessionPromotionHeadingDisplayItem): Boolean =
        SocialSessionPromotionHeadingComparator.areItemsTheSame(this, other)

    override fun isSameContent(other: SocialSessionPromotionHeadingDisplayItem): Boolean =
        SocialSessionPromotionHeadingComparator.areContentsTheSame(this, other)

    /**
     * The holder keeps this item so that row taps can report its groupId.
     */
    override fun bind(holder: PromotionHeadingViewHolder) {
        holder.bind(this)
    }

    /**
     * Compares exactly the fields that areContentsTheSame compares.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || other !is SocialSessionPromotionHeadingDisplayItem) return false
        return groupId == other.groupId &&
            groupName == other.groupName &&
            groupDescription == other.groupDescription &&
            canAvatar == other.canAvatar &&
            isPromoted == other.isPromoted
    }

    /**
     * Folds the fields in constructor order with multiplier 31, counting each Boolean as 1 or 0;
     * for example, with canAvatar true and isPromoted false the last two steps give 31 × (31 × r +
     * 1) + 0.
     */
    override fun hashCode(): Int {
        var result = groupId.hashCode()
        result = 31 * result + groupName.hashCode()
        result = 31 * result + groupDescription.hashCode()
        result = 31 * result + (if (canAvatar) 1 else 0)
        result = 31 * result + (if (isPromoted) 1 else 0)
        return result
    }

    override fun toString(): String {
        return "SocialSessionPromotionHeadingDisplayItem(groupId=$groupId, groupName=$groupName, groupDescription=$groupDescription, canAvatar=$canAvatar, isPromoted=$isPromoted)"
    }
}
