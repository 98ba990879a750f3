/*
 * Wraps one promoted session card for a recycler list. It names PromotedSessionCardViewHolder as
 * its holder and passes itself whole on bind, leaving identity and content checks to
 * PromotedSessionCardDiff.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.group.recycler

import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.social.SessionDetailsDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

/**
 * id defaults to the session's own sessionId and spacing to NONE, so callers need only pass the
 * details, avatar flag and branding.
 */
data class PromotedSessionCardDisplayItem(
    @JvmField val sessionDetails: SessionDetailsDTO,
    @JvmField val canAvatar: Boolean,
    @JvmField val branding: BrandTheme,
    @JvmField val id: String = sessionDetails.sessionId,
    @JvmField val spacing: DisplayItemSpacing = DisplayItemSpacing.NONE
) : DisplayItem<PromotedSessionCardViewHolder>(PromotedSessionCardViewHolder::class.java), DiffItem<PromotedSessionCardDisplayItem> {

    override fun isSameItem(other: PromotedSessionCardDisplayItem): Boolean = PromotedSessionCardDiff.areItemsTheSame(this, other)

    override fun isSameContent(other: PromotedSessionCardDisplayItem): Boolean = PromotedSessionCardDiff.areContentsTheSame(this, other)

    override fun bind(holder: PromotedSessionCardViewHolder) {
        holder.bind(this)
    }
}
