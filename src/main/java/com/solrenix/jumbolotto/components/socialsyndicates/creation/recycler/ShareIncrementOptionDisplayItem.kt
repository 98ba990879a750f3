/*
 * Holds everything one share-increment pick card shows: the increment, card size, offer type,
 * selection, icon and heading text, optional session offer info and branding. It binds by passing
 * itself to ShareIncrementOptionViewHolder.bind and delegates identity and content checks to
 * ShareIncrementOptionDiffCallback.
 */
package com.solrenix.jumbolotto.components.socialsyndicates.creation.recycler

import app.display.diff.DiffItem
import com.solrenix.services.dto.BrandTheme
import com.solrenix.services.dto.social.SessionGameOfferInfoDTO
import com.solrenix.services.dto.social.ShareIncrementDTO
import com.solrenix.util.misc.LocalizedText
import com.solrenix.util.recyclerview.displayitem.DisplayItem

data class ShareIncrementOptionDisplayItem(
    val shareIncrementDTO: ShareIncrementDTO,
    val cardSize: Int,
    val offerType: String,
    val selected: Boolean,
    val iconText: LocalizedText,
    val headingText: LocalizedText,
    val sessionGameOfferInfo: SessionGameOfferInfoDTO?,
    val branding: BrandTheme,
) : DisplayItem<ShareIncrementOptionViewHolder>(ShareIncrementOptionViewHolder::class.java), DiffItem<ShareIncrementOptionDisplayItem> {
    override fun bind(holder: ShareIncrementOptionViewHolder) = holder.bind(this)

    /**
     * Identity rests on shareIncrementDTO alone, so a change in selection keeps the same item.
     */
    override fun isSameItem(other: ShareIncrementOptionDisplayItem) = ShareIncrementOptionDiffCallback.areItemsTheSame(this, other)

    override fun isSameContent(other: ShareIncrementOptionDisplayItem) = ShareIncrementOptionDiffCallback.areContentsTheSame(this, other)
}
