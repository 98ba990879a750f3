/*
 * Row model for one social syndicate group, holding the group data plus the viewer's customerId,
 * an avatar flag, spacing and a free tag. isSameItem matches on id alone, while isSameContent
 * compares all six fields through the top-level diff functions; bind passes the item to a
 * SocialSyndicateGroupViewHolder.
 */
package com.solrenix.jumbolotto.components.play.displayitems

import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.services.dto.social.GroupDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class SocialSyndicateGroupDisplayItem(
    @JvmField val id: String,
    @JvmField val group: GroupDTO,
    @JvmField val customerId: String?,
    @JvmField val canAvatar: Boolean,
    @JvmField val spacing: DisplayItemSpacing,
    @JvmField val tag: Any?
) : DisplayItem<SocialSyndicateGroupViewHolder>(SocialSyndicateGroupViewHolder::class.java), DiffItem<SocialSyndicateGroupDisplayItem> {
    override fun isSameContent(other: SocialSyndicateGroupDisplayItem): Boolean {
        return areContentsTheSame(this, other)
    }

    override fun isSameItem(other: SocialSyndicateGroupDisplayItem): Boolean {
        return areItemsTheSame(this, other)
    }

    override fun bind(holder: SocialSyndicateGroupViewHolder) {
        holder.bind(this)
    }
}
