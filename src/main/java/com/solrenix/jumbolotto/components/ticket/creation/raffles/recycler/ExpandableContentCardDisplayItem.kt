/*
 * Holds the data for one expandable content card row and links it to its view holder and to
 * ExpandableContentCardDiffCallback.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.services.dto.translate.TranslationItemDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem
import app.display.diff.DiffItem

/**
 * The property named hashCode is a plain Int with its own getter and does not replace the
 * hashCode() that the data class generates from all five properties.
 */
data class ExpandableContentCardDisplayItem(
    val id: String,
    val hashCode: Int,
    val heading: String?,
    val paragraph: TranslationItemDTO?,
    val spacing: DisplayItemSpacing,
) :
    DisplayItem<ExpandableContentCardViewHolder>(ExpandableContentCardViewHolder::class.java),
    DiffItem<ExpandableContentCardDisplayItem> {

    /**
     * All view work is delegated to the holder, which receives this item.
     */
    override fun bind(holder: ExpandableContentCardViewHolder) {
        holder.bind(this)
    }

    override fun isSameItem(other: ExpandableContentCardDisplayItem): Boolean {
        return ExpandableContentCardDiffCallback.idMatch(this, other)
    }

    override fun isSameContent(other: ExpandableContentCardDisplayItem): Boolean {
        return ExpandableContentCardDiffCallback.contentsMatch(this, other)
    }
}
