/*
 * A display item with an id, a list of images and spacing, rendered by ImagePagerViewHolder.
 */
package com.solrenix.jumbolotto.components.ticket.creation.raffles.recycler

import app.display.diff.DiffItem
import com.solrenix.jumbolottolibrary.ui.common.DisplayItemSpacing
import com.solrenix.services.dto.ImageDTO
import com.solrenix.util.recyclerview.displayitem.DisplayItem

class ImageListViewHolder(
    val itemId: String,
    val galleryContent: List<ImageDTO>,
    val spacing: DisplayItemSpacing
) : DisplayItem<ImagePagerViewHolder>(ImagePagerViewHolder::class.java), DiffItem<ImageListViewHolder> {
    override fun isSameItem(other: ImageListViewHolder): Boolean =
            LotteryItemSource.idMatch(this, other)

    /**
     * Counts as unchanged only when the ids and the image lists are equal and the spacing is the
     * same instance, as checked in LotteryItemSource.
     */
    override fun isSameContent(other: ImageListViewHolder): Boolean =
            LotteryItemSource.contentsMatch(this, other)

    override fun bind(holder: ImagePagerViewHolder) {
        holder.bind(this)
    }
}
